/*
 * Shows the agent's notifications in a vertical list. onCreate sets up the list and the back
 * button, then getNotification asks the server for the notifications of the profile saved at
 * login. Only a successful, non-empty reply attaches a NotificationAdapter. Before that, and on
 * any failure or empty reply, the list has no adapter and shows nothing.
 */
package com.nordevo.agmrecovery.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.adapter.NotificationAdapter;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.notification.NotificationResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in agent's notifications, newest as the server orders them.
 */
public class NotificationActivity extends BaseActivity {

    ProgressBar progressBar;
    RecyclerView rvNotification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        progressBar = findViewById(R.id.progressBar);
        rvNotification = findViewById(R.id.rvNotification);
        // The layout manager must be set before an adapter is attached, or the RecyclerView lays
        // out no rows.
        rvNotification.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Called after progressBar is found, since the request shows the progress bar straight
        // away.
        getNotification();
    }

    public void getNotification() {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getClient().getNotification(ProfileManager.getUserProfile().getId()).enqueue(new Callback<NotificationResponse>() {
            @Override
            public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                Log.d("Notification", "Status Code = " + response.code());
                progressBar.setVisibility(View.GONE);
                // A non-2xx reply only hides the progress bar and shows no message.
                if (response.isSuccessful()) {
                    NotificationResponse notificationResponse = response.body();
                    if (notificationResponse.getSuccess()) {
                        if (!notificationResponse.getResponse().isEmpty()) {
                            // A new adapter is built for each reply rather than updating an
                            // existing one. NotificationActivity.this is passed as the Context
                            // because, inside the callback, this refers to the Callback.
                            rvNotification.setAdapter(new NotificationAdapter(NotificationActivity.this, notificationResponse.getResponse()));
                        } else {
                            Toast.makeText(NotificationActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(NotificationActivity.this, notificationResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationResponse> call, Throwable t) {
                // A network failure is silent apart from hiding the progress bar.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
