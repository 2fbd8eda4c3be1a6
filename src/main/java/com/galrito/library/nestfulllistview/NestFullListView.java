package com.galrito.library.nestfulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Non-scrolling vertical list (for use inside scrolling views): one child per item of the adapter.
 */
public class NestFullListView extends LinearLayout {
    private NestFullViewAdapter mAdapter;
    private OnItemClickListener mListener;

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Items stack top to bottom.
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullViewAdapter adapter) {
        mAdapter = adapter;
        updateUI();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Only setAdapter rebuilds the items; changed data needs setAdapter again.
     */
    private void updateUI() {
        removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // The position is captured at build time and goes stale if the data changes.
            final int pos = i;
            View item = mAdapter.createItem(this, i);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(NestFullListView.this, v, pos);
                    }
                }
            });
            item.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mListener != null) {
                        mListener.onLongItemClick(NestFullListView.this, v, pos);
                    }
                    // Consumed so a long press does not also fire a click.
                    return true;
                }
            });
            // The item keeps the layout params it was inflated with.
            addView(item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);

        void onLongItemClick(NestFullListView parent, View view, int position);
    }
}
