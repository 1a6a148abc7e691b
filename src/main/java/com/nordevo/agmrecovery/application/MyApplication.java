package com.nordevo.agmrecovery.application;

import android.app.Application;
import android.content.Context;

import com.nordevo.agmrecovery.manager.NetworkConnectionManager;
import com.nordevo.agmrecovery.manager.PrefManager;

/**
 * The app's Application: sets up the preference and network managers on start and keeps the
 * screen that registered itself last.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private Context context;

    public static MyApplication getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: NetworkConnectionManager.testNetwork reads it.
        instance = this;
        PrefManager.initInstance(this);
        NetworkConnectionManager.initInstance(this);
    }
}
