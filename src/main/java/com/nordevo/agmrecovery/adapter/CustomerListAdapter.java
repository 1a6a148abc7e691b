/*
 * Lists customers by name and mobile number, and reports taps on each row's edit icon to a
 * listener set from outside. The adapter keeps no selection state: it passes only the bound
 * position to ClickListener.ItemClicked. The receiver can map that position back to a Customer
 * through the public customerList. Taps made before setClickListener is called, or after it is
 * given null, are ignored.
 */
package com.nordevo.agmrecovery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.model.customer.Customer;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.CustomerHolder> {

    Context context;
    /**
     * Public so a click receiver can turn a reported position back into a Customer; getItemCount
     * and onBindViewHolder read it directly.
     */
    public List<Customer> customerList;
    CustomerListAdapter.ClickListener clickListener;

    public CustomerListAdapter(Context context, List<Customer> customerList) {
        this.context = context;
        this.customerList = customerList;
    }

    @NonNull
    @Override
    public CustomerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer, null);
        return new CustomerHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerHolder holder, final int position) {
        holder.txtCustomerName.setText(customerList.get(position).getName());
        holder.txtMobile.setText(customerList.get(position).getMobile());

        // A new listener is attached on every bind, replacing the one a recycled holder carried.
        // The position it reports is the one captured when this bind ran.
        holder.imgEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, not at bind time, so a listener set
                // after binding still receives taps.
                if (clickListener != null) {
                    clickListener.ItemClicked(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    public class CustomerHolder extends RecyclerView.ViewHolder {

        TextView txtCustomerName, txtMobile;
        ImageView imgEdit;

        public CustomerHolder(@NonNull View itemView) {
            super(itemView);

            txtMobile = itemView.findViewById(R.id.txtMobile);
            txtCustomerName = itemView.findViewById(R.id.txtCustomerName);
            imgEdit = itemView.findViewById(R.id.imgEdit);
        }
    }

    /**
     * Can be called at any time; passing null stops taps from being delivered.
     */
    public void setClickListener(ClickListener listener) {
        clickListener = listener;
    }

    public interface ClickListener {
        void ItemClicked(View view, int itemPosition);
    }
}
