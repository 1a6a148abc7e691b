/*
 * Builds a daily report table: setUserList passes the Response list to its own
 * DailyReportTableViewModel, then sets the column header, row header and cell lists the model
 * produced with one setAllItems call. The table library then drives the create and bind methods
 * for cells, column headers, row headers and the corner view. Header view types are fixed at 0,
 * and cell view types follow the view model's answer for column 0. The view model is created once
 * in the constructor and reused for each new data set.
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

public class DailyReportNewAdapter extends AbstractTableAdapter<ColumnHeaderModel, RowHeaderModel, CellModel> {

    /**
     * Single instance owned by this adapter; setUserList fills it, and getCellItemViewType queries
     * it.
     */
    private DailyReportTableViewModel dailyReportTableViewModel;

    public DailyReportNewAdapter(Context p_jContext) {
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
        // A value that is not a CellModel makes this cast throw. A holder of another type is
        // skipped by the instanceof test instead of failing.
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
        // No instanceof test here, so any holder passed in has to be the ColumnHeaderViewHolder
        // built in onCreateColumnHeaderViewHolder, or the cast throws.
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
        // Shows only the row header's data string, set directly on the holder's text view field.
        RowHeaderModel userModel = (RowHeaderModel) value;
        ((RowHeaderViewHolder) holder).row_header_textview.setText(userModel.getData());
    }

    @Override
    public View onCreateCornerView() {
        // No parent is given, so the caller of onCreateCornerView is responsible for attaching the
        // inflated view.
        return LayoutInflater.from(mContext).inflate(R.layout.tableview_corner_layout, null, false);
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        // Returning 0 for every position gives all column headers, and likewise all row headers
        // below, one shared view type.
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCellItemViewType(int columnPosition) {
        // All columns ask for the type at column 0, so every cell uses the same view type.
        return dailyReportTableViewModel.getCellItemViewType(0);
    }

    public void setUserList(List<Response> data) {
        // Generating first is required, because the three getters read the lists this call builds
        // from data; calling them earlier would hand setAllItems the previous data.
        dailyReportTableViewModel.generateListForTableView(data);

        setAllItems(dailyReportTableViewModel.getColumHeaderModeList(), dailyReportTableViewModel.getRowHeaderModelList(), dailyReportTableViewModel.getCellModelList());
    }
}
