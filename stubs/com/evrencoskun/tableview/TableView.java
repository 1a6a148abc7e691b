// Stand-in for the TableView library's TableView (com.evrencoskun.tableview), which can't be had here:
// a scrolling grid with the corner view, a row of column headers, and one row per row header with its
// cells, each made and bound through the adapter. A tap on a cell selects it and shadows its row header.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder.SelectionState;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds every header and cell view at once into a TableLayout inside nested scroll views, and
 * rebuilds them all on each showItems, where the library's TableView lays its parts out in
 * recycling RecyclerViews. A tap on a cell here only changes selection states and reaches no
 * listener, while the library can report cell clicks to a TableViewListener.
 */
public class TableView extends ScrollView implements ITableView {
    private final TableLayout table;
    private AbstractTableAdapter<?, ?, ?> adapter;
    private final List<AbstractViewHolder> rowHeaderHolders = new ArrayList<>();
    private final List<List<AbstractViewHolder>> cellHolders = new ArrayList<>();

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        table = new TableLayout(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        horizontal.addView(table);
        addView(horizontal);
    }

    public void setAdapter(AbstractTableAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
        adapter.setTableView(this);
    }

    @Override
    public void showItems(List<?> columnHeaders, List<?> rowHeaders, List<? extends List<?>> cells) {
        table.removeAllViews();
        rowHeaderHolders.clear();
        cellHolders.clear();

        TableRow header = new TableRow(getContext());
        header.addView(adapter.onCreateCornerView());
        for (int c = 0; c < columnHeaders.size(); c++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columnHeaders.get(c), c);
            header.addView(holder.itemView);
        }
        table.addView(header);

        for (int r = 0; r < rowHeaders.size(); r++) {
            TableRow row = new TableRow(getContext());
            AbstractViewHolder rowHeader = adapter.onCreateRowHeaderViewHolder(row, adapter.getRowHeaderItemViewType(r));
            adapter.onBindRowHeaderViewHolder(rowHeader, rowHeaders.get(r), r);
            row.addView(rowHeader.itemView);
            rowHeaderHolders.add(rowHeader);

            List<AbstractViewHolder> rowCells = new ArrayList<>();
            List<?> values = cells.get(r);
            for (int c = 0; c < values.size(); c++) {
                AbstractViewHolder cell = adapter.onCreateCellViewHolder(row, adapter.getCellItemViewType(c));
                adapter.onBindCellViewHolder(cell, values.get(c), c, r);
                final int rowPosition = r, columnPosition = c;
                cell.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectCell(columnPosition, rowPosition);
                    }
                });
                row.addView(cell.itemView);
                rowCells.add(cell);
            }
            cellHolders.add(rowCells);
            table.addView(row);
        }
        selectCell(-1, -1);
    }

    /** Selects one cell and shadows its row header; everything else is unselected (-1, -1: nothing). */
    private void selectCell(int column, int row) {
        for (int r = 0; r < cellHolders.size(); r++) {
            rowHeaderHolders.get(r).setSelected(r == row ? SelectionState.SHADOWED : SelectionState.UNSELECTED);
            for (int c = 0; c < cellHolders.get(r).size(); c++)
                cellHolders.get(r).get(c).setSelected(r == row && c == column ? SelectionState.SELECTED : SelectionState.UNSELECTED);
        }
    }
}
