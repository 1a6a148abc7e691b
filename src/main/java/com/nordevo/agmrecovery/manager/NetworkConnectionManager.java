/*
 * Keeps one cached flag saying whether the device has a usable network. initInstance creates the
 * shared receiver, fills the flag once with testNetwork, and registers the receiver for
 * connectivity-change broadcasts. Each later broadcast reruns testNetwork. isNetworkConnected only
 * reads the cached flag and never queries the system itself.
 */
package com.nordevo.agmrecovery.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nordevo.agmrecovery.application.MyApplication;

public class NetworkConnectionManager extends BroadcastReceiver {

    private boolean networkConnected = false;

    private static NetworkConnectionManager instance;

    public static void initInstance(Context context) {
        if (instance == null) {
            instance = new NetworkConnectionManager();
            instance.testNetwork();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            context.registerReceiver(instance, intentFilter);
        }
    }

    /**
     * Requires initInstance to have run, because instance is null before that. Only the registered
     * instance's flag is read.
     */
    public static boolean isNetworkConnected() {
        return instance.networkConnected;
    }

    public void testNetwork() {
        boolean networkconnected = false;

        ConnectivityManager cm = (ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            if (networkInfo != null) {
                // Counts the network as connected when it is connected, still connecting, or only
                // reported available.
                if (networkInfo.isConnectedOrConnecting() || networkInfo.isAvailable()) {
                    networkconnected = true;
                }
            }
        }

        networkConnected = networkconnected;
    }

    public NetworkConnectionManager() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        testNetwork();
    }
}
