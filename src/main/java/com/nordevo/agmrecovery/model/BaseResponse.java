package com.nordevo.agmrecovery.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope every call shares: success, the response of type T, and the error text when
 * success is false.
 */
public class BaseResponse<T> {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("response")
    @Expose
    private T response;
    @SerializedName("error")
    @Expose
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public T getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }

}
