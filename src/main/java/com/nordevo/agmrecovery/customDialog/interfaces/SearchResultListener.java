/*
 * Callback that receives a selected item, its position, and the dialog it came from.
 */
package com.nordevo.agmrecovery.customDialog.interfaces;

public interface SearchResultListener<T> {

    void onSelected(BaseSearchDialogCompat dialog, T item, int position);

}
