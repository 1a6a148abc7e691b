package com.nordevo.agmrecovery.manager;

import com.google.gson.Gson;

/**
 * One shared Gson for what the app stores as JSON.
 */
public class GsonManager {

    private static Gson gson;

    public static Gson getGsonInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
