/*
 * Gson model for the outstanding-due report body: the list of customers with dues and an int
 * total, mapped from the JSON keys in @SerializedName.
 */
package com.nordevo.agmrecovery.model.outStandingDue;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Response {

    @SerializedName("dueCustomerList")
    @Expose
    private List<DueCustomerList> duecustomerlist;
    /**
     * A missing totalAmount key leaves 0, and a missing list leaves null rather than an empty
     * list.
     */
    @SerializedName("totalAmount")
    @Expose
    private int totalamount;

    public List<DueCustomerList> getDuecustomerlist() {
        return duecustomerlist;
    }

    public void setDuecustomerlist(List<DueCustomerList> duecustomerlist) {
        this.duecustomerlist = duecustomerlist;
    }

    public int getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(int totalamount) {
        this.totalamount = totalamount;
    }

}
