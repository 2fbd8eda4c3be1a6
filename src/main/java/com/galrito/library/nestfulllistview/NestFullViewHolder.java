package com.galrito.library.nestfulllistview;

import android.view.View;
import android.widget.TextView;

/**
 * Views of one NestFull item.
 */
public class NestFullViewHolder {
    private final View mItemView;

    public NestFullViewHolder(View itemView) {
        mItemView = itemView;
    }

    /**
     * Searches on every call; the cast is unchecked, so a wrong V fails at the caller.
     */
    public <V extends View> V getView(int viewId) {
        return mItemView.findViewById(viewId);
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }
}
