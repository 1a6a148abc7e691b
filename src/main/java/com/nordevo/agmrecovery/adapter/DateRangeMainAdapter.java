/*
 * Shows a ledger grouped by date: each outer row holds a date, that date's total amount and a
 * nested list of the individual receipts. onBindViewHolder formats the date through
 * parseDateToddMMyyyy and gives that date's detail list to a fresh DateRangeAdapter. Each holder
 * gets its views from ButterKnife and its own vertical LinearLayoutManager when it is created, so
 * binding only has to swap the nested adapter.
 */
package com.nordevo.agmrecovery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.model.ledgerDatevise.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DateRangeMainAdapter extends RecyclerView.Adapter<DateRangeMainAdapter.DateRangeHolder> {

    Context context;
    List<Response> dateRangeResponseList;

    public DateRangeMainAdapter(Context context, List<Response> dateRangeResponseList) {
        this.context = context;
        this.dateRangeResponseList = dateRangeResponseList;
    }

    @NonNull
    @Override
    public DateRangeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_date_range_main, null);
        return new DateRangeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateRangeHolder holder, int position) {

        holder.txtAmount.setText("Rs. " + dateRangeResponseList.get(position).getTotalamount());
        // The raw date string goes through parseDateToddMMyyyy; if it cannot be parsed, the row
        // shows an empty date instead of failing.
        holder.txtDate.setText(parseDateToddMMyyyy(dateRangeResponseList.get(position).getDate()));

        // getCustomeramountdetails must not return null, because isEmpty is called on it directly.
        // A new inner adapter is built on every bind; a date without entries clears the one a
        // recycled row still holds.
        if (!dateRangeResponseList.get(position).getCustomeramountdetails().isEmpty()) {
            DateRangeAdapter dateRangeAdapter = new DateRangeAdapter(context,
                    dateRangeResponseList.get(position).getCustomeramountdetails());
            holder.rvDateRange.setAdapter(dateRangeAdapter);
        } else {
            holder.rvDateRange.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return dateRangeResponseList.size();
    }

    public class DateRangeHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.rvDateRange)
        RecyclerView rvDateRange;

        public DateRangeHolder(@NonNull View view) {
            super(view);
            // Fills the @BindView fields. It has to run first, because the lines after it call a
            // method on rvDateRange.
            ButterKnife.bind(this, view);

            // context is the outer adapter's field, reachable because DateRangeHolder is an inner,
            // non-static class. Each row needs its own layout manager, since one LayoutManager
            // cannot be attached to two RecyclerViews.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            rvDateRange.setLayoutManager(layoutManager);
        }
    }

    /**
     * Parses with inputFormat and renders with outputFormat, creating both formatters anew on each
     * call. On ParseException it prints the stack trace and returns the empty string it started
     * with.
     */
    private String parseDateToddMMyyyy(String date) {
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
