/*
 * Drives the receipt entry screen against the in-memory backend that ScreenTestBase starts. Each
 * test first logs in and adds three customers, so the search dialog has rows to show. One test
 * walks a part payment from search through submit, then checks both the cleared form and what the
 * server stored. A second test checks the order of the form's checks, and a third checks that a
 * failed submit leaves the button usable.
 */
package com.nordevo.agmrecovery;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.nordevo.agmrecovery.activity.ReceiptEntryActivity;
import com.nordevo.agmrecovery.customDialog.interfaces.BaseSearchDialogCompat;
import com.nordevo.agmrecovery.manager.PrefManager;
import com.nordevo.agmrecovery.model.customer.Customer;
import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class ReceiptEntryTest extends ScreenTestBase {

    /**
     * The backend numbers customers by how many it already holds, so these get ids 1, 2 and 3 in
     * this order, and Bala Singh is customer 2 below.
     */
    private ReceiptEntryActivity open() throws Exception {
        login();
        addCustomer("Asha Verma", "1000", "2030-01-01");
        addCustomer("Bala Singh", "2000", "2030-01-01");
        addCustomer("Chitra Rao", "1500", "2030-01-01");
        ReceiptEntryActivity screen = start(ReceiptEntryActivity.class);
        // Waits until PrefManager returns a customer list, so the search dialog has rows to show.
        await(() -> PrefManager.getInstance().loadCustomers() != null);
        return screen;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void partPaymentLowersTheDueAndResetsTheForm() throws Exception {
        ReceiptEntryActivity screen = open();
        BaseSearchDialogCompat<?> dialog = openSearch(screen, R.id.rlCustomer);
        RecyclerView list = dialog.findViewById(R.id.rvSearch);
        await(() -> texts(list).equals(Arrays.asList("Asha Verma", "Bala Singh", "Chitra Rao")));
        // Mixed case on purpose: only Bala Singh must remain, which shows the filter ignores case.
        dialog.getSearchBox().setText("bALa");
        await(() -> texts(list).equals(Arrays.asList("Bala Singh")));
        choose(dialog, "Bala Singh");
        assertFalse(dialog.isShowing());
        assertEquals("Bala Singh", text(screen, R.id.txtCustomerName));
        // The due shown is the customer's full 2000, since nothing has been received yet.
        assertEquals("2000", text(screen, R.id.editAmountDue));

        type(screen, R.id.editAmountReceived, "500");
        // Next year's 15 March is later than today on whatever day the test runs.
        LocalDate followUp = LocalDate.of(LocalDate.now().getYear() + 1, 3, 15);
        pickDate(screen.findViewById(R.id.txtFollowup_date), followUp);
        click(screen, R.id.rbCheque);
        click(screen, R.id.btnSubmit);
        // The customer label going back to its prompt marks that the reply arrived and the form
        // was cleared.
        await(() -> text(screen, R.id.txtCustomerName).equals(screen.getString(R.string.selectCustomer)));

        // A due of 2000 minus the 500 received leaves 1500, and the toast repeats the backend's
        // reply message word for word.
        assertEquals(1500, (int) backend.customerDue("2"));
        assertEquals("Receipt of Rs. 500 saved for Bala Singh, Rs. 1500 still due", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen, R.id.editAmountDue));
        assertEquals("", text(screen, R.id.editAmountReceived));
        assertEquals(screen.getString(R.string.followupDate), text(screen, R.id.txtFollowup_date));
        // The day shown as dd-MM-yyyy reaches the server as yyyy-MM-dd, with the mode picked.
        Customer bala = RestClient.getClient().getCustomer("1").execute().body().getResponse().get(1);
        assertEquals(followUp.toString(), bala.getFollowupDate());
        assertEquals("Cheque", bala.getPaymentMode());
    }

    @Test
    public void formNeedsCustomerAmountAndAFollowUpOnlyWhilePartStaysUnpaid() throws Exception {
        ReceiptEntryActivity screen = open();
        // The checks run in this order: customer, then amount, then follow-up date.
        click(screen, R.id.btnSubmit);
        assertEquals("Please select customer", ShadowToast.getTextOfLatestToast());

        choose(openSearch(screen, R.id.rlCustomer), "Asha Verma");
        click(screen, R.id.btnSubmit);
        assertEquals("Enter amount received", ShadowToast.getTextOfLatestToast());

        // Receiving 400 of Asha's 1000 leaves part unpaid, so a follow-up date is demanded.
        type(screen, R.id.editAmountReceived, "400");
        click(screen, R.id.btnSubmit);
        assertEquals("Please select Followup Date", ShadowToast.getTextOfLatestToast());

        // A lone dot counts as no amount at all rather than as an unparsable one.
        type(screen, R.id.editAmountReceived, ".");
        click(screen, R.id.btnSubmit);
        assertEquals("Enter amount received", ShadowToast.getTextOfLatestToast());

        // Receiving 1000 clears the whole due, so no follow-up date is asked for, the receipt goes
        // through and the due drops to 0.
        type(screen, R.id.editAmountReceived, "1000");
        click(screen, R.id.btnSubmit);
        await(() -> backend.customerDue("1") == 0);
    }

    @Test
    public void failedSubmitCanBeRetried() throws Exception {
        ReceiptEntryActivity screen = open();
        // Paying Asha's full 1000 needs no follow-up date, so the stopped backend is the only
        // thing that can make this submit fail.
        choose(openSearch(screen, R.id.rlCustomer), "Asha Verma");
        type(screen, R.id.editAmountReceived, "1000");
        submitOffline(screen.findViewById(R.id.btnSubmit));
    }
}
