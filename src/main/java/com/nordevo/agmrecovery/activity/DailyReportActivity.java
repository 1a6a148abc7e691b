/*
 * Fetches the signed-in user's daily report from the REST client and shows its rows in a TableView
 * through DailyReportNewAdapter. onCreate binds the views, attaches the table adapter and then
 * starts the request, so the adapter already exists when the response hands its list to setData.
 * The report must be non-empty and flagged successful before rows are set; otherwise a toast shows
 * "No Data Found" or the server's error. A non-2xx status or a network failure only hides the
 * spinner. The back icon ends the activity.
 */
package com.nordevo.agmrecovery.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.adapter.DailyReportNewAdapter;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.dailyReport.DailyReportResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import retrofit2.Response;

public class DailyReportActivity extends AppCompatActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.toolBar)
    AppBarLayout toolBar;
    @BindView(R.id.txtDate)
    TextView txtDate;
    @BindView(R.id.txtAmount)
    TextView txtAmount;
    @BindView(R.id.rvDateRange)
    RecyclerView rvDateRange;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    DailyReportResponse dailyReportResponse;
    @BindView(R.id.tablePaymentTerms)
    TableView tablePaymentTerms;
    DailyReportNewAdapter dailyReportNewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_report);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDateRange.setLayoutManager(manager);
        // Must run before getDailyReport, because setData pushes the rows into the adapter created
        // here.
        initializeTableView(tablePaymentTerms);
        getDailyReport();
        // The back click is wired in code here rather than through an annotation.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Creates the adapter with this activity as its context and attaches it to the given table.
     */
    private void initializeTableView(final TableView tableView) {

        dailyReportNewAdapter = new DailyReportNewAdapter(this);
        tableView.setAdapter(dailyReportNewAdapter);
    }

    /**
     * Hands the response's list to the adapter via setUserList, which the table then displays.
     */
    private void setData(DailyReportResponse commonResponse) {
        dailyReportNewAdapter.setUserList(commonResponse.getResponse());
    }

    public void getDailyReport() {
        progressBar.setVisibility(View.VISIBLE);
        // The request is keyed by the profile's user id and runs asynchronously; its callback
        // updates the views.
        retrofit2.Call<DailyReportResponse> responseCall = RestClient.getClient().getDailyReport(ProfileManager.getUserProfile().getId());
        responseCall.enqueue(new retrofit2.Callback<DailyReportResponse>() {
            @Override
            public void onResponse(retrofit2.Call<DailyReportResponse> call, Response<DailyReportResponse> response) {
                Log.d("Home", "Status Code = " + response.code());
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    dailyReportResponse = response.body();
                    // A 2xx body can still report failure; that case shows the server's getError
                    // text.
                    if (dailyReportResponse.getSuccess()) {
                        // An empty report shows a toast and leaves the table as it was.
                        if (!dailyReportResponse.getResponse().isEmpty()) {
                            setData(dailyReportResponse);
                        } else {
                            Toast.makeText(DailyReportActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DailyReportActivity.this, dailyReportResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                } else progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(retrofit2.Call<DailyReportResponse> call, Throwable t) {
                // A network failure hides the spinner and shows no message.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
