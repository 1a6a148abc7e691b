package com.nordevo.agmrecovery.model.dailyReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of dailyReport: one row for each customer with a receipt or a remark today.
 */
public class DailyReportResponse {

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
