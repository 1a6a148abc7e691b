/*
 * Checks the report screens and the daily report adapter against data built through the app's own
 * calls. Each screen test logs in, adds customers or receipts and starts the screen. It then idles
 * the main looper until rows appear. Each row is found as a consecutive run of cell texts within
 * the flattened texts of the table or list. The last test feeds the adapter parsed JSON directly,
 * with no server involved.
 */
package com.nordevo.agmrecovery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nordevo.agmrecovery.activity.DailyReportActivity;
import com.nordevo.agmrecovery.activity.NotificationActivity;
import com.nordevo.agmrecovery.activity.OutstandingDueActivity;
import com.nordevo.agmrecovery.adapter.DailyReportAdapter;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.dailyReport.Response;
import com.nordevo.agmrecovery.model.login.UserProfile;
import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ReportsTest extends ScreenTestBase {

    /**
     * Passes when the cells appear side by side, in this order, anywhere in the list. Header cells
     * and other rows around them therefore don't matter.
     */
    private static void assertShows(List<String> shown, String... row) {
        assertTrue(shown + " lacks " + Arrays.toString(row), Collections.indexOfSubList(shown, Arrays.asList(row)) >= 0);
    }

    @Test
    public void dailyReportTablesTodaysReceipt() throws Exception {
        login();
        addCustomer("Asha Verma", "1000", "2030-01-01");
        // Records a receipt of 300 against Asha's due of 1000, which leaves 700 due.
        RestClient.getClient().addReceipt("1", "1", "1000", "300", "2030-02-01", "Cheque").execute();
        DailyReportActivity screen = start(DailyReportActivity.class);
        // Waits until the table holds more texts than the eight cells of one row.
        await(() -> texts(screen.findViewById(R.id.tablePaymentTerms)).size() > 8);
        // The expected cells are serial 1, the name, and 1000 pending before today (700 left plus
        // 300 received). Then come 300 collected, 700 due, the mode and the follow-up date.
        // Remarks are empty because none were made today.
        assertShows(texts(screen.findViewById(R.id.tablePaymentTerms)),
                "1", "Asha Verma", "1000", "300", "700", "Cheque", "2030-02-01", "");

        // A tap selects the cell and shadows its row header.
        ArrayList<View> found = new ArrayList<>();
        screen.findViewById(R.id.tablePaymentTerms).findViewsWithText(found, "Cheque", View.FIND_VIEWS_WITH_TEXT);
        TextView cell = (TextView) found.get(0);
        // The TextView sits inside the clickable cell view, and that cell's parent row starts with
        // the row header.
        View cellView = (View) cell.getParent();
        cellView.performClick();
        assertEquals(screen.getColor(R.color.selected_text_color), cell.getCurrentTextColor());
        View rowHeader = ((ViewGroup) cellView.getParent()).getChildAt(0);
        assertEquals(screen.getColor(R.color.shadow_background_color), ((ColorDrawable) rowHeader.getBackground()).getColor());
    }

    @Test
    public void outstandingDueTablesTheDueCustomersAndTheTotal() throws Exception {
        login();
        addCustomer("Asha Verma", "1000", "2030-01-01");
        addCustomer("Bala Singh", "2000", "2030-03-15");
        OutstandingDueActivity screen = start(OutstandingDueActivity.class);
        await(() -> texts(screen.findViewById(R.id.tableOutstandingDue)).size() > 10);
        // The created date is today, because both customers were added just now; the screen shows
        // it in dd-MMM-yyyy form.
        String created = new SimpleDateFormat("dd-MMM-yyyy").format(new Date());
        List<String> table = texts(screen.findViewById(R.id.tableOutstandingDue));
        assertShows(table, "1", created, "Asha Verma", "1000", "Cash", "01-Jan-2030");
        assertShows(table, "2", created, "Bala Singh", "2000", "Cash", "15-Mar-2030");
        // The total is 1000 plus 2000 due.
        assertEquals(Arrays.asList("Total Due: Rs. 3000"), texts(screen.findViewById(R.id.txtTotalAmount)));
    }

    @Test
    public void notificationsListTheFollowUpsDue() throws Exception {
        login();
        // A follow-up dated today already counts as due, so Asha gets a notice.
        addCustomer("Asha Verma", "1000", LocalDate.now().toString());
        NotificationActivity screen = start(NotificationActivity.class);
        await(() -> !texts(screen.findViewById(R.id.rvNotification)).isEmpty());
        // Shows the title, then a message carrying the mobile number that addCustomer always
        // sends, then the follow-up date kept as yyyy-MM-dd.
        assertEquals(Arrays.asList("Follow-up: Asha Verma", "Collect Rs. 1000 from Asha Verma (9876500000)",
                LocalDate.now().toString()), texts(screen.findViewById(R.id.rvNotification)));
    }

    @Test
    public void emptyListAndServerErrorAreShown() throws Exception {
        login();
        start(DailyReportActivity.class);
        // With no receipts yet, the backend answers with an empty list and the screen says so.
        awaitToast("No Data Found");

        // The backend has no agent with id 99 and fails with Unknown agent, and the screen shows
        // that error as a toast.
        ProfileManager.saveUserProfile(new Gson().fromJson("{\"id\":\"99\",\"name\":\"Nobody\",\"email\":\"no@agm.example\"}", UserProfile.class));
        start(NotificationActivity.class);
        awaitToast("Unknown agent");
    }

    @Test
    public void dailyReportRowsShowTheirOwnEntry() {
        Context context = RuntimeEnvironment.getApplication();
        List<Response> reports = new Gson().fromJson("[{\"name\":\"Asha Verma\",\"total_due\":\"700\"},{\"name\":\"Bala Singh\",\"total_due\":\"2000\"}]",
                new TypeToken<List<Response>>() {}.getType());
        DailyReportAdapter adapter = new DailyReportAdapter(context, reports);
        assertEquals(2, adapter.getItemCount());
        // A bare FrameLayout serves as the parent, with view type 0.
        DailyReportAdapter.DailyReportHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        adapter.bindViewHolder(row, 1);
        // Position 1 shows serial 2, the second entry's name and its due with the Rs. prefix.
        assertShows(texts(row.itemView), "2", "Bala Singh", "Rs. 2000");
        // An empty list gives no rows.
        assertEquals(0, new DailyReportAdapter(context, new ArrayList<>()).getItemCount());
    }
}
