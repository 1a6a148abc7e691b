/*
 * Loads the signed-in user's customers from the REST client into a RecyclerView and lets the user
 * edit a customer's name, mobile and address in a dialog. onCreate starts getCustomer, whose
 * response creates the adapter and registers this activity as its click listener. An edit-icon
 * click reaches ItemClicked, which builds the dialog and wires its submit button to isValid and
 * then editCustomer. isValid copies the trimmed input into the customerName, mobile and address
 * fields that editCustomer sends, so validation must run before each send. A successful edit
 * replaces the list with the list the server returns and caches that response through PrefManager.
 */
package com.nordevo.agmrecovery.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.adapter.CustomerListAdapter;
import com.nordevo.agmrecovery.manager.PrefManager;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.customer.Customer;
import com.nordevo.agmrecovery.model.customer.CustomerResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

/**
 * Implements the adapter's ClickListener so that clicks inside a row come back to ItemClicked
 * together with that row's position.
 */
public class CustomerListActivity extends BaseActivity implements CustomerListAdapter.ClickListener {
    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.toolBar)
    AppBarLayout toolBar;
    @BindView(R.id.rvCustomerList)
    RecyclerView rvCustomerList;
    /**
     * Holds the most recent body from either request; getCustomer and editCustomer both overwrite
     * it.
     */
    CustomerResponse commonResponse;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    CustomerListAdapter customerListAdapter;
    /**
     * Starts empty and is replaced by the server's list; adapter positions index into this list.
     */
    List<Customer> customerList;
    /**
     * Recreated on every edit click; editCustomer dismisses whichever dialog is current.
     */
    Dialog dialog;
    RadioButton rbCash, rbCheque, rbBankTransfer;
    RadioGroup rg;
    /**
     * These dialog views are looked up again from each new dialog, so they always refer to the
     * dialog opened last.
     */
    EditText editCustomerName,editMobileNo,editAddress,editTotalAmount,editCity;
    TextView txtDOB,txtPaymentMode,txtFollowup_date;
    Button btnSubmit;
    /**
     * Filled by isValid and read by editCustomer, so they carry the last validated input.
     */
    String customerName, mobile, address;
    String totalAmount, city, paymentMode;
    String dob, followUpDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        ButterKnife.bind(this);
        customerList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvCustomerList.setLayoutManager(manager);
        // The adapter is attached only when this request answers, so until then the list shows
        // nothing.
        getCustomer();
    }

    @OnClick(R.id.imgBack)
    public void onViewClicked() {
        finish();
    }

    public void getCustomer() {
        progressBar.setVisibility(View.VISIBLE);
        // The call is keyed by the profile's user id, and enqueue runs it asynchronously; Retrofit
        // on Android delivers the callback on the main thread, which lets it touch views directly.
        retrofit2.Call<CustomerResponse> responseCall = RestClient.getClient().getCustomer(ProfileManager.getUserProfile().getId());
        responseCall.enqueue(new retrofit2.Callback<CustomerResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CustomerResponse> call, Response<CustomerResponse> response) {
                Log.d("Home", "Status Code = " + response.code());
                // A non-2xx status only hides the spinner and shows no message.
                if (response.isSuccessful()) {
                    progressBar.setVisibility(View.GONE);
                    commonResponse = response.body();
                    // A 2xx body can still report failure through its success flag, in which case
                    // getError is shown as a toast.
                    if (commonResponse.getSuccess()) {
                        if (!commonResponse.getResponse().isEmpty()) {
                            customerList = commonResponse.getResponse();
                            if (!customerList.isEmpty()) {
                                // This is the only place the adapter is created, and editCustomer
                                // updates it through this reference.
                                customerListAdapter = new CustomerListAdapter(CustomerListActivity.this, customerList);
                                rvCustomerList.setAdapter(customerListAdapter);
                                // Rows send their clicks to ItemClicked only after this listener
                                // is set.
                                customerListAdapter.setClickListener(CustomerListActivity.this);
                            } else Toast.makeText(CustomerListActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(CustomerListActivity.this, "No Data Found", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(CustomerListActivity.this, commonResponse.getError(), Toast.LENGTH_SHORT).show();
                    }
                } else progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(retrofit2.Call<CustomerResponse> call, Throwable t) {
                // A network failure hides the spinner and shows no message.
                progressBar.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void ItemClicked(View v, int position) {
        // Only the edit icon is handled; any other view id reported by the adapter is ignored.
        if (v.getId() == R.id.imgEdit) {
            dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_add_new_customer);
            if (dialog != null)
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rbBankTransfer = dialog.findViewById(R.id.rbBankTransfer);
            rbCash = dialog.findViewById(R.id.rbCash);
            rbCheque = dialog.findViewById(R.id.rbCheque);
            rg = dialog.findViewById(R.id.rg);
            // Replaces the activity's progressBar field with the dialog's bar, so later show and
            // hide calls, including a later getCustomer, act on the dialog's bar.
            progressBar = dialog.findViewById(R.id.progressBar);
            btnSubmit = dialog.findViewById(R.id.btnSubmit);
            editCustomerName = dialog.findViewById(R.id.editCustomerName);
            editAddress = dialog.findViewById(R.id.editAddress);
            editMobileNo = dialog.findViewById(R.id.editMobileNo);
            editTotalAmount = dialog.findViewById(R.id.editTotalAmount);
            editCity = dialog.findViewById(R.id.editCity);
            txtDOB = dialog.findViewById(R.id.txtDOB);
            txtPaymentMode = dialog.findViewById(R.id.txtPaymentMode);
            txtFollowup_date = dialog.findViewById(R.id.txtFollowup_date);
            // The shared add-customer layout is reduced to name, mobile and address by hiding the
            // amount, date, payment-mode and radio-group views.
            editTotalAmount.setVisibility(View.GONE);
            txtDOB.setVisibility(View.GONE);
            txtFollowup_date.setVisibility(View.GONE);
            txtPaymentMode.setVisibility(View.GONE);
            rg.setVisibility(View.GONE);
            // The fields are prefilled from the row at the clicked position.
            editCustomerName.setText(customerList.get(position).getName());
            editMobileNo.setText(customerList.get(position).getMobile());
            editAddress.setText(customerList.get(position).getAddress());

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isValid()) {
                        // The list and position are read when Submit is pressed, so the id comes
                        // from whatever customerList holds at that moment.
                        editCustomer(customerList.get(position).getId());

                    }
                }
            });


            dialog.show();
        }

    }

    /**
     * Sends the name, mobile and address that isValid stored, the user id, an empty string and the
     * customer id. Submit stays disabled until the callback answers, which blocks a second submit
     * while the request runs.
     */
    public void editCustomer(String customerId) {
        btnSubmit.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        retrofit2.Call<CustomerResponse> responseCall = RestClient.getClient().editCustomer(customerName,
                this.mobile, this.address, ProfileManager.getUserProfile().getId(),
                "", customerId);
        responseCall.enqueue(new retrofit2.Callback<CustomerResponse>() {
            @Override
            public void onResponse(retrofit2.Call<CustomerResponse> call, Response<CustomerResponse> response) {
                Log.d("Home", "Status Code = " + response.code());
                if (response.isSuccessful()) {
                    btnSubmit.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    // The dialog closes on any 2xx status before the success flag is checked, so a
                    // server-reported error appears after the dialog is gone.
                    dialog.dismiss();
                    commonResponse = response.body();
                    if (commonResponse.getSuccess()) {
                        // The server returns the whole list, which is set on both this field and
                        // the adapter's field so that row positions and ItemClicked indexes keep
                        // matching; notifyDataSetChanged then redraws every row.
                        customerList = commonResponse.getResponse();
                        customerListAdapter.customerList = customerList;
                        customerListAdapter.notifyDataSetChanged();
                        // Caches the updated response through PrefManager.
                        PrefManager.getInstance().saveCustomer(commonResponse);
                    } else {
                        showMessage(commonResponse.getError());
                    }
                } else {
                    // On a non-2xx status the dialog stays open with Submit re-enabled, so the
                    // user can retry with the same input.
                    btnSubmit.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(CustomerListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(retrofit2.Call<CustomerResponse> call, Throwable t) {
                // A network failure also leaves the dialog open for a retry.
                btnSubmit.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(CustomerListActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Trims each field and stores it before checking, so input made only of spaces counts as
     * empty. Checks run in the order name, mobile, address; the first empty field shows its
     * message and returns false, for example an empty name with an empty mobile reports only the
     * name.
     */
    public boolean isValid() {
        customerName = editCustomerName.getText().toString().trim();
        this.mobile = editMobileNo.getText().toString().trim();
        this.address = editAddress.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            showMessage("Enter customer Name");
            return false;
        } else if (TextUtils.isEmpty(mobile)) {
            showMessage("Enter mobile");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            showMessage("Enter address");
            return false;
        }
        return true;
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * When parsing fails, the exception's stack trace is printed and the empty string set before
     * the try is returned.
     */
    private String parseDateToddMMyyyy(String time) {
        String outputPattern = "yyyy-mm-dd";
        String inputPattern = "dd-mm-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = "";
        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return str;
    }
}
