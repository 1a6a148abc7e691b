// Stand-in for the TableView library's ITableView (com.evrencoskun.tableview), which can't be had here:
// the table an adapter draws into.
package com.evrencoskun.tableview;

import java.util.List;

public interface ITableView {
    /** Replaces what the table shows with these headers and rows of cells. */
    void showItems(List<?> columnHeaders, List<?> rowHeaders, List<? extends List<?>> cells);
}
