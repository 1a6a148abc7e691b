/*
 * Shows one customer's ledger. The customer id and name arrive as intent extras; the name is shown
 * at once, and getLedgerCustomer asks RestClient for the ledger asynchronously. A successful reply
 * with its success flag set reveals the scroll view, filled with the total, paid and due amounts
 * prefixed "Rs. ", the creation date, and a CustomerDetailAdapter over the amount details. An
 * empty detail list, or a reply whose flag is false, produces a toast instead. The list's layout
 * manager is set in onResume rather than together with the adapter.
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.adapter.CustomerDetailAdapter;
import com.nordevo.agmrecovery.model.ledgerCustomervise.LedgerCustomerResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import java.util.ArrayList;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerDetailActivity extends BaseActivity {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.rvCustomerDetail)
    RecyclerView rvCustomerDetail;
    @BindView(R.id.toolBar)
    AppBarLayout toolBar;
    @BindView(R.id.txtTotalAmount)
    TextView txtTotalAmount;
    @BindView(R.id.txtTotalPaid)
    TextView txtTotalPaid;
    @BindView(R.id.txtTotalDue)
    TextView txtTotalDue;

    ArrayList<String> date = new ArrayList<>(Arrays.asList("20-02-2019", "08-02-2019","20-02-2019", "08-02-2019"));
    ArrayList<String> amount = new ArrayList<>(Arrays.asList("5,000", "15,000", "5,000", "15,000"));
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtCustomerName)
    TextView txtCustomerName;
    @BindView(R.id.txtCreationDate)
    TextView txtCreationDate;
    @BindView(R.id.txtTotalAmountStart)
    TextView txtTotalAmountStart;

    /**
     * Set only from the intent's customerId extra, and passed as the sole argument of the ledger
     * request.
     */
    String customerId;
    String customerName;

    LedgerCustomerResponse ledgerCustomerResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_detail);
        ButterKnife.bind(this);
        // Without a customerId extra nothing is requested, and the name, totals and list keep
        // whatever the layout defines.
        if(getIntent().hasExtra("customerId")){
            customerId = getIntent().getStringExtra("customerId");
            customerName = getIntent().getStringExtra("customerName");
            txtCustomerName.setText(customerName);
            getLedgerCustomer();
        }
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Builds a new vertical LinearLayoutManager on each resume, replacing the one set before.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCustomerDetail.setLayoutManager(manager);
    }

    /**
     * Shows the progress bar and enqueues the request, after which Retrofit calls onResponse or
     * onFailure later. Each path through those callbacks hides the bar again, but only a
     * successful reply with its success flag set makes the scroll view visible.
     */
    public void getLedgerCustomer() {
        progressBar.setVisibility(View.VISIBLE);
        Call<LedgerCustomerResponse> call = RestClient.getClient()
                .getLedgerCustomer(customerId);
        call.enqueue(new Callback<LedgerCustomerResponse>() {
            @Override
            public void onResponse(Call<LedgerCustomerResponse> call, Response<LedgerCustomerResponse> response) {
                Log.d("Home", "Status Code = " + response.code());
                // isSuccessful covers HTTP 2xx codes; any other status code only hides the
                // progress bar and shows no message.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    ledgerCustomerResponse = response.body();
                    // The body's success flag separates a ledger reply from an application-level
                    // error, whose getError text is shown as a toast.
                    if (ledgerCustomerResponse.getSuccess()) {
                        scrollView.setVisibility(View.VISIBLE);

                        txtTotalAmount.setText("Rs. " + ledgerCustomerResponse.getResponse().getTotalamount());
                        txtTotalPaid.setText("Rs. " + ledgerCustomerResponse.getResponse().getTotalpaid());
                        txtTotalDue.setText("Rs. " + ledgerCustomerResponse.getResponse().getTotaldue());

                        txtCreationDate.setText(ledgerCustomerResponse.getResponse().getDateOn());
                        // The same total amount is written twice, once in the summary and once in
                        // the starting-amount field.
                        txtTotalAmountStart.setText("Rs. " + ledgerCustomerResponse.getResponse().getTotalamount());

                        // An empty detail list leaves any earlier adapter in place and only shows
                        // "No Data Found".
                        if(!ledgerCustomerResponse.getResponse().getCustomeramountdetails().isEmpty()) {
                            CustomerDetailAdapter adapter = new CustomerDetailAdapter(CustomerDetailActivity.this, ledgerCustomerResponse.getResponse().getCustomeramountdetails());
                            rvCustomerDetail.setAdapter(adapter);
                        }else{
                            Toast.makeText(CustomerDetailActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CustomerDetailActivity.this, ledgerCustomerResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                } else {

                    progressBar.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<LedgerCustomerResponse> call, Throwable t) {
                // Network and conversion failures end here; the spinner is hidden and no message
                // is shown.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
