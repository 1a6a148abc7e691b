/*
 * Drives the customer list screen under Robolectric against the test backend. A helper seeds two
 * customers, opens the list and waits for both rows. Each test then edits a row through its
 * dialog, or opens the list in a state with no rows. Results are checked in three places: the
 * backend's customer list, the rows on screen and the toasts. A dialog must stay open whenever a
 * submit is refused or fails.
 */
package com.nordevo.agmrecovery;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nordevo.agmrecovery.activity.CustomerListActivity;
import com.nordevo.agmrecovery.manager.GsonManager;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.login.UserProfile;
import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CustomerListTest extends ScreenTestBase {

    /**
     * Sita Devi is added first, so she is row 0 and Mohan Lal is row 1 in the list and in the
     * backend reply.
     */
    private CustomerListActivity listWithTwo() throws Exception {
        login();
        addCustomer("Sita Devi", "1500", "2030-01-10");
        addCustomer("Mohan Lal", "800", "2030-01-12");
        CustomerListActivity list = start(CustomerListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rvCustomerList);
        // The list fills only after the network reply, so waiting for two children keeps later row
        // lookups from getting null holders.
        await(() -> rv.getChildCount() == 2);
        return list;
    }

    private static View row(CustomerListActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rvCustomerList);
        // Rebinding after an adapter change is posted to the main looper; idling first makes the
        // holder reflect the latest data.
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View view) {
        return ((TextView) view.findViewById(R.id.txtCustomerName)).getText().toString();
    }

    /** Taps the row's edit icon and returns the dialog it opens. */
    private static Dialog edit(CustomerListActivity list, int position) {
        row(list, position).findViewById(R.id.imgEdit).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void setText(Dialog dialog, int id, String text) {
        ((TextView) dialog.findViewById(id)).setText(text);
    }

    @Test
    public void editedNameReachesBackendAndList() throws Exception {
        CustomerListActivity list = listWithTwo();
        assertEquals("Sita Devi", name(row(list, 0)));
        // The dialog opens prefilled from the tapped row, so position 1 must show Mohan Lal's name
        // and not the first row's.
        Dialog dialog = edit(list, 1);
        assertEquals("Mohan Lal", ((TextView) dialog.findViewById(R.id.editCustomerName)).getText().toString());
        setText(dialog, R.id.editCustomerName, "Mohan Lal Gupta");
        dialog.findViewById(R.id.btnSubmit).performClick();

        await(() -> !dialog.isShowing());
        // Index 1 of the agent's list must still be the edited customer, so the edit changes that
        // entry in place and does not append or reorder.
        assertEquals("Mohan Lal Gupta", RestClient.getClient().getCustomer("1").execute().body().getResponse().get(1).getName());
        assertEquals("Mohan Lal Gupta", name(row(list, 1)));
        assertEquals("Sita Devi", name(row(list, 0)));
    }

    @Test
    public void editFirstEmptyFieldWins() throws Exception {
        CustomerListActivity list = listWithTwo();
        Dialog dialog = edit(list, 0);
        int[] ids = {R.id.editCustomerName, R.id.editMobileNo, R.id.editAddress};
        String[] messages = {"Enter customer Name", "Enter mobile", "Enter address"};
        // A single space must count as empty, so the check trims the text.
        for (int id : ids) setText(dialog, id, " ");
        // Each pass submits, expects the toast for the first field still blank, then fills that
        // field with x. Pass 0 gives Enter customer Name, pass 1 Enter mobile and pass 2 Enter
        // address.
        for (int i = 0; i < ids.length; i++) {
            dialog.findViewById(R.id.btnSubmit).performClick();
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            setText(dialog, ids[i], "x");
        }
        // Runs any queued work so that a submit wrongly sent despite the errors would have reached
        // the backend before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals("Sita Devi", RestClient.getClient().getCustomer("1").execute().body().getResponse().get(0).getName());
    }

    @Test
    public void failedEditCanBeRetried() throws Exception {
        Dialog dialog = edit(listWithTwo(), 0);
        submitOffline(dialog.findViewById(R.id.btnSubmit));
        // After the submit fails, the dialog must still be open so the agent can tap Submit again.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void emptyListShowsNoDataFound() throws Exception {
        login();
        start(CustomerListActivity.class);
        awaitToast("No Data Found");
    }

    @Test
    public void serverErrorShows() throws Exception {
        // Agent 99 is unknown to the backend, so the server's error text is shown as a toast.
        ProfileManager.saveUserProfile(GsonManager.getGsonInstance().fromJson("{\"id\":\"99\",\"name\":\"Ghost\"}", UserProfile.class));
        CustomerListActivity list = start(CustomerListActivity.class);
        awaitToast("Unknown agent");
        // On an error reply no adapter is ever attached to the list.
        assertNull(((RecyclerView) list.findViewById(R.id.rvCustomerList)).getAdapter());
    }
}
