/*
 * Lets the signed-in user record a payment received from a customer and send it to the server. On
 * create it requests the user's customer list in the background and starts tracking the chosen
 * payment mode. Tapping the customer row opens a searchable picker over whatever list is held at
 * that moment, and a pick fills in the customer id and the amount due. Submitting runs isValid,
 * which reads the form into the string fields, and then addReceipt posts those fields with the
 * user id. Because the two methods share those fields, addReceipt depends on isValid having run
 * just before it.
 */
package com.nordevo.agmrecovery.activity;

import android.app.DatePickerDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.customDialog.SimpleSearchDialogCompat;
import com.nordevo.agmrecovery.customDialog.interfaces.BaseSearchDialogCompat;
import com.nordevo.agmrecovery.customDialog.interfaces.SearchResultListener;
import com.nordevo.agmrecovery.manager.PrefManager;
import com.nordevo.agmrecovery.manager.ProfileManager;
import com.nordevo.agmrecovery.model.CommonResponse;
import com.nordevo.agmrecovery.model.customer.Customer;
import com.nordevo.agmrecovery.model.customer.CustomerResponse;
import com.nordevo.agmrecovery.rest.RestClient;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReceiptEntryActivity extends BaseActivity
{


    @BindView(R.id.imgBack)
    ImageView imgBack;
    @BindView(R.id.toolBar)
    AppBarLayout toolBar;
    @BindView(R.id.rlCustomer)
    RelativeLayout rlCustomer;
    @BindView(R.id.editAmountDue)
    EditText editAmountDue;
    @BindView(R.id.editAmountReceived)
    EditText editAmountReceived;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.txtFollowup_date)
    TextView txtFollowupDate;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.txtCustomerName)
    TextView txtCustomerName;
    @BindView(R.id.txtPaymentMode)
    TextView txtPaymentMode;
    @BindView(R.id.rbCash)
    RadioButton rbCash;
    @BindView(R.id.rbCheque)
    RadioButton rbCheque;
    @BindView(R.id.rbBankTransfer)
    RadioButton rbBankTransfer;
    @BindView(R.id.rg)
    RadioGroup rg;


    CommonResponse commonResponse;
    /**
     * Starts empty in onCreate and is replaced, not filled, when the customer request succeeds, so
     * a picker opened before then is given the empty list.
     */
    ArrayList<Customer> customerList;
    CustomerResponse customerResponse;
    /**
     * Set to today each time the date text is tapped and used as the date picker's starting date.
     */
    public int mYear, mMonth, mDay;
    /**
     * Form values sent by addReceipt: the amounts and date come from isValid, customerId from the
     * picker and paymentMode from the radio listener; customerId stays null until a customer is
     * picked.
     */
    String amountDue,amountReceived,followupDate,customerId,paymentMode;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_entry);
        ButterKnife.bind(this);

        customerList = new ArrayList<>();
        getCustomer();

        // Cash is assumed up front because the listener below reports only changes, never the
        // initial check state.
        paymentMode="Cash";
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {

                if (checkedId == R.id.rbCash)
                {
                    paymentMode="Cash";

                }
                else if (checkedId == R.id.rbCheque)
                {
                    paymentMode="Cheque";

                }
                else if (checkedId == R.id.rbBankTransfer)
                {
                    paymentMode="Bank Transfer";

                }
            }
        });

    }


    void provideCustomerDialog()
    {
        // The picker gets the list reference held now; a selection shows the customer's title,
        // remembers its id, pre-fills amount due from the customer's total and closes the dialog.
        SimpleSearchDialogCompat defaultCompat = new SimpleSearchDialogCompat(this,"Search...", getString(R.string.selectCustomer), null, customerList, new SearchResultListener<Customer>()
        {
            @Override
            public void onSelected(BaseSearchDialogCompat dialog, Customer customer, int position)
            {
                txtCustomerName.setText(customer.getTitle());
                customerId=customer.getId();
                editAmountDue.setText(customer.getTotalAmount());
                dialog.dismiss();
            }
        });

        defaultCompat.show();
        defaultCompat.getSearchBox().setTypeface(Typeface.SERIF);
    }


    @OnClick(R.id.rlCustomer)
    public void onRlCustomerClicked()
    {
        provideCustomerDialog();
    }

    @OnClick(R.id.imgBack)
    public void onImgBackClicked()
    {
        finish();
    }

    @OnClick(R.id.btnSubmit)
    public void onBtnSubmitClicked()
    {
        // Validation also loads the string fields that addReceipt sends, so it must come first.
        if (isValid())
        {
            addReceipt();
        }
    }

    @OnClick(R.id.txtFollowup_date)
    public void onViewClicked()
    {
        // Get Current Date
        final Calendar c = Calendar.getInstance();
        // Today's date becomes both the picker's starting date and its lower limit below.
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mMonth = c.get(Calendar.MONTH);
        mYear = c.get(Calendar.YEAR);


        DatePickerDialog datePickerDialog = new DatePickerDialog(this,new DatePickerDialog.OnDateSetListener()
        {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // Any parse error is swallowed, which leaves the date text as it was.
                try
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    // Parsing and re-formatting zero-pads the parts, e.g. day 5 with month index 2
                    // becomes "05-03" followed by the four-digit year; monthOfYear counts from 0,
                    // hence the +1.
                    String formatedDate = sdf.format(sdf.parse(dayOfMonth +"-" + (monthOfYear + 1) + "-" + year));

                    txtFollowupDate.setText(formatedDate);
                }
                catch (Exception e)
                {

                }
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();

        // Days before today cannot be chosen.
        datePickerDialog.getDatePicker().setMinDate(c.getTimeInMillis());

    }


    public void showMessage(String msg)
    {
        Toast.makeText(ReceiptEntryActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks run in order and stop at the first failure, each showing its own message:
     * customer/amount due, then amount received, then follow-up date when part stays unpaid.
     */
    public boolean isValid()
    {
        amountDue = editAmountDue.getText().toString().trim();
        amountReceived = editAmountReceived.getText().toString().trim();
        followupDate = txtFollowupDate.getText().toString().trim();
        // Replaced by the reformatted text, or by "" when the text does not parse, for example
        // while the label still shows no picked date.
        followupDate = parseDateToddMMyyyy(followupDate);

        // Amount due is filled by picking a customer, so an empty value is reported as no customer
        // selected.
        if (amountDue.equalsIgnoreCase("")||amountDue.equalsIgnoreCase("Followup Date"))
        {
            showMessage("Please select customer");
            return false;
        }
        else
        {

            if (amountReceived.equalsIgnoreCase("")){
                showMessage("Enter amount received");
                return false;
            }
            else
            {
                // Text that is not a number, such as a lone ".", counts as no amount. A follow-up
                // date is needed only when part stays unpaid, e.g. due 1000 and received 600.
                try
                {
                    if(Double.parseDouble(amountDue) > Double.parseDouble(amountReceived))
                    {
                        // for remain payment
                        if (followupDate.equalsIgnoreCase("")||followupDate.equalsIgnoreCase("Followup Date"))
                        {
                            showMessage("Please select Followup Date");
                            return false;
                        }
                    }
                }
                catch (NumberFormatException e)
                {
                    // A non-numeric amount due also ends up here, with the same message.
                    showMessage("Enter amount received");
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Reformats the follow-up text from the input pattern to the output pattern using two
     * SimpleDateFormat instances with the default locale.
     */
    private String parseDateToddMMyyyy(String time)
    {
        String inputPattern = "dd-mm-yyyy";
        String outputPattern = "yyyy-mm-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try
        {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            // Failure yields "" rather than null, so callers can compare the result with
            // equalsIgnoreCase safely.
            str = "";
        }
        return str;
    }



    public void addReceipt()
    {

        // The button stays disabled and the spinner visible until a reply or failure arrives,
        // which blocks a second submit; every callback path below restores both.
        btnSubmit.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
        // The user id comes from the stored profile; the rest are the values isValid and the form
        // listeners just set.
        RestClient.getClient().addReceipt(ProfileManager.getUserProfile().getId(),customerId,amountDue,amountReceived,followupDate,paymentMode).enqueue(new Callback<CommonResponse>()
        {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
            {
                Log.d("Home", "Status Code = " + response.code());
                if (response.isSuccessful())
                {
                    btnSubmit.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    commonResponse = response.body();
                    if (commonResponse.getSuccess())
                    {
                        showMessage(commonResponse.getResponse());
                        // Success resets the visible form and the cached amounts and date, but
                        // customerId and paymentMode keep their last values.
                        txtCustomerName.setText(getString(R.string.selectCustomer));
                        editAmountDue.setText("");
                        editAmountReceived.setText("");
                        txtFollowupDate.setText(getString(R.string.followupDate));
                        amountDue="";
                        amountReceived="";
                        followupDate="";
                    }
                    else
                    {
                        // The server's error text is shown and the form is left as entered, so the
                        // user can correct it and resubmit.
                        showMessage(commonResponse.getError());
                    }
                }
                else
                {
                    btnSubmit.setEnabled(true);
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(ReceiptEntryActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t)
            {
                btnSubmit.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                Toast.makeText(ReceiptEntryActivity.this, "Please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }



    /**
     * Fetches the current user's customers, stores the whole response through PrefManager and
     * swaps in the returned list for the picker.
     */
    public void getCustomer()
    {

        RestClient.getClient().getCustomer(ProfileManager.getUserProfile().getId()).enqueue(new Callback<CustomerResponse>()
        {
            @Override
            public void onResponse(Call<CustomerResponse> call, Response<CustomerResponse> response)
            {
                Log.d("LoginActivity", "Status Code = " + response.code());
                if (response.isSuccessful())
                {
                    customerResponse = response.body();
                    if (customerResponse.getSuccess())
                    {
                        PrefManager.getInstance().saveCustomer(customerResponse);
                        if (customerResponse != null)
                        {
                            customerList = customerResponse.getResponse();

                        }
                    }
                    else
                    {
                        // A reply that reports no success shows the server's error; the list stays
                        // as it was.
                        showMessage(customerResponse.getError());
                    }
                }
            }

            @Override
            public void onFailure(Call<CustomerResponse> call, Throwable t)
            {
                // Network failures are only logged, so the picker keeps the empty list and the
                // user is not told.
                Log.d("Splash", t.toString());
            }
        });

    }
}
