package com.nordevo.agmrecovery.model.customer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.nordevo.agmrecovery.model.BaseResponse;

import java.util.ArrayList;

/**
 * Reply of customerList and addCustomer: the agent's whole customer list, with a message
 * after an add or edit.
 */
public class CustomerResponse extends BaseResponse<ArrayList<Customer>> {

    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

}
