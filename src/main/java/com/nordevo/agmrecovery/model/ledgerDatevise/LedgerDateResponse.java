package com.nordevo.agmrecovery.model.ledgerDatevise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of ledgerReport for a date range: one entry per day with receipts.
 */
public class LedgerDateResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("response")
    @Expose
    private List<Response> response;
    @SerializedName("error")
    @Expose
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public List<Response> getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }

}
