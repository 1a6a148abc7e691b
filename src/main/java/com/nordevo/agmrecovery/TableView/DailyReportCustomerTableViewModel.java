/*
 * Turns daily-report Response records into the three lists a table view reads: seven fixed column
 * headers, one row of seven cells per record, and row headers numbered from 1.
 * generateListForTableView builds all three and stores them in fields. The getters only return
 * those fields, so they are null until it has run. Each row's cells are added in header order, so
 * the k-th cell sits under the k-th header.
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

public class DailyReportCustomerTableViewModel {

    // Constant for different cell view type
    public static final int MONEY_TYPE = 0;
    public static final int GENDER_TYPE = 0;
    String parsedDate;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<List<CellModel>> mCellModelList;
    private List<RowHeaderModel> mRowHeaderModelList;

    public DailyReportCustomerTableViewModel() {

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

            // Ids pair a column prefix with the row index. The prefixes run from 2 to 8 across the
            // seven cells, so row 0's name cell is "2-0" and row 3's remarks cell is "8-3".
            CellModel cell = new CellModel("2-" + i, response.getName());
            cellList.add(cell);


            // Total amount and collection pass through Integer.valueOf, so these two cells hold
            // Integer objects; the due amount below is stored exactly as its getter returns it.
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

            // Labels are 1-based, so the row at index 0 is shown as "1".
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
        // Sized from the same list as the cells, so there is one row header per cell row. An empty
        // list gives empty cell and row-header lists but still all seven column headers.
        mRowHeaderModelList = createRowHeaderList(customerLists.size());
    }


    /**
     * Reads year-month-day, a literal T, the time and a numeric zone offset such as +0530, then
     * prints two-digit day, short month name and four-digit year joined by hyphens. Both formats
     * use the default locale and time zone, so the printed day follows the device's zone.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ssZ";
        String outputPattern = "dd-MMM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        // Reset first so that unparseable input returns an empty string rather than the result of
        // an earlier call.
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
     * Every index, 3 and 4 included, yields MONEY_TYPE, so all cells share one view type.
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
     * Case 0 falls through to default, so every index gets Gravity.CENTER.
     */
    public int getColumnTextAlign(int column) {
        switch (column) {
            case 0:

            default:
                return Gravity.CENTER;
        }
    }
}
