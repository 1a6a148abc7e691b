/*
 * Gson model for the customer ledger report body: the date, per-customer amount rows and totals.
 * Gson fills it from the JSON keys named in @SerializedName, and the getters and setters are plain
 * field access.
 */
package com.nordevo.agmrecovery.model.ledgerCustomervise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("date_on")
    @Expose
    private String dateOn;
    @SerializedName("customerAmountDetails")
    @Expose
    private List<CustomerAmountDetails> customeramountdetails;
    /**
     * An absent key leaves the int totals at 0 and the string and list fields null. A fractional
     * value such as 12.5 cannot be read into this int and makes parsing fail.
     */
    @SerializedName("totalAmount")
    @Expose
    private int totalamount;
    /**
     * Held as a string while the other totals are ints, so Gson keeps a numeric value such as 12.5
     * as the text "12.5".
     */
    @SerializedName("totalDue")
    @Expose
    private String totaldue;
    @SerializedName("totalPaid")
    @Expose
    private int totalpaid;
    @SerializedName("name")
    @Expose
    private String name;

    public String getDateOn() {
        return dateOn;
    }

    public void setDateOn(String dateOn) {
        this.dateOn = dateOn;
    }

    public List<CustomerAmountDetails> getCustomeramountdetails() {
        return customeramountdetails;
    }

    public void setCustomeramountdetails(List<CustomerAmountDetails> customeramountdetails) {
        this.customeramountdetails = customeramountdetails;
    }

    public int getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(int totalamount) {
        this.totalamount = totalamount;
    }

    public String getTotaldue() {
        return totaldue;
    }

    public void setTotaldue(String totaldue) {
        this.totaldue = totaldue;
    }

    public int getTotalpaid() {
        return totalpaid;
    }

    public void setTotalpaid(int totalpaid) {
        this.totalpaid = totalpaid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
