/*
 * Feeds a daily report into a table view. setUserList hands the Response list to a
 * DailyReportTableViewModel, which builds column headers, row headers and a cell grid; all three
 * lists then go to the table in one setAllItems call. The table library calls the create and bind
 * methods below for each cell, column header, row header and the corner. Headers use a single view
 * type of 0, and cells use the one type the view model reports for column 0. The same view model
 * instance is reused on every setUserList call.
 */
package com.nordevo.agmrecovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.TableView.DailyReportTableViewModel;
import com.nordevo.agmrecovery.TableView.Holder.CellViewHolder;
import com.nordevo.agmrecovery.TableView.Holder.ColumnHeaderViewHolder;
import com.nordevo.agmrecovery.TableView.Holder.RowHeaderViewHolder;
import com.nordevo.agmrecovery.TableView.TableModel.CellModel;
import com.nordevo.agmrecovery.TableView.TableModel.ColumnHeaderModel;
import com.nordevo.agmrecovery.TableView.TableModel.RowHeaderModel;
import com.nordevo.agmrecovery.model.dailyReport.Response;

import java.util.List;

public class DailyReportCustomerAdapter extends AbstractTableAdapter<ColumnHeaderModel, RowHeaderModel, CellModel> {

    /**
     * Created once in the constructor and shared by getCellItemViewType and setUserList.
     */
    private DailyReportTableViewModel dailyReportTableViewModel;

    public DailyReportCustomerAdapter(Context p_jContext) {
        super(p_jContext);
        dailyReportTableViewModel = new DailyReportTableViewModel();
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Get cell xml layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_cell_layout, parent, false);

        // Create a Cell ViewHolder
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object value, int columnPosition, int rowPosition) {
        // The cast throws ClassCastException if the table holds anything other than a CellModel.
        // The instanceof check then skips binding when a different holder type arrives.
        CellModel cellModel = (CellModel) value;
        if (holder instanceof CellViewHolder)
            ((CellViewHolder) holder).setCellModel(cellModel, columnPosition);
    }

    @Override
    public AbstractSorterViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_column_header_layout, parent, false);

        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object value, int position) {
        // Unlike the cell path, the holder is cast without a check, so every column header holder
        // has to come from onCreateColumnHeaderViewHolder.
        ColumnHeaderModel columnHeaderModel = (ColumnHeaderModel) value;
        ((ColumnHeaderViewHolder) holder).setColumnHeaderModel(columnHeaderModel, position);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_row_header_layout, parent, false);

        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object value, int position) {
        // Only the row header's data string is shown; it is written straight into the holder's
        // public text view field.
        RowHeaderModel userModel = (RowHeaderModel) value;
        ((RowHeaderViewHolder) holder).row_header_textview.setText(userModel.getData());
    }

    @Override
    public View onCreateCornerView() {
        // Inflated without a parent, so attaching the corner view is left to the caller of
        // onCreateCornerView.
        return LayoutInflater.from(mContext).inflate(R.layout.tableview_corner_layout, null, false);
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        // A constant 0 makes every column header share one view type, so header holders can be
        // reused across all columns.
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    /**
     * Every column gets the type the view model reports for column 0, so all cells share a single
     * view type.
     */
    @Override
    public int getCellItemViewType(int columnPosition) {
        return dailyReportTableViewModel.getCellItemViewType(0);
    }

    public void setUserList(List<Response> data) {
        // Must run before the getters on the next line, so that setAllItems receives the lists
        // built from data and not lists left from an earlier call.
        dailyReportTableViewModel.generateListForTableView(data);

        setAllItems(dailyReportTableViewModel.getColumHeaderModeList(), dailyReportTableViewModel.getRowHeaderModelList(), dailyReportTableViewModel.getCellModelList());
    }
}
