/*
 * Backs a RecyclerView with a single item, one CKScrollViewItem content view, and divides the
 * content area into strips no longer than a limit along one axis. split builds the strip list and
 * keeps the content view's offset in line with the current scroll distance. It then either
 * redisplays the visible cells or resizes and reloads the content view. Cells are shown by
 * clearing their cache and notifying the native side through CKComponentJNI.displayObserver. The
 * content-size setters raise a flag when content grows by more than two strips beyond the view,
 * and showCell clears it once the last rendered index appears.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.cubecore.component.widget.CKScrollAdapter;
import com.dalvebex.cube.cubecore.jni.CKComponentJNI;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;

public class CKScrollViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CKScrollRenderInterface, CKScrollAdapterInterface {
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_SPECIAL = 1;

    //切分后的区域列表
    private ArrayList<RectF> mRectList;
    //内容宽度
    private float mContentWidth;
    //内容高度
    private float mContentHeight;
    /**
     * The only view the adapter ever hands out. setContentView must be called before the
     * RecyclerView creates a holder.
     */
    CKScrollViewItem contentView;

    private CKScrollView mScrollView;
    private long mIdentifer;
    private boolean mScrollStateSet = false;
    /**
     * Strip length from the last split call. The content-size setters also use it as the growth
     * step.
     */
    private float limit;


    public void setContentView(CKScrollViewItem contentView) {
        this.contentView = contentView;
    }

    public ViewGroup getContentView() {
        return this.contentView;
    }

    public float getSlitSize() {
        return limit;
    }

    public void setDirectionVertical(boolean vertical) {
        this.contentView.directionVertical = vertical;
    }

    public void setIdentifer(long _mIdentifer) {
        mIdentifer = _mIdentifer;
    }

    public void setScrollView(CKScrollView view) {
        this.mScrollView = view;
    }

    public void release() {
        if (mScrollStateSet) {
            mScrollStateSet = false;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_NORMAL;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(CKScrollViewItem item) {
            super(item);
        }

        public View getView() {
            return this.itemView;
        }


        public int identifer;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder wraps the same content view, which matches getItemCount returning 1.
        return new CKScrollViewAdapter.ItemViewHolder(this.contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onCellRecycled(CKPView cell) {
        cell.index = -1;
    }


    @Override
    public float getContentWidth() {
        return mContentWidth;
    }

    @Override
    public float getContentHeight() {
        return mContentHeight;
    }

    @Override
    public int getScrollDistance() {
       return mScrollView.getScrollDistance();
    }

    @Override
    public int getScrollWidth() {
        if(mScrollView!=null){
            return mScrollView.getWidth();
        }
        return 0;
    }

    @Override
    public int getScrollHeight() {
        if(mScrollView!=null){
            return mScrollView.getHeight();
        }
        return 0;
    }

    @Override
    public float incisionForIndex(int index) {
        // Returns the length of strip index along the scroll axis. The index must be below
        // numberOfRows.
        RectF rectF = mRectList.get(index);
        if (mScrollView.isVertical()) {
            return rectF.height();
        } else {
            return rectF.width();
        }
    }

    public View getItemView(int position) {
        return (CKPView) contentView.getItemViewById(position);
    }

    public int findPositionByView(View view) {
        contentView.getItemViewPoinstion(view);
        return -1;
    }

    @Override
    public int getTotalHeight(int position) {
        // Sums the heights of the strips before position, which gives that strip's start offset.
        // For example, strips of 500, 500 and 200 give 1000 for position 2. Returns 0 when
        // position is out of range or no split has run.
        int total = 0;
        if (mRectList != null && position < mRectList.size()) {
            for (int i = 0; i < position; i++) {
                total += mRectList.get(i).height();
            }
        }
        return total;
    }

    @Override
    public int getTotalWidth(int position) {
        int total = 0;
        if (mRectList != null && position < mRectList.size()) {
            for (int i = 0; i < position; i++) {
                total += mRectList.get(i).width();
            }
        }
        return total;
    }

    public void scrollUpdate(RectF rectF, int index) {
    }

    public void scrollItemUpdate(int index, int reuseCount) {
        display((CKPView) contentView.getItemViewByIndex(index));
    }

    private void display(CKPView view) {
        if (view != null) {
            view.pushCache(false);
            // The identifier is cast to int and sent with the BindData source value.
            CKComponentJNI.displayObserver(mScrollView.instanceID, mScrollView.nodeID, view.index, (int) view.identifer, CKScrollAdapter.ScrollerSource.BindData.getValue());
        }
    }


    public void setContentWidth(float contentWidth) {
        if (mScrollView != null && !mScrollView.isVertical()) {
            // For example, with limit 500, an old width of 1200 (wider than a 1000 view) and a new
            // width of 2300 (more than 2200), the flag is set. The first assignment, when the old
            // width is 0, never sets it.
            if (mContentWidth > 0 && mContentWidth > mScrollView.getWidth() && contentWidth > mContentWidth + limit * 2) {
                mScrollStateSet = true;
                CKLogUtil.i("CKScrollViewAdapter", "forceScrollState");
            }
        }
        this.mContentWidth = contentWidth;
    }

    public void setContentHeight(float contentHeight) {
        if (mScrollView != null && mScrollView.isVertical()) {
            if (mContentHeight > 0 && mContentHeight > mScrollView.getHeight() && contentHeight > mContentHeight + limit * 2) {
                mScrollStateSet = true;
                CKLogUtil.i("CKScrollViewAdapter", "forceScrollState");
            }
        }
        this.mContentHeight = contentHeight;
    }

    @Override
    public void showCell(CKPView cell, int index) {
        display(cell);
        if (mScrollStateSet) {
            if (contentView.getLastRenderIndex() == index) {
                mScrollStateSet = false;
                CKLogUtil.i("CKScrollViewAdapter", "resetScrollState");
            }
        }
    }


    public boolean isNeedAsyncRender() {
        // Renders asynchronously unless CKComponentFactory says this scroll view needs synchronous
        // rendering.
        boolean ret = !(CKComponentFactory.isNeedRenderSync(mScrollView));
        CKLogUtil.d("isNeedAsyncRender", "" + (ret ? 1 : 0));
        return ret;
    }

    @Override
    public int numberOfRows() {
        CKLogUtil.d("CKScrollView", "getItemCount : " + mRectList.size());
        return mRectList.size();
    }

    public void reloadData() {
        // The content view is sized to the whole content, so the single item spans the entire
        // scrollable area.
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams((int) mContentWidth, (int) mContentHeight);
        } else {
            params.width = (int) mContentWidth;
            params.height = (int) mContentHeight;
        }
        contentView.setLayoutParams(params);
        contentView.reloadData();
    }

    public void renderVisibleCells() {
        ArrayList<CKPView> cells = contentView.visibleCells();
        for (int i = 0; i < cells.size(); i++) {
            display(cells.get(i));
        }
    }

    public void split(float width, float height, float limit, boolean isHorizontal, boolean isReuse) {
        this.limit = limit;
        // A zero width, height or limit leaves an empty strip list, so numberOfRows becomes 0. The
        // content view is then resized.
        if (width == 0 || height == 0 || limit == 0) {
            this.mRectList = new ArrayList<>();
            notifyDataSetChanged();
            reloadData();
            return;
        }
        int oldSize = 0;
        if (mRectList != null) {
            oldSize = mRectList.size();
            // With isReuse, the old strips are discarded and the helpers rebuild from scratch.
            // Otherwise they may keep strips that still fit the new size.
            if (isReuse) {
                mRectList.clear();
            }
        }

        // 修正切分size
        limit = (float) (limit * 1.0);

        // When isHorizontal is false, splitHorizontal cuts the area along its width. Otherwise,
        // splitVertical cuts it along its height.
        if (!isHorizontal) {
            splitHorizontal(width, height, limit);
        } else {
            splitVertical(width, height, limit);
        }

        if (mRectList != null) {
            // 切分结果为空时，整个区域作为一块
            if (mRectList.size() == 0) {
                mRectList.add(new RectF(0, 0, width, height));
            }
        }
        int oldDistance = this.getScrollDistance();
        // When strips were lost, the offset is pulled back by limit for each lost strip. For
        // example, distance 2000 with 6 strips shrinking to 4 at limit 500 gives an offset of
        // 1000.
        if (mRectList.size() < oldSize) {
            contentView.offset = (int) (oldDistance - (oldSize - mRectList.size()) * limit);
        } else {
            contentView.offset = oldDistance;
        }
        this.notifyDataSetChanged();
        // An unchanged count means only the content changed, so the visible cells are redisplayed.
        // A different count needs the content view resized and reloaded.
        if (oldSize == mRectList.size()) {
            this.renderVisibleCells();
        } else {
            this.reloadData();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("split : mRectList.size : ");
        sb.append(this.mRectList.size());
        sb.append(" oldSize: ");
        sb.append(oldSize);
        sb.append(" w:");
        sb.append(width);
        sb.append(" h: ");
        sb.append(height);
        sb.append(" limit:");
        sb.append(limit);
        CKLogUtil.d("CKScrollView", sb.toString());
    }

    public void splitHorizontal(float width, float height, float limit) {
        float off = 0;
        float remainder = width;

        ArrayList<RectF> needContainsList = new ArrayList<>();
        // Existing strips are reused only when there are at least two and the first spans the full
        // height. Strips ending before the new width are kept, the first one reaching it is
        // clipped to it, and the rest are dropped.
        if (mRectList != null && mRectList.size() > 1 && mRectList.get(0).height() == height) {
            for (int i = 0; i < mRectList.size(); i++) {
                RectF rectF = mRectList.get(i);
                if (rectF.right < width) {
                    needContainsList.add(rectF);
                    off = rectF.right;
                    remainder = width - off;
                } else {
                    needContainsList.add(new RectF(rectF.left, 0, width, height));
                    off = width;
                    remainder = 0;
                    break;
                }
            }
        }
        mRectList = needContainsList;


        // Fills the rest from off onward. For example, width 1200 and limit 500 with nothing kept
        // give strips 0-500, 500-1000 and 1000-1200.
        while (remainder > 0) {
            RectF rectF;
            if (remainder > limit) {
                rectF = new RectF(off, 0, off + limit, height);
                remainder -= limit;
                off += limit;
            } else {
                rectF = new RectF(off, 0, off + remainder, height);
                remainder = 0;
            }
            mRectList.add(rectF);
        }
    }

    /**
     * Mirrors splitHorizontal along the height, with every strip spanning the full width and reuse
     * requiring the first strip to match that width.
     */
    public void splitVertical(float width, float height, float limit) {
        float off = 0;
        float remainder = height;

        ArrayList<RectF> needContainsList = new ArrayList<>();
        if (mRectList != null && mRectList.size() > 1 && mRectList.get(0).width() == width) {
            for (int i = 0; i < mRectList.size(); i++) {
                RectF rectF = mRectList.get(i);
                if (rectF.bottom < height) {
                    needContainsList.add(rectF);
                    off = rectF.bottom;
                    remainder = height - off;
                } else {
                    needContainsList.add(new RectF(0, rectF.top, width, height));
                    off = height;
                    remainder = 0;
                    break;
                }
            }
        }
        mRectList = needContainsList;


        while (remainder > 0) {
            RectF rectF;
            if (remainder > limit) {
                rectF = new RectF(0, off, width, off + limit);
                remainder -= limit;
                off += limit;
            } else {
                rectF = new RectF(0, off, width, off + remainder);
                remainder = 0;
            }
            mRectList.add(rectF);
        }
    }
}
