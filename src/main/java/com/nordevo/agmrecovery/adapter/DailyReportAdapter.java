/*
 * Renders a daily report as a numbered list with one row per Response, showing customer name,
 * total due prefixed by "Rs. ", remarks and follow-up date. The serial number comes from the row
 * position rather than from the data, so it runs 1, 2, 3 in list order. Rows are created in
 * onCreateViewHolder and filled in onBindViewHolder from the list passed to the constructor.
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
import com.nordevo.agmrecovery.model.dailyReport.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.DailyReportHolder> {

    Context context;
    List<Response> dailyReportList;

    public DailyReportAdapter(Context context, List<Response> dailyReportList) {
        this.context = context;
        this.dailyReportList = dailyReportList;
    }

    @NonNull
    @Override
    public DailyReportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_daily_report, null);
        return new DailyReportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyReportHolder holder, int position) {

        // Position is zero-based, so the first row shows "1". String.valueOf keeps setText from
        // treating the int as a string resource id.
        holder.txtSNo.setText(String.valueOf(position + 1));
        holder.txtCustomerName.setText(dailyReportList.get(position).getName());
        holder.txtAmount.setText("Rs. " + dailyReportList.get(position).getTotalDue());
        holder.txtRemark.setText(dailyReportList.get(position).getRemarks());
        // The follow-up date is shown exactly as returned; it does not go through
        // parseDateToddMMyyyy.
        holder.txtFolloupDate.setText(dailyReportList.get(position).getFollowupDate());
    }

    @Override
    public int getItemCount() {
        return dailyReportList.size();
    }

    public class DailyReportHolder extends RecyclerView.ViewHolder {


        TextView txtSNo, txtCustomerName, txtAmount, txtRemark, txtFolloupDate;
        RecyclerView rvDateRange;

        public DailyReportHolder(@NonNull View view) {
            super(view);

            txtSNo = view.findViewById(R.id.txtSNo);
            txtCustomerName = view.findViewById(R.id.txtCustomerName);
            txtAmount = view.findViewById(R.id.txtAmount);
            rvDateRange = view.findViewById(R.id.rvDateRange);
            txtFolloupDate = view.findViewById(R.id.txtFolloupDate);
            txtRemark = view.findViewById(R.id.txtRemark);
        }
    }

    /**
     * Returns outputFormat's rendering of the date parsed by inputFormat. When parsing throws
     * ParseException, it prints the stack trace and returns the empty string it started with.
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
