/*
 * Holds the logged-in agent's id, name and email, filled by Gson from the JSON keys in the
 * annotations; with getters only, its values come from that JSON.
 */
package com.nordevo.agmrecovery.model.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in agent, stored as JSON by PrefManager.
 */
public class UserProfile {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

}
