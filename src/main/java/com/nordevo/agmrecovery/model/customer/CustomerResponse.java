package com.nordevo.agmrecovery.model.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of customerList and addCustomer: the agent's whole customer list, with a message
 * after an add or edit.
 */
public class CustomerResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("response")
    @Expose
    private ArrayList<Customer> response;
    @SerializedName("error")
    @Expose
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<Customer> getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }

}
