package com.nordevo.agmrecovery.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of login: the agent's profile, or success false with the error text.
 */
public class LoginResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("response")
    @Expose
    private UserProfile response;
    @SerializedName("error")
    @Expose
    private String error;

    public Boolean getSuccess() {
        return success;
    }

    public UserProfile getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }

}
