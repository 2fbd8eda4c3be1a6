package com.galrito.library.nestfulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridLayout;

/**
 * Non-scrolling grid of 3 equal columns: one child per item of the adapter.
 */
public class NestFullGridView extends GridLayout {
    private NestFullViewAdapter mAdapter;
    private OnGirdItemClickListener mListener;

    public NestFullGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fixed at 3; every fourth item starts a new row.
        setColumnCount(3);
    }

    public void setAdapter(NestFullViewAdapter adapter) {
        mAdapter = adapter;
        updateUI();
    }

    public void setOnItemClickListener(OnGirdItemClickListener listener) {
        mListener = listener;
    }

    /** Rebuilds every item from the adapter (e.g. after the data changed). */
    public void updateUI() {
        // Every item is recreated with no view reuse, so cost grows with the count.
        removeAllViews();
        // An adapter must be set first; a null data list gives no items.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // The position is fixed when the item is built; call updateUI() after the data
            // changes.
            final int pos = i;
            View item = mAdapter.createItem(this, i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(NestFullGridView.this, v, pos);
                    }
                }
            });
            item.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onLongItemClick(NestFullGridView.this, v, pos);
                    }
                    // Consumed so a long press does not also fire a click.
                    return true;
                }
            });
            // The params come from inflating with this grid as parent, so they are GridLayout
            // params.
            LayoutParams lp = (LayoutParams) item.getLayoutParams();
            // Weight 1 with width 0 splits the row into equal columns whatever the content width.
            lp.columnSpec = spec(UNDEFINED, 1f);
            lp.width = 0;
            addView(item, lp);
        }
    }

    public interface OnGirdItemClickListener {
        void onItemClick(NestFullGridView parent, View view, int position);

        void onLongItemClick(NestFullGridView parent, View view, int position);
    }
}
