// Stand-in for the TableView library's AbstractSorterViewHolder (com.evrencoskun.tableview.adapter
// .recyclerview.holder), which can't be had here: the column header holder (no sorting here).
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.view.View;

public abstract class AbstractSorterViewHolder extends AbstractViewHolder {

    public AbstractSorterViewHolder(View itemView) {
        super(itemView);
    }
}
