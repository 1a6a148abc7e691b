/*
 * Keeps two lists: the full item list, held by the filter, and shownItems, which is what the list
 * view currently shows. With the default filter, each keystroke filters the full list, never the
 * last result. The result replaces shownItems, the adapter is told the data changed, and the list
 * scrolls back to the top. Tapping a row hands the listener that row's item from shownItems. A
 * subclass must call setUp after its layout is set and before anything is typed.
 */
package com.nordevo.agmrecovery.customDialog.interfaces;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * A dialog that lists items by title and filters them as the user types. Subclasses give the
 * layout and hand its search box and list to setUp. Without a filter of its own, the dialog keeps
 * the items whose title contains the typed text, ignoring case.
 */
public abstract class BaseSearchDialogCompat<T extends Searchable> extends AppCompatDialog
        implements FilterResultListener<T>, OnPerformFilterListener {

    private final Filter filter;
    private final SearchResultListener<T> searchResultListener;
    private ArrayList<T> shownItems;
    private EditText searchBox;
    private RecyclerView recyclerView;

    public BaseSearchDialogCompat(Context context, ArrayList<T> items, Filter filter, SearchResultListener<T> searchResultListener) {
        super(context);
        // A window feature must be requested before content is set, so it happens here, ahead of
        // the subclass's setContentView in onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        this.shownItems = items;
        // The default filter gets this dialog as both of its listeners, so its result comes back
        // through onFilter and then doAfterFiltering.
        this.filter = filter != null ? filter : new TitleFilter<>(items, this, this);
        this.searchResultListener = searchResultListener;
    }

    protected void setUp(EditText searchBox, RecyclerView recyclerView) {
        this.searchBox = searchBox;
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TitleAdapter());
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including clearing the box. Empty text matches every item
                // whose title is not null, which brings the full list back.
                filter.filter(s.toString());
            }
        });
    }

    /**
     * Returns null until setUp has run.
     */
    public EditText getSearchBox() {
        return searchBox;
    }

    @Override
    public void onFilter(ArrayList<T> filteredItemList) {
        shownItems = filteredItemList;
        // Filter calls publishResults on the thread that called filter, which here is the UI
        // thread via the text watcher, so the adapter can be notified directly.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void doBeforeFiltering() {
        // Runs on the filter's worker thread; the list is left as it is until the result comes.
    }

    @Override
    public void doAfterFiltering() {
        recyclerView.scrollToPosition(0);
    }

    private class TitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(shownItems.get(position).getTitle());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so the item is the one
                    // now in that row. The position passed to the listener is within the filtered
                    // list, not the full one.
                    int position = holder.getAdapterPosition();
                    searchResultListener.onSelected(BaseSearchDialogCompat.this, shownItems.get(position), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return shownItems.size();
        }
    }

    /**
     * Keeps the items whose title contains the text, ignoring case. The listener is told before
     * the pass (on the worker thread) and after the result is handed on (on the calling thread).
     */
    private static class TitleFilter<T extends Searchable> extends Filter {

        private final ArrayList<T> items;
        private final FilterResultListener<T> filterResultListener;
        private final OnPerformFilterListener onPerformFilterListener;

        TitleFilter(ArrayList<T> items, FilterResultListener<T> filterResultListener, OnPerformFilterListener onPerformFilterListener) {
            this.items = items;
            this.filterResultListener = filterResultListener;
            this.onPerformFilterListener = onPerformFilterListener;
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            onPerformFilterListener.doBeforeFiltering();
            // Both sides are lower-cased with the default locale before contains. For example,
            // with titles Alpha and Beta, typing A keeps both, while typing ta keeps only Beta.
            String text = constraint == null ? "" : constraint.toString().toLowerCase(Locale.getDefault());
            ArrayList<T> kept = new ArrayList<>();
            for (T item : items) {
                String title = item.getTitle();
                // An item with a null title is never kept, even when the text is empty.
                if (title != null && title.toLowerCase(Locale.getDefault()).contains(text)) {
                    kept.add(item);
                }
            }
            FilterResults results = new FilterResults();
            results.values = kept;
            results.count = kept.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores an ArrayList of T in values.
            filterResultListener.onFilter((ArrayList<T>) results.values);
            onPerformFilterListener.doAfterFiltering();
        }
    }
}
