package com.nordevo.agmrecovery.model.ledgerDatevise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One day of the date-wise ledger: the day (yyyy-MM-dd), the day's total and its payments.
 */
public class Response {

    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("totalAmount")
    @Expose
    private int totalamount;
    @SerializedName("customerAmountDetails")
    @Expose
    private List<CustomerAmountDetails> customeramountdetails;

    public String getDate() {
        return date;
    }

    public int getTotalamount() {
        return totalamount;
    }

    public List<CustomerAmountDetails> getCustomeramountdetails() {
        return customeramountdetails;
    }

}
