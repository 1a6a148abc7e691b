/*
 * Builds an empty table first, then fetches the agent's outstanding dues and fills it. onCreate
 * creates one OutstandingDueAdapter and attaches it to the TableView; later the callback hands the
 * reply's due-customer list to that adapter's setDueList. The reply also carries the total, which
 * is shown as text. Server-reported errors end in a toast, while network and HTTP failures only
 * hide the progress bar.
 */
package com.nordevo.agmrecovery.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.evrencoskun.tableview.TableView;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.adapter.OutstandingDueAdapter;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.outStandingDue.OutStandingDueResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The logged-in agent's customers who still owe, in a TableView, with the total due.
 */
public class OutstandingDueActivity extends BaseActivity {

    ProgressBar progressBar;
    TextView txtTotalAmount;
    /**
     * Kept as a field because the callback fills the same adapter that the table already holds.
     */
    OutstandingDueAdapter outstandingDueAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outstanding_due);
        progressBar = findViewById(R.id.progressBar);
        txtTotalAmount = findViewById(R.id.txtTotalAmount);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TableView tableView = findViewById(R.id.tableOutstandingDue);
        outstandingDueAdapter = new OutstandingDueAdapter(this);
        tableView.setAdapter(outstandingDueAdapter);
        getOutStandingDue();
    }

    public void getOutStandingDue() {
        progressBar.setVisibility(View.VISIBLE);
        RestClient.getClient().getOutStandingDue(ProfileManager.getUserProfile().getId()).enqueue(new Callback<OutStandingDueResponse>() {
            @Override
            public void onResponse(Call<OutStandingDueResponse> call, Response<OutStandingDueResponse> response) {
                Log.d("OutstandingDue", "Status Code = " + response.code());
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    OutStandingDueResponse dueResponse = response.body();
                    if (dueResponse.getSuccess()) {
                        // Set whenever the server reports success, even when the due list is
                        // empty. The amount is appended exactly as the server sends it, with no
                        // formatting.
                        txtTotalAmount.setText("Total Due: Rs. " + dueResponse.getResponse().getTotalamount());
                        // On an empty list the table keeps what it held before, which here is
                        // nothing, and only a toast appears.
                        if (!dueResponse.getResponse().getDuecustomerlist().isEmpty()) {
                            outstandingDueAdapter.setDueList(dueResponse.getResponse().getDuecustomerlist());
                        } else {
                            Toast.makeText(OutstandingDueActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(OutstandingDueActivity.this, dueResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<OutStandingDueResponse> call, Throwable t) {
                // A failure leaves both the total text and the table untouched.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
