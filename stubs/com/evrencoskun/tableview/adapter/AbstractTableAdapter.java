// Stand-in for the TableView library's AbstractTableAdapter (com.evrencoskun.tableview.adapter), which
// can't be had here: holds the table's items and makes and binds its views for the TableView.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

/**
 * Keeps the three lists as given and has the whole table redrawn through showItems once both the
 * items and a table view are set, where the library's adapter hands the items to separate
 * RecyclerView adapters for the cells and the headers.
 */
public abstract class AbstractTableAdapter<CH, RH, C> {
    protected Context mContext;
    private ITableView mTableView;
    private List<CH> mColumnHeaderItems;
    private List<RH> mRowHeaderItems;
    private List<List<C>> mCellItems;

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public ITableView getTableView() {
        return mTableView;
    }

    /** Called by the TableView the adapter is set on; shows the items already given. */
    public void setTableView(ITableView tableView) {
        mTableView = tableView;
        if (mCellItems != null)
            mTableView.showItems(mColumnHeaderItems, mRowHeaderItems, mCellItems);
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems;
        mRowHeaderItems = rowHeaderItems;
        mCellItems = cellItems;
        if (mTableView != null)
            mTableView.showItems(columnHeaderItems, rowHeaderItems, cellItems);
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object value, int columnPosition, int rowPosition);

    public abstract AbstractSorterViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object value, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object value, int rowPosition);

    public abstract View onCreateCornerView();

    public abstract int getColumnHeaderItemViewType(int columnPosition);

    public abstract int getRowHeaderItemViewType(int rowPosition);

    public abstract int getCellItemViewType(int columnPosition);
}
