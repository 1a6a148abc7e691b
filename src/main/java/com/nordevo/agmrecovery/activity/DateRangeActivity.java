/*
 * Shows ledger entries for the date span passed in the intent extras "dateFrom" and "dateTo",
 * fetched from the REST client and listed through DateRangeMainAdapter. onCreate reads the extras
 * and starts the request only when "dateFrom" is present; otherwise the list stays empty. Each
 * successful non-empty response creates a new adapter for the RecyclerView. A non-2xx status or a
 * network failure only hides the spinner.
 */
package com.nordevo.agmrecovery.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.adapter.DateRangeMainAdapter;
import com.nordevo.agmrecovery.model.ledgerDatevise.LedgerDateResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import retrofit2.Response;

public class DateRangeActivity extends BaseActivity {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.toolBar)
    AppBarLayout toolBar;
    @BindView(R.id.rvDateRange)
    RecyclerView rvDateRange;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Both values are set only when the intent carries "dateFrom"; if "dateTo" is then absent,
     * getStringExtra returns null for it.
     */
    String dateFrom, dateTo;
    LedgerDateResponse ledgerDateResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_range);
        ButterKnife.bind(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDateRange.setLayoutManager(manager);
        // Only "dateFrom" is tested, so its presence alone starts the request.
        if (getIntent().hasExtra("dateFrom")) {
            dateFrom = getIntent().getStringExtra("dateFrom");
            dateTo = getIntent().getStringExtra("dateTo");
            getLedgerDateVise();
        }
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    /**
     * Does nothing beyond the superclass, so returning to this screen does not reload the data.
     */
    @Override
    protected void onResume() {
        super.onResume();

    }


    public void getLedgerDateVise() {
        progressBar.setVisibility(View.VISIBLE);
        // The two dates are sent exactly as received from the intent, with no parsing or
        // reformatting.
        retrofit2.Call<LedgerDateResponse> responseCall = RestClient.getClient().getLedgerDateVise(dateFrom, dateTo);
        responseCall.enqueue(new retrofit2.Callback<LedgerDateResponse>() {
            @Override
            public void onResponse(retrofit2.Call<LedgerDateResponse> call, Response<LedgerDateResponse> response) {
                Log.d("Home", "Status Code = " + response.code());
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    ledgerDateResponse = response.body();
                    // A 2xx body can still report failure through its success flag; that case
                    // shows the server's error text.
                    if (ledgerDateResponse.getSuccess()) {
                        if (!ledgerDateResponse.getResponse().isEmpty()) {

                            // A new adapter built from the response's list replaces whatever the
                            // list showed before.
                            DateRangeMainAdapter adapter = new DateRangeMainAdapter(DateRangeActivity.this,
                                    ledgerDateResponse.getResponse());
                            rvDateRange.setAdapter(adapter);
                        } else {
                            Toast.makeText(DateRangeActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(DateRangeActivity.this, ledgerDateResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                } else progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(retrofit2.Call<LedgerDateResponse> call, Throwable t) {
                // A network failure hides the spinner and shows no message.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
