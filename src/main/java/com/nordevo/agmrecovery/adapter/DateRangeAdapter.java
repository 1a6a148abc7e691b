/*
 * Lists the individual receipts under one date, numbering them from 1 and showing each customer's
 * name and the amount received, prefixed by "Rs. ". DateRangeMainAdapter builds one of these for
 * each date row and sets it on that row's nested RecyclerView.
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
import com.nordevo.agmrecovery.model.ledgerDatevise.CustomerAmountDetails;

import java.util.List;

public class DateRangeAdapter extends RecyclerView.Adapter<DateRangeAdapter.DateRangeHolder> {

    Context context;
    /**
     * One Response's detail list from DateRangeMainAdapter, used as the same list object that was
     * passed in.
     */
    List<CustomerAmountDetails> customerAmountDetailsList;

    public DateRangeAdapter(Context context, List<CustomerAmountDetails> customerAmountDetailsList) {
        this.context = context;
        this.customerAmountDetailsList = customerAmountDetailsList;
    }

    @NonNull
    @Override
    public DateRangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_range, null);
        return new DateRangeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateRangeHolder holder, int position) {

        // Concatenating with "" turns the int into text, so setText does not read it as a string
        // resource id; the first row shows "1".
        holder.txtSNo.setText((position + 1) + "");
        holder.txtCustomerName.setText(customerAmountDetailsList.get(position).getName());
        holder.txtAmount.setText("Rs. " + customerAmountDetailsList.get(position).getAmountReceived());
    }

    @Override
    public int getItemCount() {
        return customerAmountDetailsList.size();
    }

    public class DateRangeHolder extends RecyclerView.ViewHolder {


        TextView txtSNo, txtCustomerName, txtAmount;
        RecyclerView rvDateRange;

        public DateRangeHolder(@NonNull View view) {
            super(view);

            txtSNo = view.findViewById(R.id.txtSNo);
            txtCustomerName = view.findViewById(R.id.txtCustomerName);
            txtAmount = view.findViewById(R.id.txtAmount);

            rvDateRange = view.findViewById(R.id.rvDateRange);
        }
    }
}
