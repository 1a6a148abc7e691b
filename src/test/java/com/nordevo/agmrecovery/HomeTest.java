/*
 * Exercises the home screen under Robolectric against the test backend. The tests cover
 * device-token registration when the screen starts and the add-customer dialog: what it sends,
 * where the reply is stored and which empty field it reports first. They also cover which screen
 * each card opens and the offline dialog shown on resume. Dialogs are fetched through ShadowDialog
 * and started screens through the base class, so each check reads the most recent dialog or
 * intent.
 */
package com.nordevo.agmrecovery;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nordevo.agmrecovery.activity.CustomerListActivity;
import com.nordevo.agmrecovery.activity.DailyReportActivity;
import com.nordevo.agmrecovery.activity.HomeActivity;
import com.nordevo.agmrecovery.activity.LedgerActivity;
import com.nordevo.agmrecovery.activity.NotificationActivity;
import com.nordevo.agmrecovery.activity.OutstandingDueActivity;
import com.nordevo.agmrecovery.activity.ReceiptEntryActivity;
import com.nordevo.agmrecovery.manager.PrefManager;
import com.nordevo.agmrecovery.model.customer.Customer;
import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends ScreenTestBase {

    /** Taps the add-customer icon and fills the dialog's fields that are given (null leaves one empty). */
    private Dialog openAddCustomer(HomeActivity home, String name, String mobile, String address, String amount) {
        click(home, R.id.imgAddCustomer);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Values and ids are paired by index as name, mobile, address and amount; a null skips
        // setText, so that field keeps the dialog's initial text.
        String[] values = {name, mobile, address, amount};
        int[] ids = {R.id.editCustomerName, R.id.editMobileNo, R.id.editAddress, R.id.editTotalAmount};
        for (int i = 0; i < ids.length; i++)
            if (values[i] != null) ((TextView) dialog.findViewById(ids[i])).setText(values[i]);
        return dialog;
    }

    /**
     * Idling the main looper lets toasts, dismissals and posted callbacks run before the caller
     * asserts.
     */
    private static void submit(Dialog dialog) {
        dialog.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeRegistersDeviceToken() throws Exception {
        login();
        start(HomeActivity.class);
        String token = FirebaseInstanceId.getInstance().getToken();
        // Registration runs asynchronously after the screen starts, so the test polls until the
        // backend holds this token for agent 1.
        await(() -> token.equals(backend.deviceToken("1")));
    }

    @Test
    public void addCustomerSendsDialogAndSavesReply() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class);
        Dialog dialog = openAddCustomer(home, "Sita Devi", "9876543210", "Lake Road", "1500");
        dialog.findViewById(R.id.rbCheque).performClick();
        // A day next year is always in the future, whatever day the test runs.
        LocalDate day = LocalDate.of(LocalDate.now().getYear() + 1, 3, 15);
        pickDate(dialog.findViewById(R.id.txtFollowup_date), day);
        // The field shows dd-MM-yyyy, so day 15 and month 3 read 15-03- followed by the year.
        assertEquals(String.format("%02d-%02d-%d", day.getDayOfMonth(), day.getMonthValue(), day.getYear()),
                ((TextView) dialog.findViewById(R.id.txtFollowup_date)).getText().toString());
        submit(dialog);

        awaitToast("Customer Sita Devi added");
        assertFalse(dialog.isShowing());
        // The amount typed as the text 1500 is stored by the backend as the number 1500.
        assertEquals(Integer.valueOf(1500), backend.customerDue("1"));
        Customer held = RestClient.getClient().getCustomer("1").execute().body().getResponse().get(0);
        // The backend holds the ISO yyyy-MM-dd form, so the screen converts its dd-MM-yyyy text
        // before sending.
        assertEquals(day.toString(), held.getFollowupDate());
        assertEquals("Cheque", held.getPaymentMode());
        // The reply's customer list is also saved to preferences, not just shown.
        assertEquals("Sita Devi", PrefManager.getInstance().loadCustomers().getResponse().get(0).getName());
    }

    @Test
    public void addCustomerFirstEmptyFieldWins() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class);
        // Each row gives four inputs and the expected toast. Row 3 leaves both address and amount
        // empty and still gets Enter address, which proves the checks run in field order. Row 5
        // fills everything but the date, so only the follow-up date is missing.
        String[][] cases = {
                {null, "98765", "Lake Road", "100", "Enter customer Name"},
                {"Sita", " ", "Lake Road", "100", "Enter mobile"},
                {"Sita", "98765", null, null, "Enter address"},
                {"Sita", "98765", "Lake Road", null, "Enter Amount"},
                {"Sita", "98765", "Lake Road", "100", "Please select Followup Date"},
        };
        for (String[] c : cases) {
            Dialog dialog = openAddCustomer(home, c[0], c[1], c[2], c[3]);
            submit(dialog);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            // Dismissing lets the next openAddCustomer fetch a fresh dialog rather than this one.
            dialog.dismiss();
        }
        // No case may reach the backend, so agent 1 ends with no customer due at all.
        assertNull(backend.customerDue("1"));
    }

    @Test
    public void failedAddCustomerCanBeRetried() throws Exception {
        login();
        Dialog dialog = openAddCustomer(start(HomeActivity.class), "Sita Devi", "9876543210", "Lake Road", "1500");
        pickDate(dialog.findViewById(R.id.txtFollowup_date), LocalDate.of(LocalDate.now().getYear() + 1, 3, 15));
        submitOffline(dialog.findViewById(R.id.btnSubmit));
        assertTrue(dialog.isShowing());
    }

    @Test
    public void eachCardOpensItsScreen() throws Exception {
        login();
        HomeActivity home = start(HomeActivity.class);
        int[] ids = {R.id.cardViewReceiptEntry, R.id.cardViewLedger, R.id.cardViewOutstandingDue,
                R.id.cardViewNotification, R.id.imgDailyReport, R.id.imgEditCustomer};
        Class<?>[] screens = {ReceiptEntryActivity.class, LedgerActivity.class, OutstandingDueActivity.class,
                NotificationActivity.class, DailyReportActivity.class, CustomerListActivity.class};
        // Ids and screens are paired by index; each click must start exactly the matching screen,
        // read from the next intent recorded for the activity.
        for (int i = 0; i < ids.length; i++) {
            click(home, ids[i]);
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
    }

    @Test
    public void offlineResumeShowsSettingsExitDialog() throws Exception {
        login();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo online = cm.getActiveNetworkInfo();

        // With no active network, each resume must show the offline dialog with the internet_msg
        // text.
        setNetwork(cm, null);
        MaterialDialog dialog = resume(home);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The positive button opens system settings and keeps the screen alive.
        assertEquals(Settings.ACTION_SETTINGS, nextStarted(home.get()).getAction());
        assertFalse(home.get().isFinishing());

        dialog = resume(home);
        // Back online, the next resume must dismiss the dialog left over from the previous resume.
        setNetwork(cm, online);
        home.pause().resume();
        assertFalse(dialog.isShowing());

        setNetwork(cm, null);
        // The negative button closes the screen.
        resume(home).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(home.get().isFinishing());
    }

    private static void setNetwork(ConnectivityManager cm, NetworkInfo info) {
        shadowOf(cm).setActiveNetworkInfo(info);
        // The broadcast makes any connectivity receiver see the change, and idling delivers it
        // before the next step.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Resumes the screen and returns the offline dialog it shows. */
    private static MaterialDialog resume(ActivityController<HomeActivity> home) {
        // Clearing the shadow's record makes getLatestDialog return the dialog from this resume,
        // not one left from an earlier step.
        ShadowDialog.reset();
        home.pause().resume();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_msg), dialog.getContentView().getText().toString());
        return dialog;
    }
}
