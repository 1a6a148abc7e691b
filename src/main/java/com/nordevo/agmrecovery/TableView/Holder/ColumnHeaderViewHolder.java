/*
 * Binds one header cell of a sortable table. The constructor looks up the header's container and
 * text view once per holder. setColumnHeaderModel then sets the text and its gravity on each bind,
 * using the column's entry in COLUMN_TEXT_ALIGNS.
 */
package com.nordevo.agmrecovery.TableView.Holder;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.ITableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractSorterViewHolder;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.TableView.TableModel.ColumnHeaderModel;

public class ColumnHeaderViewHolder extends AbstractSorterViewHolder {
    /**
     * One gravity per column, for the headers and the cells below them; the tables have seven
     * columns at most, all centred.
     */
    public static final int[] COLUMN_TEXT_ALIGNS = {Gravity.CENTER, Gravity.CENTER, Gravity.CENTER,
            Gravity.CENTER, Gravity.CENTER, Gravity.CENTER, Gravity.CENTER};

    public final LinearLayout column_header_container;
    public final TextView column_header_textview;

    public ColumnHeaderViewHolder(View itemView, ITableView tableView) {
        super(itemView);
        column_header_container = itemView.findViewById(R.id.column_header_container);
        column_header_textview = itemView.findViewById(R.id.column_header_textView);
    }

    public void setColumnHeaderModel(ColumnHeaderModel columnHeaderModel, int columnPosition) {
        // columnPosition indexes a seven-entry array, so it must be 0 to 6. CENTER_VERTICAL is
        // ORed in, but CENTER already centres both ways, so every header ends up centred.
        column_header_textview.setGravity(Gravity.CENTER_VERTICAL | COLUMN_TEXT_ALIGNS[columnPosition]);
        column_header_textview.setText(columnHeaderModel.getData());
    }
}
