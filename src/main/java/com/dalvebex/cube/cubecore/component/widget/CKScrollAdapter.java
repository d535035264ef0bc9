/*
 * Divides a content area of w by h into strips no longer than limit along the scroll axis, and
 * serves each strip as one RecyclerView item: a CKPView sized to its rectangle. split builds the
 * strip list, reusing leading strips that still fit, and sends notifications matching the change
 * in item count. Each bind reports the position, the view's identifer and a source value to native
 * code through CKComponentJNI.displayObserver. scrollUpdate and scrollItemUpdate queue a source
 * per position in mPendingSources before asking for a rebind, and onBindViewHolder consumes it.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.widget.ScrollView.CKScrollAdapterInterface;
import com.dalvebex.cube.cubecore.jni.CKComponentJNI;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

@Deprecated
public class CKScrollAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements CKScrollAdapterInterface {

    private ArrayList<String> mControllerIds = new ArrayList<>();

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SPECIAL = 1;

    private static final int CRRenderStyleDefault = 0;
    private static final int CRRenderStyleAsync = 1;
    private static final int CRRenderStyleSync = 2;

    private float mContentWidth;
    private float mContentHeight;
    private long    mIdentifer;
    /**
     * Source to report for a position at its next bind; written by scrollItemUpdate and removed by
     * onBindViewHolder.
     */
    private HashMap<Integer, ScrollerSource> mPendingSources = new HashMap<>();
    /**
     * Strip length along the scroll axis from the last split, also returned by getSlitSize.
     */
    private float limit;
    private float lastClipCheck = -1f;

    /**
     * Strip rectangles in content coordinates, in scroll order; index i is adapter position i.
     * Null until the first split.
     */
    private ArrayList<RectF> mRectList;
    /**
     * Every holder made by onCreateViewHolder, keyed by its view's identifer; recycling only
     * resets the holder's imageId to -1 and leaves the entry in place.
     */
    private HashMap<Integer, ItemViewHolder> mViewsMap;
    View.OnTouchListener mItemTouchEventListener;

    private boolean mScrollStateSet = false;

    /**
     * Linear search over all created holders, comparing view identity. Returns -1 when no holder
     * owns the view. The result comes from getAdapterPosition, so it can also be NO_POSITION (-1)
     * for a holder whose position is pending.
     */
    public int findPositionByView(View view) {
        if(mViewsMap != null && mViewsMap.size() > 0) {
            Set<Map.Entry<Integer, ItemViewHolder>> entries = mViewsMap.entrySet();
            for(Map.Entry<Integer, ItemViewHolder> entry : entries) {
                ItemViewHolder item = entry.getValue();
                if(item.getView() == view) {
                    return item.getAdapterPosition();
                }
            }
        }
        return -1;
    }

    /**
     * Value sent to native code on bind. scrollItemUpdate never queues Unset, so binds report only
     * Image or BindData.
     */
    public enum ScrollerSource
    {
        Unset (-1),
        Image (1),
        BindData(2);

        int value;

        ScrollerSource(int value) {
            this.value = value;
        }
        public int getValue() {
            return value;
        }
    }
    private CRScrollView mScrollView;

    @Override
    public float getContentHeight() {
        return mContentHeight;
    }


    @Override
    public float getContentWidth() {
        return mContentWidth;
    }


    @Override
    public int getItemCount() {
        // mRectList is created by split, so the count reflects the last split.
        CKLogUtil.d("CRScrollView", "getItemCount : " + mRectList.size());
        return mRectList.size();
    }

    public float getSlitSize() {
        return this.limit;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }


    /**
     * Sums the heights of the first number strips, which is the top offset of strip number in a
     * vertical split. Returns 0 unless number is below the strip count. The compound assignment
     * truncates each float sum to int. Example: heights 500, 500, 200 give 1000 for number 2 and 0
     * for number 3.
     */
    @Override
    public int getTotalHeight(int number) {

        int totalHeight = 0;
        if(mRectList != null && number < mRectList.size()) {
            for (int i = 0; i < number; i++) {
                totalHeight += mRectList.get(i).height();
            }
        }
        return totalHeight;
    }

    /**
     * Horizontal counterpart of getTotalHeight, with the same bounds rule.
     */
    @Override
    public int getTotalWidth(int number) {
        int totalWidth = 0;
        if(mRectList != null && number < mRectList.size()) {
            for (int i = 0; i < number; i++) {
                totalWidth += mRectList.get(i).width();
            }
        }
        return totalWidth;
    }

    /**
     * Returns true exactly when CKComponentFactory.isNeedRenderSync reports false for the scroll
     * view; the int style only feeds the log.
     */
    public boolean isNeedAsyncRender() {
        boolean needRender = false;
        int isNeed = CKComponentFactory.isNeedRenderSync(mScrollView) ? CRRenderStyleDefault : CRRenderStyleAsync;
        needRender = isNeed != CRRenderStyleDefault;
        CKLogUtil.d("isNeedAsyncRender", "" + isNeed);
        return needRender;
    }


    /**
     * Returns the view of the holder keyed by identifer only if that holder is bound to position
     * index. A recycled holder has imageId -1, and a rebound one has another index, so both give
     * null.
     */
    public View getItemView(int index, int identifer, Object host) {
        if(mViewsMap == null) return null;

        View ret = null;
        ItemViewHolder holder = mViewsMap.get(identifer);
        if(holder != null && holder.imageId == index) {
            ret = holder.getView();
        }
        return ret;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(CKPView itemView) {
            super(itemView);
        }
        /**
         * Copy of the CKPView identifer taken at creation; the key in mViewsMap and the id sent to
         * native code on every bind.
         */
        public int identifer;
        /**
         * Position currently bound, or -1 before the first bind and after recycling; getItemView
         * and scrollUpdate read it.
         */
        public int imageId = -1;

        public View getView() {
            return itemView;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ItemViewHolder _holder = (ItemViewHolder)holder;
        // onCreateViewHolder sizes every view from strip 0, so each bind resizes it to its own
        // strip, truncated to whole pixels. The last strip is often shorter than limit.
        _holder.getView().getLayoutParams().width = (int) mRectList.get(position).width();
        _holder.getView().getLayoutParams().height = (int) mRectList.get(position).height();
        _holder.imageId = position;
            CKLogUtil.d("MFScrollViewAdapter","onBindViewHolder : index : "+position + " itemid : " + _holder.identifer + " bitmap w : " + mRectList.get(position).width()+" h : " + mRectList.get(position).height() + " THREAD: " + Thread.currentThread().getId());

        if(holder.itemView instanceof CKPView) {
            ((CKPView)holder.itemView).pushCache(false);
        }
        ScrollerSource source = mPendingSources.remove(position);
        if(source == null) {
            source = ScrollerSource.BindData;
        }

        // The pending source of this position is consumed once here. It is set just before
        // notifyItemChanged in scrollItemUpdate and defaults to BindData for any other bind.
        CKComponentJNI.displayObserver(mScrollView.instanceID, mScrollView.nodeID, position, _holder.identifer, source.getValue() );
    }

    /**
     * Installed once on each view. Forwarding through it lets setItemTouchListener change the
     * listener after views exist. With no listener it returns false, leaving the event unconsumed.
     */
    View.OnTouchListener mInnerItemTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(mItemTouchEventListener != null) {
                return mItemTouchEventListener.onTouch(v,event);
            }
            return false;
        }
    };
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        CKLogUtil.d("MFScrollViewAdapter", "onCreateViewHolder");
        if(mViewsMap == null) {
            mViewsMap = new HashMap<>();
        }
        CKPView phView = new CKPView(parent.getContext());
        if(mInnerItemTouchListener != null) {
            phView.setOnTouchListener(mInnerItemTouchListener);
        }
        // All items share one view type, so the first size comes from strip 0 and is replaced on
        // bind. RecyclerView creates holders only when the item count is above zero, so strip 0
        // exists here.
        phView.setLayoutParams(new ViewGroup.LayoutParams((int) mRectList.get(0).width(), (int) mRectList.get(0).height()));

        ItemViewHolder holder = new ItemViewHolder(phView);
        holder.identifer = (int)(phView.identifer);
        mViewsMap.put(holder.identifer,holder);

        return holder;
    }

    /**
     * mReachBottom becomes true only when the last visible position is the last strip.
     */
    public void onLayoutCells() {
        if(mRectList != null && mRectList.size() > 0) {
            if (mRectList.size() - 1 == mScrollView.getLayoutManager().findLastVisibleItemPosition()) {
                mReachBottom = true;
            } else {
                mReachBottom = false;
            }
        } else {
            mReachBottom = false;
        }
    }

    /**
     * Last visible position, captured by split before it notifies changes to an existing list.
     */
    int m_lastVisiblePos = -1;

    /**
     * Rebuilds mRectList for content of w by h, cut into strips of limit along x or y. hasNew
     * clears the old list so no strip is reused; otherwise the split helpers may keep leading
     * strips that still fit.
     */
    public void split(float w, float h, float limit, boolean vertical, boolean hasNew) {
        this.limit = limit;
        // A zero dimension or limit yields no items and a full refresh. A later split then finds
        // an empty list with oldsize 0 and announces every strip as one inserted range.
        if (w == 0 || h==0 || limit == 0) {
            mRectList = new ArrayList<RectF>();
            notifyDataSetChanged();
            return;
        }

        boolean notify = false;
        int oldsize = 0;
        // First split: no list existed, so each strip is announced as an insertion.
        if (mRectList == null) {
            notify = true;
        } else {
            oldsize = mRectList.size();
            if (hasNew) {
                mRectList.clear();
            }
        }

        limit = 1.0f * limit;
        if(!vertical) {
            splitHorizontal(w, h, limit);
        } else {
            splitVertical(w,h,limit);
        }

        // Keeps at least one item covering the whole area when the helpers produce none, for
        // example when w or h is negative.
        if(mRectList != null && mRectList.size() == 0) {
            mRectList.add(new RectF(0,0,w,h));
        }

        if(notify) {
            for (int i = 0; i < mRectList.size(); i++) {
                notifyItemInserted(i);
            }
        }
        else {

            m_lastVisiblePos = mScrollView.getLayoutManager().findLastVisibleItemPosition();

            // Positions present both before and after are changed with payload CubeScroll, and the
            // difference is inserted or removed at the end. Example: 5 old strips and 3 new give
            // left 2, removing positions 3 and 4, then changing 0 to 2.
            if(oldsize == mRectList.size()) {
                for (int i = 0; i < oldsize; i++) {
                    notifyItemChanged(i,"CubeScroll");
                }
            } else if(oldsize < mRectList.size()) {
                for (int i = 0; i < oldsize; i++) {
                    notifyItemChanged(i,"CubeScroll");
                }
                notifyItemRangeInserted(oldsize, mRectList.size() - oldsize);
            } else {
                int left = oldsize - mRectList.size();
                notifyItemRangeRemoved(oldsize - left, left);
                for (int i = 0; i < mRectList.size(); i++) {
                    notifyItemChanged(i,"CubeScroll");
                }
            }
        }
        CKLogUtil.d("CRScrollView","split : mRectList.size : " + mRectList.size() + " oldSize: " + oldsize + " w:" + w + " h: " + h + " limit:" + limit);
    }

    public void release() {
        mReachBottom = false;

    }
    private boolean mReachBottom = false;

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clears the placeholder's canvas and marks the holder unbound, so getItemView returns
        // null for it and scrollUpdate ignores it.
        if(holder.itemView instanceof CKPView) {
            ((CKPView)holder.itemView).updateCanvas(null);
        }

        ((ItemViewHolder)holder).imageId = -1;
        super.onViewRecycled(holder);
    }

    /**
     * Requests a BindData rebind for strips from 0 up to the highest position held by any created
     * holder, including holders off screen. When rect is given, only strips touching it are
     * rebound. Example: holders bound to 3 and 4, plus a recycled one at -1, give the range 0 to
     * 4.
     */
    public void scrollUpdate(RectF rect, int scrollState){
        int statdIndex = 0;
        int endIndex = 0;
        if(mViewsMap != null) {
            int firstVisible ;
            int lastVisible;
            // the range always includes index 0
            firstVisible = lastVisible = 0;
            for(ItemViewHolder item : mViewsMap.values()) {
                if(firstVisible > item.imageId) firstVisible = item.imageId;
                if(lastVisible < item.imageId) lastVisible = item.imageId;
            }

            statdIndex = firstVisible;
            endIndex = lastVisible;

        }

        // Both bounds start at 0, so this return happens only when mRectList is empty.
        if(statdIndex >= mRectList.size() || endIndex < 0)
        {
            CKLogUtil.e("CRScrollView", "scrollUpdate index error: " + statdIndex + "_" + endIndex);
            return;
        }


        if(statdIndex < 0) {
            statdIndex = 0;
        }
        // A holder may still carry a position beyond a list that split has just shortened.
        if(endIndex >= mRectList.size()) {
            endIndex = mRectList.size() - 1;
        }
        if(rect == null) {
            for (int i = statdIndex; i <= endIndex; i++) {
                scrollItemUpdate(i, scrollState, ScrollerSource.BindData);
            }
        } else {
            for (int i = statdIndex; i <= endIndex; i++) {
                RectF rectOne = mRectList.get(i);

                // A strip qualifies if it overlaps rect or if one rectangle contains the other.
                if(RectF.intersects(rectOne, rect) ||
                        rectOne.contains(rect) ||
                        rect.contains(rectOne))
                {
                    scrollItemUpdate(i, scrollState, ScrollerSource.BindData);
                }
            }
        }
    }

    public void onScrollToBottom() {
        if(mRectList != null && mRectList.size() > 0) {
            mReachBottom = true;
        }
    }


    /**
     * Queues a source for index and asks RecyclerView to rebind it. The payload call reaches the
     * two-argument onBindViewHolder, which ignores payloads. BindData always replaces a queued
     * source, while Image is queued only when nothing is, so a pending BindData is not downgraded.
     * Unset queues nothing, and the bind then reports BindData.
     */
    public void scrollItemUpdate(int index, int state, ScrollerSource source) {


        if(index < mRectList.size()) {

            ScrollerSource pending = mPendingSources.get(index);
            if(source == ScrollerSource.BindData) {
                mPendingSources.put(index, source);
            } else if(source == ScrollerSource.Image && pending == null) {
                mPendingSources.put(index, source);
            }

            notifyItemChanged(index, "CubeScroll");
        }
    }

    public void setItemTouchListener(View.OnTouchListener listener) {
        mItemTouchEventListener = listener;
    }

    public void setIdentifer(long identifer) {
        this.mIdentifer = identifer;
    }
    public void setContentHeight(float Height) {
        mContentHeight = Height;
    }
    public void setContentWidth(float Width) {
        mContentWidth = Width;
    }

    /**
     * Needed before binding, since onBindViewHolder reads instanceID and nodeID from it, and
     * before splitting an existing list.
     */
    public void setScrollView(CRScrollView scrollView) {
        mScrollView = scrollView;
    }

    /**
     * Builds strips across x, each spanning the full height h. Old strips are reused only when
     * there are more than one and their height still equals h. Leading strips ending before w are
     * kept, and the first one reaching w is clipped to end at w. The remaining width is cut into
     * limit-wide strips, with the last taking the remainder.
     */
    public void splitHorizontal(float w, float h, float limit) {
        float width = w;
        float left = 0;
        ArrayList<RectF> newList = new ArrayList<RectF>();
        if(mRectList != null && mRectList.size() > 1 && mRectList.get(0).height() == h) {
            for(int i = 0; i< mRectList.size(); i++) {
                RectF oldRect = mRectList.get(i);
                if(oldRect.right < w) {
                    left = oldRect.right;
                    newList.add(oldRect);
                    width = w - left;
                } else {
                    newList.add(new RectF(oldRect.left, 0, w, h));
                    left = w;
                    width = 0;
                    break;
                }
            }
        }

        mRectList = newList;
        // Example: w 1000 and limit 400 from scratch give 0-400, 400-800 and 800-1000. Growing to
        // 1500 keeps all three and adds 1000-1400 and 1400-1500. Shrinking to 700 keeps 0-400 and
        // clips the next strip to 400-700.
        while(width > 0) {
            if (width > limit) {
                float oldTemp = left;
                left += limit;
                RectF res = new RectF(oldTemp, 0, left, h);
                mRectList.add(res);
                width -= limit;
            } else {
                RectF res = new RectF(left, 0, width + left, h);
                mRectList.add(res);
                width = 0;
            }
        }

    }


    /**
     * Same scheme along y. Strips span the full width w, reuse needs more than one old strip of
     * width w, and leading strips whose bottom is below h are kept.
     */
    public void splitVertical(float w, float h, float limit) {
        float height = h;
        float top = 0;
        ArrayList<RectF> newList = new ArrayList<RectF>();
        if(mRectList != null && mRectList.size() > 1 && mRectList.get(0).width() == w) {
            for(int i = 0; i< mRectList.size(); i++) {
                RectF oldRect = mRectList.get(i);
                if(oldRect.bottom < h) {
                    top = oldRect.bottom;
                    newList.add(oldRect);
                    height = h - top;
                } else {
                    newList.add(new RectF(0, oldRect.top, w, h));
                    top = h;
                    height = 0;
                    break;
                }
            }
        }

        mRectList = newList;
        while(height > 0) {
            if (height > limit) {
                float oldTemp = top;
                top += limit;
                RectF res = new RectF(0, oldTemp, w, top);
                mRectList.add(res);
                height -= limit;
            } else {
                RectF res = new RectF(0, top, w, top + height);
                mRectList.add(res);
                height = 0;
            }
        }

    }
}
