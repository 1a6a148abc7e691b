/*
 * Holds one row header's text, returned unchanged by getData.
 */
package com.nordevo.agmrecovery.TableView.TableModel;

public class RowHeaderModel {
    private String mData;

    public RowHeaderModel(String data) {
        mData = data;
    }

    public String getData() {
        return mData;
    }
}
