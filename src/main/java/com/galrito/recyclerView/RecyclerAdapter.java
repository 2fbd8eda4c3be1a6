package com.galrito.recyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrito.base.R;

import java.util.List;

/**
 * RecyclerView adapter over the caller's own list. While the list is empty it shows one row: the error row
 * after setLoadError(), else the empty view (setEmptyView) or the "暂无数据" row after setLoadEmpty().
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * Negative so they stay apart from the item types passed to getLayoutIdType.
     */
    private static final int VIEW_EMPTY = -1001;
    private static final int VIEW_ERROR = -1002;
    private static final int VIEW_EMPTY_VIEW = -1003;
    private static final int STATE_NONE = 0;
    private static final int STATE_EMPTY = 1;
    private static final int STATE_ERROR = 2;

    /**
     * The caller's own list, read live; each change must be followed by a notify call.
     */
    private final List<T> mData;
    private int mState = STATE_NONE;
    private View mEmptyView;
    private OnItemClickListener mItemClickListener;
    private OnErrorItemClickListener mErrorClickListener;

    public RecyclerAdapter(List<T> data) {
        mData = data;
        // a change that brings items clears the empty/error state
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only notifyDataSetChanged reaches onChanged; item range notifications leave the
                // state as it is.
                if (!mData.isEmpty()) {
                    mState = STATE_NONE;
                }
            }
        });
    }

    protected abstract void bindData(RecyclerViewHolder holder, T item, int position);

    protected abstract int getLayoutIdType(int viewType);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnErrorClickListener(OnErrorItemClickListener listener) {
        mErrorClickListener = listener;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setLoadEmpty() {
        mState = STATE_EMPTY;
        notifyDataSetChanged();
    }

    public void setLoadError() {
        mState = STATE_ERROR;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Data always wins over any empty or error state.
        if (!mData.isEmpty()) {
            return mData.size();
        }
        // One placeholder row when a state is set or an empty view is given, else no rows.
        return mState != STATE_NONE || mEmptyView != null ? 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (!mData.isEmpty()) {
            // Gives 0 for every row; a subclass needing more types overrides this and keeps the
            // empty-state branch.
            return super.getItemViewType(position);
        }
        // The error row takes precedence over the empty view.
        if (mState == STATE_ERROR) {
            return VIEW_ERROR;
        }
        return mEmptyView != null ? VIEW_EMPTY_VIEW : VIEW_EMPTY;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_EMPTY_VIEW) {
            // The same mEmptyView instance backs the holder, so it must not already have a parent.
            return new RecyclerViewHolder(mEmptyView);
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_EMPTY || viewType == VIEW_ERROR) {
            // The root of galrito_recycler_state must be a TextView; onBindViewHolder casts it.
            return new RecyclerViewHolder(inflater.inflate(R.layout.galrito_recycler_state, parent, false));
        }
        final RecyclerViewHolder holder = new RecyclerViewHolder(inflater.inflate(getLayoutIdType(viewType), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    // The position can be NO_POSITION (-1) while the row is being removed.
                    mItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == VIEW_EMPTY) {
            ((TextView) holder.itemView).setText("暂无数据");
            // The empty row is not clickable.
            holder.itemView.setOnClickListener(null);
        } else if (viewType == VIEW_ERROR) {
            ((TextView) holder.itemView).setText("加载失败，点击重试");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mErrorClickListener != null) {
                        mErrorClickListener.onErrorClick();
                    }
                }
            });
        } else if (viewType != VIEW_EMPTY_VIEW) {
            // The position indexes mData directly.
            bindData(holder, mData.get(position), position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnErrorItemClickListener {
        void onErrorClick();
    }
}
