/*
 * Binds one table cell. setCellModel writes the cell's data as text, aligns it by column, and
 * resets the container width to wrap content. setSelected recolours the text whenever the table
 * reports a selection change. Both work on the two views that the constructor looks up once.
 */
package com.nordevo.agmrecovery.TableView.Holder;

import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.TableView.TableModel.CellModel;

public class CellViewHolder extends AbstractViewHolder {
    public final TextView cell_textview;
    public final LinearLayout cell_container;

    public CellViewHolder(View itemView) {
        super(itemView);

        cell_textview = itemView.findViewById(R.id.cell_data);
        cell_container = itemView.findViewById(R.id.cell_container);
    }

    /**
     * columnPosition indexes ColumnHeaderViewHolder.COLUMN_TEXT_ALIGNS, so it must be less than
     * that array's length or an ArrayIndexOutOfBoundsException is thrown. The horizontal alignment
     * from that table is OR-ed with vertical centring, so every cell stays vertically centred
     * whatever its column alignment.
     */
    public void setCellModel(CellModel cell, int columnPosition) {
        //Change alignment of textView
        cell_textview.setGravity(Gravity.CENTER_VERTICAL | ColumnHeaderViewHolder.COLUMN_TEXT_ALIGNS[columnPosition]);

        cell_textview.setText(String.valueOf(cell.getData()));


        // If your TableView should have auto-resize for cells, & your cell have different width.
        // This method is especially useful for restoring the relation between row and column.
        ViewGroup.LayoutParams layoutParams = cell_container.getLayoutParams();
        layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        cell_textview.requestLayout();
    }

    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        // The superclass call runs first so the library's own selection handling stays in place
        // before the text colour is overridden.
        super.setSelected(p_nSelectionState);

        // Only SELECTED gets the selected colour. UNSELECTED and any other state fall through to
        // the unselected colour, and the background is never changed here.
        if (p_nSelectionState == SelectionState.SELECTED) {
            cell_textview.setTextColor(ContextCompat.getColor(cell_textview.getContext(), R.color.selected_text_color));
        } else {
            cell_textview.setTextColor(ContextCompat.getColor(cell_textview.getContext(), R.color.unselected_text_color));
        }
    }
}
