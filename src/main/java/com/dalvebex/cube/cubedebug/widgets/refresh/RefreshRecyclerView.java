/*
 * SwipeRefreshLayout wrapping a vertical RecyclerView whose adapter footer is a LoadMoreLayout,
 * giving pull-down refresh and scroll-to-end load-more through one OnRefreshListener. Load-more
 * starts either when the row a set distance from the end is attached or when scrolling stops with
 * the last row fully visible and the footer ready; each start sets the footer to loading before
 * calling onLoadMore. Footer state, isLoadEnable and mRefreshMode together gate both gestures, and
 * the caller ends a round with loadDataFinish, setLoadFailed or setLoadAllFinish.
 */
package com.dalvebex.cube.cubedebug.widgets.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RefreshRecyclerView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView mRecyclerView;
    private LoadMoreLayout mLoadMoreLayout;
    private OnRefreshListener mOnRefreshListener;
    /**
     * Distance from the end, counted in adapter rows including the footer, at which an attached
     * row starts load-more; 1 means the footer itself.
     */
    private int mLastItemCount = 1;//距列表末尾第几个条目显示时触发加载更多
    /**
     * Cleared while a pull-down refresh runs, which blocks both gestures until loadDataFinish sets
     * it again.
     */
    private boolean isLoadEnable = true;
    private int mRefreshMode = 1;

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener, int lastItemCount) {
        mLastItemCount = lastItemCount;
        mOnRefreshListener = onRefreshListener;
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before init while mLoadMoreLayout is still null; the BOTH value does not reach
        // setLoadDefault, so this only enables the swipe gesture.
        setRefreshMode(1);
        init(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        setOnRefreshListener(onRefreshListener, 1);
    }

    /**
     * 是否可以下拉触发刷新
     */
    private boolean canPullDownToLoad() {
        return isLoadEnable && (mRefreshMode == RefreshMode.START || mRefreshMode == RefreshMode.BOTH);
    }

    private void init(Context context, AttributeSet attrs) {
        setColorSchemeColors(new int[]{Color.parseColor("#47B784")});

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        addView(mRecyclerView);
        mLoadMoreLayout = new LoadMoreLayout(context);
        mRecyclerView.getItemAnimator().setChangeDuration(0L);

        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (mOnRefreshListener == null || canPullUpToLoad() == false) {
                    return;
                }
                // With 10 items and mLastItemCount 1, itemCount is 11, so only the footer at
                // position 10 passes the check below, as 11 - 10 equals 1.
                int position = mRecyclerView.getLayoutManager().getPosition(view);
                int itemCount = mRecyclerView.getAdapter().getItemCount();

                // 当前 View 为倒数第 mLastItemCount 个条目时, 判断是否应该加载更多
                if (itemCount > mLastItemCount && itemCount - position == mLastItemCount) {
                    // Requires the row before it to be laid out and not scrolled above the top
                    // edge; if it is absent, no load starts.
                    View view1 = mRecyclerView.getLayoutManager().findViewByPosition(position - 1);
                    // 前一个条目底部未移出顶部时,触发加载
                    if (view1 != null && view1.getBottom() >= 0) {
                        // A running load, a finished list or a failure blocks a new start; after a
                        // failure the scroll listener first moves the footer back to ready.
                        if (mLoadMoreLayout.getCurrentState() == LoadMoreLayout.State.STATE_LOADING ||
                                mLoadMoreLayout.getCurrentState() == LoadMoreLayout.State.STATE_ALL_LOAD_FINISH||
                                mLoadMoreLayout.getCurrentState() == LoadMoreLayout.State.STATE_FAILED) {
                            return;
                        }
                        setLoadingMore();
                        mOnRefreshListener.onLoadMore();
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Acts only when scrolling stops or settles, not during a drag.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    return;
                }
                if (mOnRefreshListener == null || canPullUpToLoad() == false) {
                    return;
                }
                if (mLoadMoreLayout.getCurrentState() == LoadMoreLayout.State.STATE_READY_TO_LOAD
                        && isReadyForPullEnd()) {
                    setLoadingMore();
                    mOnRefreshListener.onLoadMore();
                } else if (mLoadMoreLayout.getCurrentState() == LoadMoreLayout.State.STATE_FAILED) {
                    // A failed footer becomes ready again at the next scroll stop, so a later stop
                    // at the end retries the load.
                    setReadyToLoad();
                }
            }
        });
        // Registers the view itself with SwipeRefreshLayout, so pull-downs land in onRefresh; the
        // overloads above that take the nested OnRefreshListener only store the caller's listener.
        setOnRefreshListener(this);
    }

    /**
     * 是否可以上拉触发加载更多
     */
    public boolean canPullUpToLoad() {
        return isLoadEnable && (mRefreshMode == RefreshMode.END || mRefreshMode == RefreshMode.BOTH);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * 最后一个条目是否已完全可见
     */
    public boolean isReadyForPullEnd() {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();

        // Counts the footer, so the last index is the footer row whenever the list is non-empty.
        int lastItemIndex = layoutManager.getItemCount() - 1;

        int lastVisibleItemIndex = -1;
        if (layoutManager instanceof LinearLayoutManager) {
            // Linear layouts need the last row completely visible, while the staggered branch
            // below accepts a row that is only partly visible.
            lastVisibleItemIndex = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
            return lastVisibleItemIndex >= lastItemIndex;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager sgLayoutManger = (StaggeredGridLayoutManager) layoutManager;
            int[] lastIndexes = sgLayoutManger.findLastVisibleItemPositions(null);
            for (int ii : lastIndexes) {
                if (ii == lastItemIndex) {
                    return true;
                }
            }
            return false;
        }

        return false;
    }

    @Override
    public boolean isRefreshing() {
        // Also reports true while a load-more runs, not only during a pull-down refresh.
        return mLoadMoreLayout.getCurrentState() == LoadMoreLayout.State.STATE_LOADING ? true : super.isRefreshing();
    }

    /**
     * Ends a refresh or load: hides the footer, stops the spinner and lets both gestures start
     * again.
     */
    public void loadDataFinish() {
        setLoadDefault();
        setRefreshing(false);
        setLoadEnable(true);
    }

    @Override
    public void onRefresh() {
        if (mOnRefreshListener != null && canPullDownToLoad()) {
            // Blocks load-more for the duration of the refresh; loadDataFinish turns it back on.
            setLoadEnable(false);
            mOnRefreshListener.onRefresh();
            performHapticFeedback(1, 1);
        } else {
            // Without a listener, or in a mode without pull-down, the spinner the gesture started
            // is stopped at once.
            setRefreshing(false);
        }
    }

    public void setAdapter(RefreshRecyclerAdapter adapter) {
        // The footer is set before the adapter is attached so that its first footer holder wraps
        // this LoadMoreLayout.
        adapter.setFooterLayout(mLoadMoreLayout);
        mRecyclerView.setAdapter(adapter);
    }

    public void setLoadAllFinish() {
        mLoadMoreLayout.setCurrentState(LoadMoreLayout.State.STATE_ALL_LOAD_FINISH);
    }

    public void setLoadDefault() {
        mLoadMoreLayout.setCurrentState(LoadMoreLayout.State.STATE_DEFAULT);
    }

    /**
     * 设置是否可以加载
     */
    public void setLoadEnable(boolean enable) {
        isLoadEnable = enable;
    }

    public void setLoadFailed() {
        mLoadMoreLayout.setCurrentState(LoadMoreLayout.State.STATE_FAILED);
    }

    public void setLoadingMore() {
        mLoadMoreLayout.setCurrentState(LoadMoreLayout.State.STATE_LOADING);
    }

    public void setReadyToLoad() {
        mLoadMoreLayout.setCurrentState(LoadMoreLayout.State.STATE_READY_TO_LOAD);
    }

    public void setRefreshMode(int mode) {
        mRefreshMode = mode;
        // The swipe gesture stays on for START, BOTH and any unlisted code; START and DISABLED
        // also hide the footer.
        setEnabled(mRefreshMode != RefreshMode.DISABLED && mRefreshMode != RefreshMode.END);
        if (mRefreshMode == RefreshMode.START || mRefreshMode == RefreshMode.DISABLED) {
            setLoadDefault();
        }
    }

    public interface OnRefreshListener {
        void onLoadMore();

        void onRefresh();
    }

    public interface RefreshMode {
        // 上拉加载更多
        int END = 4;
        // 下拉刷新
        int START = 2;
        // 禁止
        int DISABLED = 8;

        //上拉下拉都可以
        int BOTH = 1;
    }
}
