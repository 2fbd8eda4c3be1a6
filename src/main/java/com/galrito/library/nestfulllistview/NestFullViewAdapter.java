package com.galrito.library.nestfulllistview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter of NestFullListView / NestFullGridView: one item layout, the data, and onBind for each item.
 */
public abstract class NestFullViewAdapter<T> {
    private final int mItemLayoutId;
    private final List<T> mDatas;

    public NestFullViewAdapter(int itemLayoutId, List<T> datas) {
        mItemLayoutId = itemLayoutId;
        // The list is kept by reference; changes show only after the view rebuilds.
        mDatas = datas;
    }

    public abstract void onBind(int pos, T item, NestFullViewHolder holder);

    int getCount() {
        // A null list counts as zero items.
        return mDatas == null ? 0 : mDatas.size();
    }

    /** Inflates the item layout for pos and binds it. */
    View createItem(ViewGroup parent, int pos) {
        // Inflating with a parent gives the item that parent's type of layout params without
        // attaching it.
        View view = LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false);
        onBind(pos, mDatas.get(pos), new NestFullViewHolder(view));
        return view;
    }
}
