/*
 * Callback that receives the list of items remaining after a filter.
 */
package com.nordevo.agmrecovery.customDialog.interfaces;

import java.util.ArrayList;

public interface FilterResultListener<T> {

    void onFilter(ArrayList<T> filteredItemList);

}
