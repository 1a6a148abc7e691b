package com.nordevo.agmrecovery.model.outStandingDue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of outstandingDue: the due customers and their total.
 */
public class OutStandingDueResponse {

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
