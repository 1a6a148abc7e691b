/*
 * Serves as the main menu screen: card and image taps open other screens, and one image opens a
 * dialog that collects a new customer and posts it to the server. On creation it binds views with
 * ButterKnife and sends the device's Firebase token with the logged-in user's id. The add-customer
 * flow runs in order: onImgAddCustomerClicked builds the dialog and stores its views in fields,
 * the submit button calls isValid, which copies the inputs into string fields, then addCustomer
 * sends those fields through RestClient and saves a successful reply via PrefManager. The dialog
 * views, input strings and paymentMode are shared fields, so each opening of the dialog replaces
 * them.
 */
package com.nordevo.agmrecovery.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.iid.FirebaseInstanceId;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.manager.PrefManager;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.CommonResponse;
import com.nordevo.agmrecovery.model.customer.CustomerResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen activity; its layout fields and click handlers are connected by
 * HomeActivity_ViewBinding when ButterKnife.bind runs in onCreate.
 */
public class HomeActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    AppBarLayout toolBar;
    @BindView(R.id.cardViewReceiptEntry)
    CardView cardViewReceiptEntry;
    @BindView(R.id.cardViewLedger)
    CardView cardViewLedger;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.cardViewOutstandingDue)
    CardView cardViewOutstandingDue;
    @BindView(R.id.cardViewNotification)
    CardView cardViewNotification;
    @BindView(R.id.imgAddCustomer)
    ImageView imgAddCustomer;
    @BindView(R.id.imgDailyReport)
    ImageView imgDailyReport;
    @BindView(R.id.imgEditCustomer)
    ImageView imgEditCustomer;

    /**
     * Views of the add-customer dialog; they stay null until onImgAddCustomerClicked builds the
     * dialog and looks them up, so isValid and addCustomer can only run after that.
     */
    RadioGroup rg;
    RadioButton rbCash, rbCheque, rbBankTransfer;
    Button btnSubmit;
    /**
     * Payment mode text sent with the customer; reset to Cash each time the dialog opens and
     * changed by the radio group listener.
     */
    String paymentMode;
    EditText editCustomerName, editMobileNo, editAddress, editCity;
    EditText editTotalAmount;

    Dialog dialog;
    TextView txtFollowup_date, txtDOB;
    ProgressBar progressBar;

    /**
     * Today's date, refreshed on each follow-up date tap and used as the date picker's initial
     * selection.
     */
    public int mYear;
    public int mDay;
    public int mMonth;

    /**
     * Trimmed inputs copied by isValid and read by addCustomer; followUpDate holds the reordered
     * date, or an empty string when parsing failed.
     */
    String address, city, customerName, mobile;
    String followUpDate, dob, totalAmount;

    /**
     * Last body returned by the add-customer call.
     */
    CustomerResponse commonResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Runs on every creation; getUserProfile must return a profile here because its id is read
        // directly.
        updateDeviceToken(FirebaseInstanceId.getInstance().getToken(), ProfileManager.getUserProfile().getId());

        // Wired by hand rather than with OnClick, so the binding class looks this view up only as
        // a field.
        imgDailyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(HomeActivity.this, DailyReportActivity.class));

            }
        });
    }




    @OnClick(R.id.cardViewReceiptEntry)
    public void onCardViewReceiptEntryClicked() {
        startActivity(new Intent(this, ReceiptEntryActivity.class));


    }

    @OnClick(R.id.cardViewLedger)
    public void onCardViewLedgerClicked() {
        startActivity(new Intent(this, LedgerActivity.class));
    }


    @OnClick(R.id.cardViewOutstandingDue)
    public void onCardViewOutstandingDueClicked() {
        startActivity(new Intent(this, OutstandingDueActivity.class));


    }

    @OnClick(R.id.cardViewNotification)
    public void onCardViewNotificationClicked() {
        startActivity(new Intent(this, NotificationActivity.class));


    }


    /**
     * Posts the customer fields set by isValid with the action "add". The submit button is
     * disabled and the progress bar shown until a response or failure arrives, which blocks a
     * second submission while one is pending. On HTTP success the dialog closes and the body's
     * success flag decides between saving the customer locally with its message and showing its
     * error; on an HTTP error or network failure the dialog stays open so the user can retry.
     */
    public void addCustomer() {
        btnSubmit.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);

        Call<CustomerResponse> call = RestClient.getClient().addCustomer(customerName, mobile, address,
                followUpDate, ProfileManager.getUserProfile().getId(), totalAmount, paymentMode, "add");
        call.enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response) {
                Log.d("Home", "Status Code = " + response.code());
                if (response.isSuccessful()) {
                    btnSubmit.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    dialog.dismiss();
                    commonResponse = response.body();
                    if (commonResponse.getSuccess()) {

                        PrefManager.getInstance().saveCustomer(commonResponse);
                        showMessage(commonResponse.getMessage());
                    } else {
                        showMessage(commonResponse.getError());
                    }
                } else {
                    btnSubmit.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(HomeActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t) {
                btnSubmit.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(HomeActivity.this, "Please try again", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Reads every input into the fields before checking any of them, then reports the first
     * missing value in the order name, mobile, address, amount, follow-up date with a toast and
     * returns false. The follow-up date is reordered first, so text that fails to parse becomes
     * empty here.
     */
    public boolean isValid() {
        customerName = editCustomerName.getText().toString().trim();
        mobile = editMobileNo.getText().toString().trim();
        address = editAddress.getText().toString().trim();
        followUpDate = txtFollowup_date.getText().toString();
        followUpDate = parseDateToddMMyyyy(followUpDate);
        totalAmount = editTotalAmount.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            showMessage("Enter customer Name");
            return false;
        }
        else if (TextUtils.isEmpty(mobile)) {
            showMessage("Enter mobile");
            return false;
        } else if (TextUtils.isEmpty(address)) {
            showMessage("Enter address");
            return false;
        } else if (TextUtils.isEmpty(totalAmount)) {
            showMessage("Enter Amount");
            return false;
        } else if (TextUtils.isEmpty(followUpDate) || TextUtils.isEmpty("Followup Date")) {
            showMessage("Please select Followup Date");
            return false;
        }
        return true;
    }

    public void showMessage(String message) {
        Toast.makeText(HomeActivity.this, message, Toast.LENGTH_SHORT).show();
    }


    /**
     * Splits hyphen-separated text into three fields and returns them as last-middle-first, also
     * hyphenated; the middle field passes through unchanged because both patterns use the same
     * letter for it. On text that does not match, it prints the stack trace and returns an empty
     * string instead of throwing.
     */
    private String parseDateToddMMyyyy(String time) {
        SimpleDateFormat inputPattern = new SimpleDateFormat("dd-mm-yyyy");
        SimpleDateFormat outputPattern = new SimpleDateFormat("yyyy-mm-dd");
        Date date = null;
        String str = null;
        try {
            date = inputPattern.parse(time);
            str = outputPattern.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // An empty result is what isValid treats as a missing follow-up date.
            str = "";
        }
        return str;

    }


    /**
     * Builds a fresh dialog on each tap and stores its views in the activity's fields, replacing
     * any from a previous dialog; it then wires the date picker, payment radio group and submit
     * button before showing it.
     */
    @OnClick(R.id.imgAddCustomer)
    public void onImgAddCustomerClicked() {

        dialog = new Dialog(HomeActivity.this);
        dialog.setContentView(R.layout.dialog_add_new_customer);
        if (dialog != null) {
            // Stretches the dialog to full width while its height follows the content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        rbBankTransfer = dialog.findViewById(R.id.rbBankTransfer);
        rbCash = dialog.findViewById(R.id.rbCash);
        rbCheque = dialog.findViewById(R.id.rbCheque);
        rg = dialog.findViewById(R.id.rg);
        progressBar = dialog.findViewById(R.id.progressBar);
        btnSubmit = dialog.findViewById(R.id.btnSubmit);
        editCustomerName = dialog.findViewById(R.id.editCustomerName);
        editAddress = dialog.findViewById(R.id.editAddress);
        editMobileNo = dialog.findViewById(R.id.editMobileNo);
        editTotalAmount = dialog.findViewById(R.id.editTotalAmount);
        editCity = dialog.findViewById(R.id.editCity);
        txtDOB = dialog.findViewById(R.id.txtDOB);
        txtFollowup_date = dialog.findViewById(R.id.txtFollowup_date);


        txtFollowup_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // Captured on every tap so the picker opens on today's date.
                mDay = c.get(Calendar.DAY_OF_MONTH);
                mMonth = c.get(Calendar.MONTH);
                mYear = c.get(Calendar.YEAR);


                DatePickerDialog datePickerDialog = new DatePickerDialog(HomeActivity.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {


                                try {
                                    SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");
                                    // The picker's monthOfYear counts from zero, hence the +1
                                    // before parsing with the one-based MM pattern.
                                    Date newDate = spf.parse(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);

                                    spf = new SimpleDateFormat("dd-MM-yyyy");
                                    // Formatting back through the same pattern pads day and month
                                    // to two digits, so day 5 with monthOfYear 2 becomes "05-03-"
                                    // followed by the year.
                                    String date = spf.format(newDate);

                                    // This text is what isValid later reads and passes to
                                    // parseDateToddMMyyyy.
                                    txtFollowup_date.setText(date);

                                } catch (Exception e) {

                                }


                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // Limits selection to the instant captured above or later, set after the dialog is
                // shown.
                datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());
            }
        });


        // Set before the listener is attached so a submit with no selection change sends Cash.
        paymentMode = "Cash";
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rbCash) {
                    paymentMode = "Cash";

                } else if (checkedId == R.id.rbCheque) {
                    paymentMode = "Cheque";
                } else if (checkedId == R.id.rbBankTransfer) {
                    paymentMode = "Bank Transfer";
                }
            }
        });

        // isValid both gates the request and fills the fields addCustomer sends.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    addCustomer();
                }
            }
        });

        dialog.show();
    }
    @OnClick(R.id.imgEditCustomer)
    public void onImgEditCustomerClicked() {

        startActivity(new Intent(this, CustomerListActivity.class));


    }

    /**
     * Sends the user id and token to the server; a successful reply is only logged, and a failure
     * shows a toast.
     */
    public void updateDeviceToken(String deviceToken, String userId){

        Call<CommonResponse> call = RestClient.getClient().updateDeviceToken(userId, deviceToken);
                call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                Log.d("LoginActivity", "Status Code = " + response.code());
                if (response.isSuccessful()) {
                    Log.d("", String.valueOf(response.body()));




                }

            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                // The callback can arrive after the activity has begun finishing, so the toast is
                // shown only when it has not.
                if (!isFinishing()) {
                    Toast.makeText(HomeActivity.this, "Login Failed...", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }



}
