package com.nordevo.agmrecovery.model.dailyReport;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the daily report. total_amount is what was pending before today, total_collection
 * what was received today and total_due what is due now, all whole numbers as text.
 */
public class Response {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("total_collection")
    @Expose
    private String totalCollection;
    @SerializedName("total_due")
    @Expose
    private String totalDue;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("followup_date")
    @Expose
    private String followupDate;
    @SerializedName("remarks")
    @Expose
    private String remarks;

    public String getName() {
        return name;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalCollection() {
        return totalCollection;
    }

    public String getTotalDue() {
        return totalDue;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getFollowupDate() {
        return followupDate;
    }

    public String getRemarks() {
        return remarks;
    }

}
