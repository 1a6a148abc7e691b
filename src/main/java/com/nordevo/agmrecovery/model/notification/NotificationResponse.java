package com.nordevo.agmrecovery.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of notification: one item for each customer whose follow-up date has come.
 */
public class NotificationResponse {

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
