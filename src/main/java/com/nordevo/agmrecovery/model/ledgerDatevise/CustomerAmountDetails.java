package com.nordevo.agmrecovery.model.ledgerDatevise;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment of a day in the date-wise ledger: the customer's name and the amount received.
 */
public class CustomerAmountDetails {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("amount_received")
    @Expose
    private String amountReceived;

    public String getName() {
        return name;
    }

    public String getAmountReceived() {
        return amountReceived;
    }

}
