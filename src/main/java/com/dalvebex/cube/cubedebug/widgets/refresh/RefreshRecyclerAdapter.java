/*
 * Adapter that shows a list of BEAN items followed by one footer row holding the view given to
 * setFooterLayout. The final overrides of view type, id, create and bind map the last position to
 * the footer and every other position to an item, so subclasses only supply item holders and item
 * types. Each item holder gets the adapter as its click listener.
 */
package com.dalvebex.cube.cubedebug.widgets.refresh;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RefreshRecyclerAdapter<BEAN> extends RecyclerView.Adapter implements RecyclerBaseHolder.OnItemClickAndLongClickListener {

    private static final int ID_FOOTER = -102;
    /**
     * View type reserved for the footer, so subclass item types must differ from it.
     */
    private static final int TYPE_FOOTER = 102; // 类型

    private List<BEAN> mList;
    private View footerLayout;

    private void onBindItemViewHolder(RecyclerBaseHolder<BEAN> holder, int position) {
        holder.bindData(getItem(position), position);
    }

    /**
     * Wraps the shared footerLayout and ignores parent, so setFooterLayout must run before the
     * first footer holder is created.
     */
    private RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return new RecyclerView.ViewHolder(footerLayout) {
        };
    }

    /**
     * 添加数据
     */
    public void appendList(List<BEAN> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
    }

    /**
     * Returns null for positions outside the list, including the footer position.
     */
    public BEAN getItem(int p) {
        if (p >= 0 && p < mList.size()) {
            return mList.get(p);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int listCount = getListSize();
        // An empty list shows nothing, not even the footer; for 3 items the count is 4 and
        // position 3 is the footer.
        return listCount == 0 ? listCount : listCount + 1;
    }

    @Override
    public final long getItemId(int position) {
        // Final so the footer id cannot be overridden; subclasses supply item ids through
        // getListItemId.
        return getItemViewType(position) == TYPE_FOOTER ? ID_FOOTER : getListItemId(position);
    }

    public long getListItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public final int getItemViewType(int position) {
        // Only the last position is the footer, so every other position goes to
        // getListItemViewType for subclasses.
        return position == getItemCount() - 1 ? TYPE_FOOTER : getListItemViewType(position);
    }

    public int getListItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public List<BEAN> getList() {
        return mList;
    }

    public int getListSize() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer rows are not bound; their content changes through the footer view itself.
        if (getItemViewType(position) != TYPE_FOOTER) {
            // Every non-footer holder comes from onCreateItemViewHolder, so this cast holds.
            onBindItemViewHolder((RecyclerBaseHolder<BEAN>) holder, position);
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                            int viewType) {
        if (viewType == TYPE_FOOTER) {
            return onCreateFooterViewHolder(parent);
        }
        RecyclerBaseHolder<BEAN> holder = onCreateItemViewHolder(parent, viewType);
        // Routes every item's clicks back to this adapter's onItemClick and onLongClick.
        holder.setOnItemClickAndLongClickListener(this);
        return holder;
    }

    public abstract RecyclerBaseHolder<BEAN> onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onItemClick(View v, int position) {
        // need override
    }

    @Override
    public boolean onLongClick(View v, int position) {
        // Passes the long press and its item to the external listener only when the position lies
        // inside the list; otherwise returns false so the press is not consumed.
        return mOnItemLongClickListener != null
                && position < getListSize()
                && mOnItemLongClickListener.onItemLongClick(v, position, getList().get(position));
    }

    /**
     * 重置列表数据
     */
    public void resetList(List<BEAN> list) {
        // Keeps the given list itself, so later appendList calls add to the caller's list.
        mList = list;
        notifyDataSetChanged();
    }

    public void setFooterLayout(View footerLayout) {
        this.footerLayout = footerLayout;
    }

    public interface OnItemLongClickListener<BEAN> {
        boolean onItemLongClick(View v, int position, BEAN item);
    }

    private OnItemLongClickListener<BEAN> mOnItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener<BEAN> listener) {
        this.mOnItemLongClickListener = listener;
    }
}
