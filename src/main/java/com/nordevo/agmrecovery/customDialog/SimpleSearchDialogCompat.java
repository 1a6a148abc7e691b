/*
 * Supplies the layout for the search dialog and passes its title, hint and search views to the
 * base class, which handles filtering and selection.
 */
package com.nordevo.agmrecovery.customDialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.customDialog.interfaces.BaseSearchDialogCompat;
import com.nordevo.agmrecovery.customDialog.interfaces.SearchResultListener;
import com.nordevo.agmrecovery.customDialog.interfaces.Searchable;

import java.util.ArrayList;

/**
 * The search dialog in its plain layout: a title, the search box with a hint, and the list.
 */
public class SimpleSearchDialogCompat<T extends Searchable> extends BaseSearchDialogCompat<T> {

    private final String title;
    private final String searchHint;

    public SimpleSearchDialogCompat(Context context, String title, String searchHint, Filter filter, ArrayList<T> items, SearchResultListener<T> searchResultListener) {
        // A null filter here makes the base class filter by title.
        super(context, items, filter, searchResultListener);
        this.title = title;
        this.searchHint = searchHint;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls, and setUp must come after them,
        // since setUp attaches the text watcher and the list adapter to these views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        ((TextView) findViewById(R.id.txtSearchTitle)).setText(title);
        EditText searchBox = findViewById(R.id.editSearch);
        searchBox.setHint(searchHint);
        setUp(searchBox, findViewById(R.id.rvSearch));
    }
}
