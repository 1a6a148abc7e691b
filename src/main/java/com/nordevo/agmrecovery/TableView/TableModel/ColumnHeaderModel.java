/*
 * Holds one column header's text, which ColumnHeaderViewHolder shows as given.
 */
package com.nordevo.agmrecovery.TableView.TableModel;

public class ColumnHeaderModel {
    private String mData;

    public ColumnHeaderModel(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
