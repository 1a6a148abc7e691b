/*
 * Carries one customer as parsed from the server's JSON, with each field mapped by its
 * SerializedName key and read through a getter. Implementing Searchable lets customers appear in
 * the search dialog, where LedgerActivity shows the title and keeps the id and name.
 */
package com.nordevo.agmrecovery.model.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.agmrecovery.customDialog.interfaces.Searchable;

/**
 * One customer of the agent. total_amount is the amount still due, a whole number as text.
 */
public class Customer implements Searchable {

    /**
     * The id is kept as text; LedgerActivity passes it on unchanged as the customerId extra.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Kept as the string the server sends; nothing here converts it to a number.
     */
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;
    @SerializedName("followup_date")
    @Expose
    private String followupDate;
    @SerializedName("payment_mode")
    @Expose
    private String paymentMode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getFollowupDate() {
        return followupDate;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    /**
     * The search dialog lists and filters customers by name.
     */
    @Override
    public String getTitle() {
        return name;
    }

}
