/*
 * Gson fills one row of the outstanding-due list from the JSON keys in the annotations. All five
 * values stay text, amounts and dates included, so any sum or date comparison must parse them
 * first.
 */
package com.nordevo.agmrecovery.model.outStandingDue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One customer with an amount due. created_on is yyyy-MM-dd HH:mm:ss, followup_date yyyy-MM-dd and
 * total_amount the amount still due.
 */
public class DueCustomerList {

    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Text, not a number: a caller adding rows must parse each value, and a blank or missing
     * amount fails that parse.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;
    @SerializedName("followup_date")
    @Expose
    private String followupDate;

    public String getCreatedOn() {
        return createdOn;
    }

    public String getName() {
        return name;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getFollowupDate() {
        return followupDate;
    }

}
