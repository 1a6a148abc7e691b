/*
 * Lets the agent open the ledger in one of two ways: two date fields filled through a date picker,
 * or a customer picked from a searchable list that is fetched when the screen opens. Dates are
 * shown as dd-MM-yyyy and are converted to yyyy-MM-dd only when the date-range button is pressed.
 * Picking a customer stores the id and name that the customer-ledger button passes on. Each button
 * checks only its own input and shows a short toast when that input is missing.
 */
package com.nordevo.agmrecovery.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.customDialog.SimpleSearchDialogCompat;
import com.nordevo.agmrecovery.customDialog.interfaces.BaseSearchDialogCompat;
import com.nordevo.agmrecovery.customDialog.interfaces.SearchResultListener;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.customer.Customer;
import com.nordevo.agmrecovery.model.customer.CustomerResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens the ledger by a date range (DateRangeActivity) or by a customer (CustomerDetailActivity).
 */
public class LedgerActivity extends BaseActivity {

    TextView txtDateFrom, txtDateTo, txtCustomerName;
    ProgressBar progressBar;
    /**
     * Starts empty and is replaced, not added to, when getCustomer's reply holds customers. The
     * search dialog takes whatever list this field holds at the moment the name field is tapped.
     */
    ArrayList<Customer> customerList = new ArrayList<>();
    /**
     * Both stay null until a customer is picked in the dialog. The customer-ledger button checks
     * customerId alone.
     */
    String customerId, customerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger);
        txtDateFrom = findViewById(R.id.txtDateFrom);
        txtDateTo = findViewById(R.id.txtDateTo);
        txtCustomerName = findViewById(R.id.txtCustomerName);
        progressBar = findViewById(R.id.progressBar);
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(txtDateFrom);
            }
        });
        txtDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(txtDateTo);
            }
        });
        txtCustomerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provideCustomerDialog();
            }
        });
        findViewById(R.id.btnDateRange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields go through toServerDate, so a field that still holds its initial
                // text, or anything not in dd-MM-yyyy, comes back empty and stops the start.
                String dateFrom = toServerDate(txtDateFrom.getText().toString());
                String dateTo = toServerDate(txtDateTo.getText().toString());
                if (dateFrom.isEmpty() || dateTo.isEmpty()) {
                    showMessage("Please select dates");
                } else {
                    startActivity(new Intent(LedgerActivity.this, DateRangeActivity.class)
                            .putExtra("dateFrom", dateFrom).putExtra("dateTo", dateTo));
                }
            }
        });
        findViewById(R.id.btnCustomerLedger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (customerId == null) {
                    showMessage("Please select customer");
                } else {
                    startActivity(new Intent(LedgerActivity.this, CustomerDetailActivity.class)
                            .putExtra("customerId", customerId).putExtra("customerName", customerName));
                }
            }
        });
        // Called last, after progressBar is found, because getCustomer shows the progress bar at
        // once.
        getCustomer();
    }

    /**
     * Shows the picked day in the field as dd-MM-yyyy.
     */
    void pickDate(final TextView field) {
        // Used only to open the picker on today's day.
        final Calendar c = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // DatePicker gives a zero-based month, which is what Calendar.set expects, so it
                // passes through unchanged. The MM pattern then prints it one-based; for example,
                // month index 0 shows as 01.
                picked.set(year, monthOfYear, dayOfMonth);
                field.setText(new SimpleDateFormat("dd-MM-yyyy").format(picked.getTime()));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * dd-MM-yyyy to the backend's yyyy-MM-dd; "" when the field holds no date.
     */
    String toServerDate(String date) {
        try {
            // Parses day, month and year from the shown text and writes the same day back with the
            // year first. Text that does not parse raises ParseException, which turns into the
            // empty result the button checks for.
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("dd-MM-yyyy").parse(date));
        } catch (ParseException e) {
            return "";
        }
    }

    void provideCustomerDialog() {
        // A null filter makes the dialog filter by title, and Customer gives its name as the
        // title. The pick puts the title in the field and keeps the id and name for the
        // customer-ledger button.
        new SimpleSearchDialogCompat(this, "Search...", getString(R.string.selectCustomer), null, customerList, new SearchResultListener<Customer>() {
            @Override
            public void onSelected(BaseSearchDialogCompat dialog, Customer customer, int position) {
                txtCustomerName.setText(customer.getTitle());
                customerId = customer.getId();
                customerName = customer.getName();
                dialog.dismiss();
            }
        }).show();
    }

    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void getCustomer() {
        progressBar.setVisibility(View.VISIBLE);
        // Asks for the customers of the logged-in agent, using the profile id saved at login.
        // Retrofit delivers the reply on the main thread, so the callbacks can touch the views
        // directly.
        RestClient.getClient().getCustomer(ProfileManager.getUserProfile().getId()).enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                Log.d("Ledger", "Status Code = " + response.code());
                progressBar.setVisibility(View.GONE);
                // A non-2xx reply only hides the progress bar and shows no message.
                if (response.isSuccessful()) {
                    CustomerResponse customerResponse = response.body();
                    if (customerResponse.getSuccess()) {
                        // An empty list leaves customerList as it was.
                        if (!customerResponse.getResponse().isEmpty()) {
                            customerList = customerResponse.getResponse();
                        } else {
                            showMessage("No Data Found");
                        }
                    } else {
                        showMessage(customerResponse.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t) {
                // A network failure only hides the progress bar; there is no message and the list
                // is unchanged.
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
