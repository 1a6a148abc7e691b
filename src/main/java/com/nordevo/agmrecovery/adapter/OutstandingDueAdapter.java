package com.nordevo.agmrecovery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.TableView.Holder.CellViewHolder;
import com.nordevo.agmrecovery.TableView.Holder.ColumnHeaderViewHolder;
import com.nordevo.agmrecovery.TableView.Holder.RowHeaderViewHolder;
import com.nordevo.agmrecovery.TableView.OutStandingDueTableViewModel;
import com.nordevo.agmrecovery.TableView.TableModel.CellModel;
import com.nordevo.agmrecovery.TableView.TableModel.ColumnHeaderModel;
import com.nordevo.agmrecovery.TableView.TableModel.RowHeaderModel;
import com.nordevo.agmrecovery.model.outStandingDue.DueCustomerList;

import java.util.List;

/**
 * Feeds a TableView from DueCustomerList items through OutStandingDueTableViewModel.
 */
public class OutstandingDueAdapter extends AbstractTableAdapter<ColumnHeaderModel, RowHeaderModel, CellModel> {

    private OutStandingDueTableViewModel outStandingDueTableViewModel;

    public OutstandingDueAdapter(Context p_jContext) {
        super(p_jContext);
        outStandingDueTableViewModel = new OutStandingDueTableViewModel();
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_cell_layout, parent, false);
        return new CellViewHolder(layout);
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object value, int column_pos, int row_pos) {
        if (holder instanceof CellViewHolder)
            ((CellViewHolder) holder).setCellModel((CellModel) value, column_pos);
    }

    @Override
    public AbstractSorterViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_column_header_layout, parent, false);
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object value, int position) {
        ((ColumnHeaderViewHolder) holder).setColumnHeaderModel((ColumnHeaderModel) value, position);
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.tableview_row_header_layout, parent, false);
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object value, int position) {
        ((RowHeaderViewHolder) holder).row_header_textview.setText(((RowHeaderModel) value).getData());
    }

    @Override
    public View onCreateCornerView() {
        return LayoutInflater.from(mContext).inflate(R.layout.tableview_corner_layout, null, false);
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCellItemViewType(int column_position) {
        return outStandingDueTableViewModel.getCellItemViewType(column_position);
    }

    public void setUserList(List<DueCustomerList> data) {
        outStandingDueTableViewModel.generateListForTableView(data);
        setAllItems(outStandingDueTableViewModel.getColumHeaderModeList(), outStandingDueTableViewModel.getRowHeaderModelList(), outStandingDueTableViewModel.getCellModelList());
    }
}
