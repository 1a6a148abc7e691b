/*
 * Checks the ledger screens under Robolectric against the test backend. A helper creates two
 * customers and three receipts dated today. The tests then cover how the ledger screen validates
 * and forwards its choices, and what the date-range and customer screens show. The last test binds
 * one adapter row twice directly, with no network. Dates go to the screens as yyyy-MM-dd extras
 * and are shown as dd-MM-yyyy in range headers.
 */
package com.nordevo.agmrecovery;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.nordevo.agmrecovery.activity.CustomerDetailActivity;
import com.nordevo.agmrecovery.activity.DateRangeActivity;
import com.nordevo.agmrecovery.activity.LedgerActivity;
import com.nordevo.agmrecovery.adapter.DateRangeMainAdapter;
import com.nordevo.agmrecovery.model.ledgerDatevise.Response;
import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class LedgerTest extends ScreenTestBase {

    /**
     * ISO yyyy-MM-dd, the format the backend gives receipt and creation dates in, as the customer
     * ledger rows show them.
     */
    private static final String TODAY = LocalDate.now().toString();

    /** Two customers of the seed agent, with receipts of 300 and 200 from the first and 400 from the second today. */
    private void receiptsToday() throws Exception {
        login();
        addCustomer("Asha Verma", "1000", "2030-01-01");
        addCustomer("Bala Singh", "2000", "2030-01-01");
        // Customers get ids 1 and 2 in the order they were added, so Asha Verma receives 300 and
        // 200 and Bala Singh 400.
        for (String[] r : new String[][]{{"1", "300"}, {"1", "200"}, {"2", "400"}})
            RestClient.getClient().addReceipt("1", r[0], "", r[1], "", "Cash").execute();
    }

    private static <T extends android.app.Activity> T startWith(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as key and value pairs; an odd count makes extras[i + 1] go past the end
        // and throw.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void ledgerOpensTheRangeOrTheCustomerPicked() throws Exception {
        receiptsToday();
        LedgerActivity ledger = start(LedgerActivity.class);
        // The progress bar hides once the customer list has loaded, and the customer search below
        // needs that list.
        await(() -> !shown(ledger.findViewById(R.id.progressBar)));

        click(ledger, R.id.btnDateRange);
        // With no dates picked the range button shows this toast; the customer button then shows
        // its own, and neither starts a screen.
        assertEquals("Please select dates", ShadowToast.getTextOfLatestToast());
        click(ledger, R.id.btnCustomerLedger);
        assertEquals("Please select customer", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(ledger));

        pickDate(ledger.findViewById(R.id.txtDateFrom), LocalDate.of(2024, 1, 15));
        pickDate(ledger.findViewById(R.id.txtDateTo), LocalDate.of(2024, 3, 20));
        // The picker shows dd-MM-yyyy on screen, while the intent below carries the ISO form.
        assertEquals("15-01-2024", texts(ledger.findViewById(R.id.txtDateFrom)).get(0));
        click(ledger, R.id.btnDateRange);
        Intent range = nextStarted(ledger);
        assertEquals(DateRangeActivity.class.getName(), range.getComponent().getClassName());
        assertEquals("2024-01-15", range.getStringExtra("dateFrom"));
        assertEquals("2024-03-20", range.getStringExtra("dateTo"));

        choose(openSearch(ledger, R.id.txtCustomerName), "Bala Singh");
        click(ledger, R.id.btnCustomerLedger);
        Intent customer = nextStarted(ledger);
        assertEquals(CustomerDetailActivity.class.getName(), customer.getComponent().getClassName());
        // The id comes from the customer chosen in the search, here 2 for the second one added.
        assertEquals("2", customer.getStringExtra("customerId"));
        assertEquals("Bala Singh", customer.getStringExtra("customerName"));
    }

    @Test
    public void dateRangeGroupsTodaysReceipts() throws Exception {
        receiptsToday();
        // The range runs from three days back to today, so all three receipts from today fall
        // inside it.
        DateRangeActivity screen = startWith(DateRangeActivity.class, "dateFrom", LocalDate.now().minusDays(3).toString(), "dateTo", TODAY);
        RecyclerView list = screen.findViewById(R.id.rvDateRange);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The rows fill in only after the reply arrives, so the test waits for more than just the
        // header texts.
        await(() -> texts(list).size() > 2);
        // One day group: the dd-MM-yyyy date, the day's total 300 + 200 + 400 = 900, then serial,
        // name and amount for each payment, numbered 1 to 3 across the day.
        assertEquals(Arrays.asList(today, "Rs. 900", "1", "Asha Verma", "Rs. 300", "2", "Asha Verma", "Rs. 200",
                "3", "Bala Singh", "Rs. 400"), texts(list));
    }

    @Test
    public void customerLedgerShowsTotalsAndEachPayment() throws Exception {
        receiptsToday();
        CustomerDetailActivity screen = startWith(CustomerDetailActivity.class, "customerId", "1", "customerName", "Asha Verma");
        View rows = screen.findViewById(R.id.rvCustomerDetail);
        // Two payments, each shown as its ISO date and its amount, give four texts.
        await(() -> texts(rows).size() == 4);
        assertEquals(Arrays.asList(TODAY, "Rs. 300", TODAY, "Rs. 200"), texts(rows));
        // Total is the 1000 given at creation, paid is 300 + 200 = 500, and due is 1000 - 500 =
        // 500.
        assertEquals(Arrays.asList("Rs. 1000"), texts(screen.findViewById(R.id.txtTotalAmount)));
        assertEquals(Arrays.asList("Rs. 500"), texts(screen.findViewById(R.id.txtTotalPaid)));
        assertEquals(Arrays.asList("Rs. 500"), texts(screen.findViewById(R.id.txtTotalDue)));
        assertEquals(Arrays.asList(TODAY), texts(screen.findViewById(R.id.txtCreationDate)));
    }

    @Test
    public void emptyRangeShowsNoData() throws Exception {
        receiptsToday();
        // No receipt falls in that year, so the screen reports no data.
        startWith(DateRangeActivity.class, "dateFrom", "2020-01-01", "dateTo", "2020-12-31");
        awaitToast("No Data Found");
    }

    @Test
    public void recycledDateRowShowsOnlyItsOwnEntries() {
        Context context = RuntimeEnvironment.getApplication();
        // Gson maps the customerAmountDetails key onto the list field; the first day has one empty
        // entry and the second has none.
        List<Response> dates = new Gson().fromJson("[{\"date\":\"2024-01-15\",\"customerAmountDetails\":[{}]},{\"date\":\"2024-01-16\",\"customerAmountDetails\":[]}]",
                new TypeToken<List<Response>>() {}.getType());
        DateRangeMainAdapter adapter = new DateRangeMainAdapter(context, dates);
        DateRangeMainAdapter.DateRangeHolder row = adapter.createViewHolder(new FrameLayout(context), 0);
        // Binding position 1 into the same holder must clear the inner adapter set for position 0,
        // so a recycled row shows no entries left over from its previous day.
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertNull(((RecyclerView) row.itemView.findViewById(R.id.rvDateRange)).getAdapter());
    }
}
