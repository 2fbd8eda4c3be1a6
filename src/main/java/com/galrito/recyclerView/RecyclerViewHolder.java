package com.galrito.recyclerView;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a RecyclerAdapter row with view lookup (kept per id) and setters.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /** The view found for each id, looked up once per holder. */
    private final SparseArray<View> views = new SparseArray<>();

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int viewId) {
        // A missing id is stored as null and looked up again next time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: a wrong V throws ClassCastException at the caller.
        return (V) view;
    }

    public RecyclerViewHolder setText(int viewId, CharSequence text) {
        ((TextView) findViewById(viewId)).setText(text);
        return this;
    }

    public RecyclerViewHolder setClickListener(int viewId, View.OnClickListener listener) {
        // The id must exist in itemView, or this throws a NullPointerException.
        findViewById(viewId).setOnClickListener(listener);
        return this;
    }

    public View getItemView() {
        return itemView;
    }
}
