/*
 * Builds table-view data from DueCustomerList records: five fixed column headers, a five-cell row
 * per record with creation and follow-up dates reformatted, and row headers counted from 1.
 * generateListForTableView sets the three fields the getters return. Those fields stay null until
 * that call is made. Each row's cells follow header order, so cell k lines up with header k.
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

public class OutStandingDueTableViewModel {

    // Constant for different cell view type
    public static final int MONEY_TYPE = 0;
    public static final int GENDER_TYPE = 0;
    String parsedDate;

    private List<ColumnHeaderModel> mColumnHeaderModelList;
    private List<List<CellModel>> mCellModelList;
    private List<RowHeaderModel> mRowHeaderModelList;

    public OutStandingDueTableViewModel() {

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

            // Each id joins a column prefix, 2 through 6 over the five cells, with the row index,
            // so row 0's first cell is "2-0". The creation time is parsed with hh, the 1–12 hour
            // field. The cell keeps only the date, since the output pattern has no time part.
            CellModel cell = new CellModel("2-" + i,parseDateToddMMyyyy(response.getCreatedOn(),"yyyy-M-dd hh:mm:ss"));
            cellList.add(cell);


            cell = new CellModel("3-" + i,response.getName());
            cellList.add(cell);

            // The Due Amount column takes its value from getTotalAmount.
            cell = new CellModel("4-" + i, response.getTotalAmount());
            cellList.add(cell);

            cell = new CellModel("5-" + i, response.getPaymentMode());
            cellList.add(cell);



            // The follow-up date has a date-only pattern, and M accepts one- or two-digit months.
            // A date that fails to parse leaves its cell as an empty string, and the row still
            // holds five cells.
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
        // One row header per record, the same count as the cell rows. An empty list still gives
        // all five column headers.
        mRowHeaderModelList = createRowHeaderList(customerLists.size());
    }


    /**
     * Parses time with the given input pattern and prints two-digit day, short month name and
     * four-digit year, both in the default locale and time zone. A parse failure prints the stack
     * trace and yields an empty string, since parsedDate is cleared beforehand.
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
