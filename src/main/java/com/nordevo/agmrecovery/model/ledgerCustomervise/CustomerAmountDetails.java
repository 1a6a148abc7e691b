package com.nordevo.agmrecovery.model.ledgerCustomervise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment in a customer's ledger: its date (yyyy-MM-dd) and the amount received.
 */
public class CustomerAmountDetails {

    @SerializedName("created_on")
    @Expose
    private String createdOn;
    @SerializedName("amount_received")
    @Expose
    private String amountReceived;

    public String getCreatedOn() {
        return createdOn;
    }

    public String getAmountReceived() {
        return amountReceived;
    }

}
