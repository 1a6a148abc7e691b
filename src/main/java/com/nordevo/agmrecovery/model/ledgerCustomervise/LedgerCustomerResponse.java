package com.nordevo.agmrecovery.model.ledgerCustomervise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of ledgerReport for one customer_id.
 */
public class LedgerCustomerResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("error")
    @Expose
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public Response getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }

}
