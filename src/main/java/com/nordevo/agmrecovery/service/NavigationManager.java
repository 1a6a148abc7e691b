/*
 * Maps a deep-link string to an Activity intent and starts activities from any context.
 * getDeepLinkIntent records the link through Utils and keeps its scheme. It takes the last path
 * segment before any query as the screen name and returns an intent only for "home" or
 * "notification".
 */
package com.nordevo.agmrecovery.service;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.nordevo.agmrecovery.activity.HomeActivity;
import com.nordevo.agmrecovery.activity.NotificationActivity;
import com.nordevo.agmrecovery.utils.Utils;

public class NavigationManager {
    int count;
    SharedPreferences preferences;
    String id;

    public static void openActivity(Context context, Class<?> activityClass) {
        Intent intent = new Intent(context, activityClass);
        // NEW_TASK is needed when the context is not an Activity, such as a service or the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Nullable
    public static Intent getDeepLinkIntent(Context context, String deepLinkLink, String notificationId) {
        if (deepLinkLink == null || deepLinkLink.isEmpty())
            return null;


        // The link is recorded before the checks below, so even links that open nothing are
        // stored.
        Utils.setCurrentDeepLink(deepLinkLink);

        // A link without a scheme names no screen.
        if (deepLinkLink.indexOf(":") == -1)
            return null;

        // The last path segment (without query) becomes the authority, the scheme is kept
        int endIndex = 0;
        if (deepLinkLink.lastIndexOf("?") != -1) {
            endIndex = deepLinkLink.lastIndexOf("?");
        } else {
            endIndex = deepLinkLink.length();
        }
        String lastPart = deepLinkLink.substring(deepLinkLink.lastIndexOf("/", endIndex) + 1, endIndex);
        String firstPart = deepLinkLink.substring(0, deepLinkLink.indexOf(":"));
        Uri uri = new Uri.Builder().authority(lastPart).scheme(firstPart).build();
        Intent intent = null;

        if (uri.getAuthority().equals("home")) {
            intent = new Intent(context, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (uri.getAuthority().equals("notification")) {
            intent = new Intent(context, NotificationActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        if (intent != null) {
            intent.setData(uri);
        }


        return intent;
    }

}
