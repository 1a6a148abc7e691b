/*
 * Turns DueCustomerList records into table-view data: five fixed column headers, one five-cell row
 * per record with both dates reformatted, and row headers numbered from 1.
 * generateListForTableView fills the three fields the getters return, so they are null before it
 * runs. Cells are added in header order, so the k-th cell sits under the k-th header.
 */
package com.nordevo.agmrecovery.TableView;

import android.view.Gravity;

import com.nordevo.agmrecovery.TableView.TableModel.CellModel;
import com.nordevo.agmrecovery.TableView.TableModel.ColumnHeaderModel;
import com.nordevo.agmrecovery.TableView.TableModel.RowHeaderModel;
import com.nordevo.agmrecovery.model.outStandingDue.DueCustomerList;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DateRangeLadgerTableViewModel {

    // Constant for different cell view type
    public static final int MONEY_TYPE = 0;
    public static final int GENDER_TYPE = 0;
    String parsedDate;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<List<CellModel>> mCellModelList;
    private List<RowHeaderModel> mRowHeaderModelList;

    public DateRangeLadgerTableViewModel() {

    }

    private List<ColumnHeaderModel> createColumnHeaderModelList() {
        List<ColumnHeaderModel> list = new ArrayList<>();

        list.add(new ColumnHeaderModel("Date of Creation"));
        list.add(new ColumnHeaderModel("Customer Name"));
        list.add(new ColumnHeaderModel("Due Amount"));
        list.add(new ColumnHeaderModel("Payment Mode"));
        list.add(new ColumnHeaderModel("FollowUp Date"));

        return list;
    }

    private List<List<CellModel>> createCellModelList(List<DueCustomerList> customerLists) {
        List<List<CellModel>> list = new ArrayList<>();

        // Creation of the all Cell Model.
        for (int i = 0; i < customerLists.size(); i++) {

            DueCustomerList response = customerLists.get(i);

            List<CellModel> cellList = new ArrayList<>();

            // Ids pair a column prefix, 2 to 6 across the five cells, with the row index, so row
            // 0's first cell is "2-0". The creation time is read with hh, the 1–12 hour field.
            // Only the date reaches the cell, because the output pattern has no time.
            CellModel cell = new CellModel("2-" + i,parseDateToddMMyyyy(response.getCreatedOn(),"yyyy-M-dd hh:mm:ss"));
            cellList.add(cell);


            cell = new CellModel("3-" + i,response.getName());
            cellList.add(cell);

            // The Due Amount column is filled from getTotalAmount.
            cell = new CellModel("4-" + i, response.getTotalAmount());
            cellList.add(cell);

            cell = new CellModel("5-" + i, response.getPaymentMode());
            cellList.add(cell);



            // The follow-up date is read date-only, and M accepts one- or two-digit months. If
            // either date fails to parse, its cell gets an empty string and the row still has five
            // cells.
            cell = new CellModel("6-" + i, parseDateToddMMyyyy(response.getFollowupDate(),"yyyy-M-dd"));
            cellList.add(cell);

            list.add(cellList);

        }

        return list;
    }

    /**
     * Create a row header list.
     */
    private List<RowHeaderModel> createRowHeaderList(int size) {
        List<RowHeaderModel> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {

            RowHeaderModel header = new RowHeaderModel(String.valueOf(i + 1));
            list.add(header);

        }
        return list;
    }

    public List<ColumnHeaderModel> getColumHeaderModeList() {
        return mColumnHeaderModelList;
    }

    public List<RowHeaderModel> getRowHeaderModelList() {
        return mRowHeaderModelList;
    }

    public List<List<CellModel>> getCellModelList() {
        return mCellModelList;
    }


    public void generateListForTableView(List<DueCustomerList> customerLists) {
        mColumnHeaderModelList = createColumnHeaderModelList();
        mCellModelList = createCellModelList(customerLists);
        // One row header per record, matching the cell rows. An empty list still yields all five
        // column headers.
        mRowHeaderModelList = createRowHeaderList(customerLists.size());
    }


    /**
     * Reformats time from the given input pattern into two-digit day, short month name and
     * four-digit year, using the default locale and time zone. On a parse failure it prints the
     * stack trace and returns an empty string, because parsedDate is reset first.
     */
    public String parseDateToddMMyyyy(String time, String inputPattern) {
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        parsedDate = "";

        try {
            Date date = inputFormat.parse(time);
            parsedDate = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return parsedDate;
    }

    /**
     * Every index yields MONEY_TYPE, so all cells share one view type.
     */
    public int getCellItemViewType(int column) {
        switch (column) {
            case 3:

            case 4:
                return MONEY_TYPE;

            default:
                return MONEY_TYPE;
        }
    }

    public int getColumnTextAlign(int column) {
        switch (column) {
            case 0:

            default:
                return Gravity.CENTER;
        }
    }
}
