/*
 * Shows a row's label and restyles it on each selection change. Selected and unselected rows keep
 * a white background with their own text colour. Any other state keeps the unselected text colour
 * on the shadow background colour.
 */
package com.nordevo.agmrecovery.TableView.Holder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.nordevo.agmrecovery.R;

public class RowHeaderViewHolder extends AbstractViewHolder {
    public final TextView row_header_textview;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);

        row_header_textview = itemView.findViewById(R.id.row_header_textview);
    }

    @Override
    public void setSelected(SelectionState p_nSelectionState) {
        super.setSelected(p_nSelectionState);

        // Both hold colour resource ids, not colour values; ContextCompat resolves them to actual
        // colours only after the branch has picked them.
        final int textColor;
        final int backgroundColor;

        if (p_nSelectionState == SelectionState.SELECTED) {
            textColor = R.color.selected_text_color;
            backgroundColor = R.color.white;
        } else if (p_nSelectionState == SelectionState.UNSELECTED) {
            textColor = R.color.unselected_text_color;
            backgroundColor = R.color.white;
        } else { // SHADOWED
            textColor = R.color.unselected_text_color;
            backgroundColor = R.color.shadow_background_color;
        }

        // The background is set on the whole item view, so the colour fills the header cell and
        // not just the text area.
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(),
                backgroundColor));
        row_header_textview.setTextColor(ContextCompat.getColor(row_header_textview.getContext(),
                textColor));
    }
}
