/*
 * Shows one row per received-amount entry of a customer, putting the entry's creation date and its
 * amount, prefixed with "Rs. ", into two text views. The RecyclerView asks getItemCount for the
 * size, creates holders through onCreateViewHolder and fills each one by position in
 * onBindViewHolder, all from the list given to the constructor.
 */
package com.nordevo.agmrecovery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.model.ledgerCustomervise.CustomerAmountDetails;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class CustomerDetailAdapter extends RecyclerView.Adapter<CustomerDetailAdapter.CustomerDetailHolder> {

    Context context;
    /**
     * Kept as the same list object the caller passed. Size and elements are read on every call, so
     * changes the caller makes show up only after the RecyclerView is notified.
     */
    List<CustomerAmountDetails> customerAmountDetailsList;

    public CustomerDetailAdapter(Context context, List<CustomerAmountDetails> customerAmountDetailsList) {
        this.context = context;
        this.customerAmountDetailsList = customerAmountDetailsList;
    }

    @NonNull
    @Override
    public CustomerDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_detail, null);
        return new CustomerDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerDetailHolder holder, int position) {
        // The created-on string is shown unchanged; it does not pass through parseDateToddMMyyyy.
        holder.txtDate.setText(customerAmountDetailsList.get(position).getCreatedOn());
        holder.txtAmount.setText("Rs. " + customerAmountDetailsList.get(position).getAmountReceived());
    }

    @Override
    public int getItemCount() {
        return customerAmountDetailsList.size();
    }

    public class CustomerDetailHolder extends RecyclerView.ViewHolder {

        TextView txtDate, txtAmount;

        public CustomerDetailHolder(@NonNull View view) {
            super(view);

            txtDate = view.findViewById(R.id.txtDate);
            txtAmount = view.findViewById(R.id.txtAmount);
        }
    }

    /**
     * Parses date with inputFormat and renders the result with outputFormat. If parsing throws
     * ParseException, the stack trace is printed and the initial empty string is returned instead
     * of an exception.
     */
    public String parseDateToddMMyyyy(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-mm-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-mm-yyyy");
        String parsedDate = "";
        try {
            parsedDate = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return parsedDate;
    }
}
