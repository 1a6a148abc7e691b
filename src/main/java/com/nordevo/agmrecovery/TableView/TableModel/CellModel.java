package com.nordevo.agmrecovery.TableView.TableModel;

/**
 * One table cell: an id ("column-row") and the value it shows.
 */
public class CellModel {
    private String mId;
    private Object mData;

    public CellModel(String id, Object data) {
        mId = id;
        mData = data;
    }

    public Object getData() {
        return mData;
    }
}
