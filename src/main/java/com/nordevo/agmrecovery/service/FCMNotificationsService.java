/*
 * Receives Firebase Cloud Messaging data messages, turns them into tappable system notifications,
 * and reports refreshed device tokens to the server. onMessageReceived copies the message, link,
 * title and notification id from the data map into instance fields. showNotification then builds
 * the notification and asks NavigationManager for the target intent. onNewToken sends the token
 * through RestClient only when ProfileManager reports a logged-in user.
 */
package com.nordevo.agmrecovery.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.CommonResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FCMNotificationsService extends FirebaseMessagingService {
    private static final String TAG = "FCMNotificationsService";
    String message, deepLink, title, buttonText, student_id, notificationId;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // Only the data payload is read; a message carrying only a notification payload yields an
        // empty map and shows nothing here.
        Map<String, String> params = remoteMessage.getData();

        String from = remoteMessage.getFrom();
        handleMessage(getApplicationContext(), params);
    }

    /**
     * Copies only keys present with non-null values; values of an earlier message are dropped.
     */
    private void handleMessage(Context context, Map params) {
        message = deepLink = title = notificationId = null;
        if (params.containsKey("message") && params.get("message") != null) {
            message = params.get("message").toString();

        }
        if (params.containsKey("link") && params.get("link") != null) {
            deepLink = params.get("link").toString();
        }
        if (params.containsKey("title") && params.get("title") != null) {
            title = params.get("title").toString();
        }
        if (params.containsKey("notification_id") && params.get("notification_id") != null) {
            notificationId = params.get("notification_id").toString();
        }


        // Blank messages are dropped here; title is parsed, but the shown notification uses the
        // app name instead.
        if (message != null && !TextUtils.isEmpty(message))
            showNotification(context, message, deepLink, notificationId);
    }

    private void showNotification(Context context, String alert, String deepLink, String notificationId) {
        // A message without a link is also dropped even when it has text, because the tap intent
        // is built from the link.
        if (TextUtils.isEmpty(alert) || TextUtils.isEmpty(deepLink))
            return;
        // For an app name "X" the channel id is "X channel-01"; keeping it fixed lets repeated
        // calls reuse one channel.
        String channelId = getString(R.string.app_name) + " channel-01";
        String channelName = getString(R.string.app_name) + " Channel Name";
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating a channel whose id already exists does not
        // add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(R.drawable.app_logo);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo));
        notificationBuilder.setContentText(alert);
        notificationBuilder.setContentTitle(context.getString(R.string.app_name));
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle(notificationBuilder);
        bigTextStyle.bigText(alert).setBigContentTitle(context.getString(R.string.app_name));
        notificationBuilder.setStyle(bigTextStyle);
        // A null intent, for a link that names no known screen, leaves no notification posted,
        // though the channel has already been created.
        Intent intent = NavigationManager.getDeepLinkIntent(context, deepLink, notificationId);
        if (intent == null)
            return;
        // These extras let the opened screen tell that it came from a notification, and which link
        // and id triggered it.
        intent.putExtra("IsFromNotification", true);
        intent.putExtra("DeepLink", deepLink);
        intent.putExtra("notification_id", notificationId);


        // Each notification gets its own id, also its request code, so that it keeps its own extras.
        int id = (int) System.currentTimeMillis();
        // FLAG_UPDATE_CURRENT replaces the extras of a matching pending intent; with the
        // per-notification request code, a match occurs only when two notifications get the same
        // truncated millisecond value.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setAutoCancel(true);
        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * The new token is sent to the server for the logged-in agent, if any.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token received");
        // isUserLoggedIn already reloads the profile from PrefManager, and getUserProfile reloads
        // it once more to read the id.
        if (ProfileManager.isUserLoggedIn())
            updateDeviceToken(token, ProfileManager.getUserProfile().getId());
    }

    public void updateDeviceToken(final String regId, String userId) {
        // Argument order matters: userId is sent as the id query and regId as device_token.
        RestClient.getClient().updateDeviceToken(userId, regId).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, retrofit2.Response<CommonResponse> response) {
                // The outcome is only logged; nothing is retried or stored.
                Log.d("LoginActivity", "Status Code = " + response.code());

                if (response.isSuccessful()) {

                    Log.d("", String.valueOf(response.body()));
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {

            }
        });
    }

}
