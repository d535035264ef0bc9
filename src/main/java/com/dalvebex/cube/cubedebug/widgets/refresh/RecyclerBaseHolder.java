/*
 * Base holder that registers itself as click and long-click handler on its item view and forwards
 * both events, with the adapter position, to one listener that the adapter installs.
 */
package com.dalvebex.cube.cubedebug.widgets.refresh;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseHolder<BEAN> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private OnItemClickAndLongClickListener mOnItemClickListener;
    protected View mItemView;

    public RecyclerBaseHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mItemView.setOnClickListener(this);
        mItemView.setOnLongClickListener(this);
    }

    public abstract void bindData(BEAN bean, int position);

    /**
     * 条目点击监听
     */
    @Override
    public void onClick(View v) {
        // Clicks that arrive while the holder has no adapter position, which getAdapterPosition
        // reports as a negative value, are dropped.
        if (mOnItemClickListener != null
                && getAdapterPosition() >= 0) {
            mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns false without a listener or a valid position, so the long press is not consumed;
        // otherwise the listener's answer decides.
        return mOnItemClickListener != null
                && getAdapterPosition() >= 0
                && mOnItemClickListener.onLongClick(v, getAdapterPosition());
    }

    public void setOnItemClickAndLongClickListener(OnItemClickAndLongClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickAndLongClickListener {
        void onItemClick(View v, int position);

        boolean onLongClick(View v, int position);
    }
}
