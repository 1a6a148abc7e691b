/*
 * Builds table-view data from daily-report Response records: seven fixed column headers, one
 * seven-cell row per record, and row headers counted from 1. generateListForTableView fills three
 * fields, and the getters hand those fields back. They stay null until that call has been made.
 * Cells in each row are added in header order, so a row's k-th cell lines up with the k-th header.
 */
package com.nordevo.agmrecovery.TableView;

import android.view.Gravity;

import com.nordevo.agmrecovery.TableView.TableModel.CellModel;
import com.nordevo.agmrecovery.TableView.TableModel.ColumnHeaderModel;
import com.nordevo.agmrecovery.TableView.TableModel.RowHeaderModel;
import com.nordevo.agmrecovery.model.dailyReport.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyReportTableViewModel {

    // Constant for different cell view type
    public static final int MONEY_TYPE = 0;
    public static final int GENDER_TYPE = 0;
    String parsedDate;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<List<CellModel>> mCellModelList;
    private List<RowHeaderModel> mRowHeaderModelList;

    public DailyReportTableViewModel() {

    }

    private List<ColumnHeaderModel> createColumnHeaderModelList() {
        List<ColumnHeaderModel> list = new ArrayList<>();

        list.add(new ColumnHeaderModel("Customer Name"));
        list.add(new ColumnHeaderModel("Total Amount Pending"));
        list.add(new ColumnHeaderModel("Amount Received"));
        list.add(new ColumnHeaderModel("Due Amount"));
        list.add(new ColumnHeaderModel("Payment Mode"));
        list.add(new ColumnHeaderModel("Followup Date"));
        list.add(new ColumnHeaderModel("Remarks"));

        return list;
    }

    private List<List<CellModel>> createCellModelList(List<Response> customerLists) {
        List<List<CellModel>> list = new ArrayList<>();

        // Creation of the all Cell Model.
        for (int i = 0; i < customerLists.size(); i++) {

            Response response = customerLists.get(i);

            List<CellModel> cellList = new ArrayList<>();

            // Each id joins a column prefix to the row index. The prefixes go from 2 to 8 across
            // the seven cells, so row 0's name cell is "2-0" and row 3's remarks cell is "8-3".
            CellModel cell = new CellModel("2-" + i, response.getName());
            cellList.add(cell);


            // Total amount and collection go through Integer.valueOf, so those cells hold Integer
            // objects; the due amount further down is stored as its getter returns it.
            cell = new CellModel("3-" + i, Integer.valueOf(response.getTotalAmount()));
            cellList.add(cell);

            cell = new CellModel("4-" + i, Integer.valueOf(response.getTotalCollection()));
            cellList.add(cell);

            cell = new CellModel("5-" + i, response.getTotalDue());
            cellList.add(cell);

            cell = new CellModel("6-" + i, response.getPaymentMode());
            cellList.add(cell);

            cell = new CellModel("7-" + i, response.getFollowupDate());
            cellList.add(cell);

            cell = new CellModel("8-" + i, response.getRemarks());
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

            // Labels start at 1, so index 0 is displayed as "1".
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


    public void generateListForTableView(List<Response> customerLists) {
        mColumnHeaderModelList = createColumnHeaderModelList();
        mCellModelList = createCellModelList(customerLists);
        // Counted from the same list as the cells, giving exactly one row header per cell row. An
        // empty list leaves cells and row headers empty but still yields the seven column headers.
        mRowHeaderModelList = createRowHeaderList(customerLists.size());
    }


    /**
     * Accepts year-month-day, a literal T, the time and a numeric zone offset such as +0530. It
     * then prints two-digit day, short month name and four-digit year joined by hyphens. Both
     * formats use the default locale and time zone, so the shown day follows the device's zone.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        // Cleared before parsing so that a string which fails to parse returns an empty string,
        // not an earlier call's result.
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
     * Every index, 3 and 4 among them, yields MONEY_TYPE, so all cells share one view type.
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

    /**
     * All columns share centered text.
     */
    public int getColumnTextAlign(int column) {
        // Case 0 falls through, so index 0 and any other index, even one out of range, take the
        // default branch.
        switch (column) {
            case 0:

            default:
                return Gravity.CENTER;
        }
    }
}
