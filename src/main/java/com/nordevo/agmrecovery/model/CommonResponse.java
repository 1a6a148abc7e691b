package com.nordevo.agmrecovery.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope whose response is a plain message, e.g. after a receipt is added.
 */
public class CommonResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("response")
    @Expose
    private String response;
    @SerializedName("error")
    @Expose
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public String getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }

}
