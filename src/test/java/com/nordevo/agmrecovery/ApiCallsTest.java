package com.nordevo.agmrecovery;

import com.nordevo.agmrecovery.model.CommonResponse;
import com.nordevo.agmrecovery.model.dailyReport.Response;
import com.nordevo.agmrecovery.rest.RestClient;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The one ApiInterface call no screen makes. The date formats the screens send and show are checked
 * in the screens' own tests: ReceiptEntryTest, LedgerTest, ReportsTest and HomeTest.
 */
public class ApiCallsTest extends ScreenTestBase {

    @Test
    public void remarkIsAnsweredAndShowsInTheDailyReport() throws Exception {
        login();
        addCustomer("Asha Verma", "1000", "2030-01-01");
        CommonResponse reply = RestClient.getClient().addRemark("1", "Pays on Friday", "2030-02-01", "1", "Cheque").execute().body();
        assertTrue(reply.getError(), reply.getSuccess());
        assertEquals("Remark saved for Asha Verma", reply.getResponse());

        Response row = RestClient.getClient().getDailyReport("1").execute().body().getResponse().get(0);
        assertEquals("Pays on Friday", row.getRemarks());
        assertEquals("2030-02-01", row.getFollowupDate());
        assertEquals("Cheque", row.getPaymentMode());
    }
}
