/*
 * Wraps a CKRecycleScrollView, a RecyclerView subclass, in a FrameLayout and drives it as a
 * script-controlled scroll component. The first "attrs" map from createView sets thresholds,
 * direction, content size and bounce, then builds the inner recycler, its linear layout manager
 * and a CKScrollAdapter that splits the content into items. Later maps from updateComponentData
 * change only the keys they carry. All touch input is intercepted at this layer: a down is first
 * offered to overlay children other than the recycler, and moves reach the recycler once they pass
 * touch slop along the scroll axis. Recycler scroll callbacks become named script events,
 * sticky-child layout and offset reports. For descendants that scroll on the other axis, their
 * nested pre-scroll and pre-fling deltas are taken over.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.CKListActionInterface;
import com.dalvebex.cube.cubecore.component.CKStickyContainerInterface;
import com.dalvebex.cube.cubecore.component.CKStickyController;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.scroll.CKRecycleScrollView;
import com.dalvebex.cube.cubecore.component.scroll.ICKScroller;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.component.widget.ScrollView.CKLinearLayoutManager;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CRScrollView extends FrameLayout
        implements ICKComponentProtocolInternal, CKListActionInterface,
        BitmapManager.OnCacheDestroyed, CKStickyContainerInterface {
    /**
     * Public split size: one fifth of the portrait screen height, but at least 200. A 1920 px
     * screen gives 384; an 800 px screen gives 160, so 200 is used.
     */
    public static final int CONTENT_SPLIT_SIZE = MFSystemInfo.getPortraitScreenHeight() / 5 > 200
            ? MFSystemInfo.getPortraitScreenHeight() / 5 : 200;
    /**
     * Default passed to parsePixelValue when the "offsetAccuracy" attribute is absent.
     */
    public static final int DEFAULT_OFFSET_ACCURACY_PIXEL = 10;
    public static final String TAG = "CRScrollView";
    /**
     * Keys read from the "attrs" map of the component data.
     */
    private static final String UPPER_THRESHOLD = "upperThreshold";
    private static final String LOWER_THRESHOLD = "lowerThreshold";
    private static final String OFFSET_ACCURACY = "offsetAccuracy";
    private static final String SHOW_SCROLL_BAR = "showScrollbar";
    private static final String INITIAL_TO_ELEMENT = "initialScrollToElement";
    private static final String SCROLL_DIRECTION = "scrollDirection";
    private static final String SCROLL_WITH_ANIMATION = "scrollWithAnimation";
    private static final String SCROLL_LEFT = "scrollLeft";
    private static final String SCROLL_TOP = "scrollTop";
    private static final String SCROLL_TO_ELEMENT = "scrollToElement";


    /**
     * Defaults used when the threshold attributes are missing; the full attrs parse falls back to
     * them on every call.
     */
    private static final int DEFAULT_LOWER_THRESHOLD_PIXEL = 50;
    private static final int DEFAULT_UPPER_THRESHOLD_PIXEL = 50;
    private static final String INITIAL_SCROLL_TOP = "initialScrollTop";
    private static final String INITIAL_SCROLL_LEFT = "initialScrollLeft";
    private static final String EVENT_SCROLL_START = "scrollstart";
    private static final String EVENT_SCROLL = "scroll";
    private static final String EVENT_SCROLL_END = "scrollend";
    /**
     * Filled by parseTag from a CKViewTag set as this view's tag.
     */
    public String uniqeId;
    private int mUpperThreshold;
    private int mLowerThreshold;
    private int mOffSetAccuracy;
    private boolean isShowScrollBar;
    private String mScrollDirection;
    private boolean isSmoothScroll;
    /**
     * Content size in native pixels; getScrollEventParamers converts it to script pixels when it
     * is reported.
     */
    private float mContentWidth;
    private float mContentHeight;
    /**
     * Read from the "identifer" attribute and handed to the adapter on each update that touches
     * it.
     */
    private long mIdentifer;
    /**
     * Names of script-bound events, checked by isNotBindEvent. Each "events" entry replaces the
     * whole map.
     */
    private Map<String, String> mEvents;
    private CKRecycleScrollView mScrollView;
    private CKScrollAdapter adapter;
    /**
     * Reused across layouts so onLayout does not allocate a new Rect each pass.
     */
    private Rect mClipBonds;
    /**
     * True while this view has reported scrolling to CKComponentFactory. scrolling() is called
     * only on the false-to-true change and stopped() only on the way back, on detach or in
     * finalize, so each call has a partner.
     */
    private boolean isScroll = false;

    private static final String EVENT_SCROLL_TO_LOWER = "scrolltolower";
    private static final String EVENT_SCROLL_TO_UPPER = "scrolltoupper";
    /**
     * Null until initScrollView runs on the first attrs map. isVertical, isInterceptScroll and the
     * nested-scroll handlers read it, so they need that first bind to have happened.
     */
    public CKLinearLayoutManager mLayoutManager;
    /**
     * Taken from the "ext" map and passed to CKScene.ignoreProfileNodeId on the first real scroll.
     */
    public String nodeID = "";
    public String instanceID = "";
    /**
     * Applied by setAllowBounce only when this is not the page root scroller.
     */
    private boolean isAllowBounce = false;
    private boolean isAwaysAllowBounce = false;
    /**
     * Lets the first updateAttrs call build the inner scroll view; later calls reuse it.
     */
    private boolean isFirstData = true;
    /**
     * Initial scroll offsets parsed from "initialScrollTop"/"initialScrollLeft", -1 when absent,
     * applied once in a posted scrollBy.
     */
    private int mInitalScrollToMarginTop;
    private int mInitalScrollToMarginLeft;

    /**
     * Ensures the first scroll distance of this list is excluded from profiling only once per
     * view.
     */
    private boolean profileRecorded = false;
    /**
     * Last touch position recorded in dispatchTouchEvent. requestDisallowInterceptTouchEventIfNeed
     * reads it before it is overwritten, so deltas there are measured from the previous event.
     */
    int mLastX;
    int mLastY;
    /**
     * Pull-down helper: 0 normally, -1 after a pointer went up or down. The next move then yields
     * a zero delta and resets it to 0.
     */
    private int mPullEvents = 0;
    private boolean mIsActionMove;
    /**
     * Y of the down that started a possible pull-down; mIsActionMove limits the pull notification
     * to once per gesture.
     */
    private float mLastDownY;
    /**
     * Position of the current gesture's down, used as the reference for touch-slop checks.
     */
    private float mLastTouchX;
    private float mLastTouchY;

    /**
     * Walks up the parent chain and returns the nearest CRScrollView ancestor. Returns null when
     * there is none or when a parent is not a View, such as the view root.
     */
    private CRScrollView getParentScroller(View view) {
        if (view == null || view.getParent() == null) {
            return null;
        }
        if (view.getParent() instanceof CRScrollView) {
            return (CRScrollView) view.getParent();
        } else if (view.getParent() instanceof View) {
            return getParentScroller((View) (view.getParent()));
        } else {
            return null;
        }
    }


    /**
     * Bridges recycler scroll callbacks to factory scroll state, profiling, sticky layout,
     * root-scroll listeners and script events.
     */
    private ICKScroller.MFScrollViewListener mScrollListener = new ICKScroller.MFScrollViewListener() {
        @Override
        public void onVisiblePoint(int x, int y) {
        }

        @Override
        public void onRealScroll(int dx, int dy) {
            // The first real movement counts as scroll start, even if onScrollStart has not fired
            // yet.
            if (!isScroll) {
                isScroll = true;
                CKComponentFactory.scrolling();
            }
            if (!profileRecorded) {
                profileRecorded = true;
                // 用于每个list component滚动的第一个距离不计算
                CKScene.ignoreProfileNodeId(instanceID, nodeID);
            }
        }


        @Override
        public void onScrollChanged(int x, int y, int oldx, int oldy) {
            // Sticky children are repositioned on every offset change, before any early return
            // below.
            layoutStickyNodes();
            // Only the page root scroller forwards non-zero offsets to the listener registered in
            // CKView.sCKViewListeners under its instance id. A missing component info returns
            // early and skips the cached-offset update.
            if (isRootScroller) {
                CKLogUtil.d(TAG, "x " + x + " y " + y + " oldx " + oldx + " oldy " + oldy);
                if (x != 0 || y != 0) {
                    CKComponentInfo ckComponentInfo = CKComponentHelper.getComponentInfo(CRScrollView.this);
                    if (ckComponentInfo == null) {
                        CKLogUtil.e(TAG, "ckComponentInfo is null");
                        return;
                    }
                    String nodeId = ckComponentInfo.getInstanceId();
                    CKView.CKScrollListener scrollListener
                            = CKView.sCKViewListeners.get(nodeId);
                    if (scrollListener != null) {
                        scrollListener.onScroll(x, y, oldx, oldy);
                    }
                }
            }
            if (mScrollOffsetX != oldx || mScrollOffsetY != oldy) {
            }
            // Cached offsets are what triggerNotifyScrollChanged sends to CKComponentHelper.
            mScrollOffsetX = x;
            mScrollOffsetY = y;

            // A zero offset is stored but not pushed.
            if (x != 0 || y != 0) {
                triggerNotifyScrollChanged();
            }
        }

        @Override
        public void onScrollOverAccuracy(int x, int y) {
            // Fires only if the script bound "scroll" or "on-scroll". The recycler decides when
            // the offset has moved past the accuracy set by setAccuracy.
            if (isNotBindEvent("scroll")) {
                return;
            }
            fireScrollEvent("scroll", getScrollEventParamers(x, y));
        }

        @Override
        public void onScrollStart(int x, int y) {
            // Scroll state starts here as well, whether or not the script bound the event.
            if (!isScroll) {
                isScroll = true;
                CKComponentFactory.scrolling();
            }
            if (isNotBindEvent("scrollstart")) {
                return;
            }
            fireScrollEvent("scrollstart", getScrollEventParamers(x, y));
        }

        @Override
        public void onScrollStopped(int x, int y) {
            // Scroll state ends here as well, so factory bookkeeping runs even with no "scrollend"
            // binding.
            if (isScroll) {
                isScroll = false;
                CKComponentFactory.stopped();
            }
            if (isNotBindEvent("scrollend")) {
                return;
            }
            fireScrollEvent("scrollend", getScrollEventParamers(x, y));
        }

        @Override
        public void onScrollToTop(int x, int y) {
            // Reaching the upper threshold sends only the private marker parameter, no offset or
            // content size.
            if (isNotBindEvent("scrolltoupper")) {
                return;
            }
            CKLogUtil.i(TAG, "EVENT_SCROLL_TO_UPPER " + hashCode());
            fireScrollEvent("scrolltoupper");
        }

        @Override
        public void onScrollToBottom(int x, int y) {
            // The adapter hears about the bottom before the binding check, so its own handling
            // runs even when the script bound nothing.
            if (adapter != null) {
                adapter.onScrollToBottom();
            }
            if (isNotBindEvent("scrolltolower")) {
                return;
            }
            CKLogUtil.i(TAG, "EVENT_SCROLL_TO_LOWER " + hashCode());
            fireScrollEvent("scrolltolower");
        }
    };
    /**
     * Set from the "pageScrollRoot" attribute. It enables root scroll listeners and pull-down
     * detection, and disables bounce configuration.
     */
    private boolean isRootScroller = false;
    /**
     * Sends only the "ckPrivateComEvent" marker. Nothing is fired for a view with no component
     * info.
     */
    private void fireScrollEvent(String event) {
        CKComponentInfo ckComponentInfo = CKComponentHelper.getComponentInfo(this);
        if (ckComponentInfo == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ckPrivateComEvent", "1");
        CKComponentHelper.fireEvent(event, CRScrollView.this, params, null);
    }

    /**
     * Same guard as above, but the caller supplies the full payload from getScrollEventParamers.
     */
    private void fireScrollEvent(String event, HashMap<String, Object> params) {
        CKComponentInfo ckComponentInfo = CKComponentHelper.getComponentInfo(this);
        if (ckComponentInfo == null) {
            return;
        }
        CKComponentHelper.fireEvent(event, CRScrollView.this, params, null);
    }

    /**
     * Last CKContainerView child added through addView(View, int); onLayout clips it to this
     * view's bounds.
     */
    private CKContainerView mContentLayer = null;
    private CKComponentAdapter mCKComponentAdapter = new CKComponentAdapter(this);

    /**
     * Set after a move that no overlay child owns, cleared on any other event. It makes
     * isScrolling report true during a drag even before the recycler moves.
     */
    private boolean mIsTouchMoving = false;
    /**
     * 判断内容是否要扩充到容器高度
     */
    private void alignContentSize() {
        // Only the cross-axis size is enlarged to the view's size. For a vertical scroller with
        // contentWidth 300 in a 360 px wide view, the width becomes 360 and the height is kept.
        // Before the first layout getWidth is 0, so nothing grows. The axis comes from
        // mScrollDirection, not from the layout manager.
        float contentHeight = mContentHeight;
        float contentWidth = mContentWidth;
        if (TextUtils.equals("horizontal", mScrollDirection)) {
            if (contentHeight < getHeight()) {
                contentHeight = getHeight();
            }
        } else {
            if (contentWidth < getWidth()) {
                contentWidth = getWidth();
            }
        }
        updateContentSize(contentWidth, contentHeight);
    }

    /**
     * Number of whole items that fit in the viewport along the scroll axis. A 1200 px tall view
     * with itemHeight 300 gives 4. An unset item size, or an item larger than the viewport, gives
     * 0 and falls back to 15. It reads isVertical, so it needs mLayoutManager.
     */
    private int getItemCacheSize() {
        int itemCacheSize = 0;
        if (isVertical()) {
            if (mItemHeight > 0) {
                itemCacheSize = getHeight() / mItemHeight;
            }
        } else {
            if (mItemWidth > 0) {
                itemCacheSize = getWidth() / mItemWidth;
            }
        }
        // 兜个底，只在没有设置尺寸的情况下使用
        // 不能无限制缓存，一律定为15个。
        return itemCacheSize <= 0 ? 15 : itemCacheSize;
    }

    /**
     * Item sizes from "itemHeight"/"itemWidth". They set both the recycler cache size and the
     * split size passed to the adapter.
     */
    private int mItemHeight;
    private int mItemWidth;

    /**
     * Builds the payload {contentSize:{width,height}, contentOffset:{x,y}, ckPrivateComEvent:"1"},
     * with every size converted from native to script pixels.
     */
    private HashMap<String, Object> getScrollEventParamers(int x, int y) {
        HashMap<String, Object> hashMap = new HashMap<>();
        HashMap<String, Object> contentHashMap = new HashMap<>();

        contentHashMap.put("width", CKComponentUtils.nativePixelToJsPixel(mContentWidth));
        contentHashMap.put("height", CKComponentUtils.nativePixelToJsPixel(mContentHeight));
        hashMap.put("contentSize", contentHashMap);

        HashMap<String, Object> offsetHashMap = new HashMap<>();
        offsetHashMap.put("x", CKComponentUtils.nativePixelToJsPixel(x));
        offsetHashMap.put("y", CKComponentUtils.nativePixelToJsPixel(y));
        hashMap.put("contentOffset", offsetHashMap);

        hashMap.put("ckPrivateComEvent", "1");
        return hashMap;
    }

    public CRScrollView(@NonNull Context context) {
        this(context, null);
    }

    public CRScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CRScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Focus is turned off in both key and touch mode for this wrapper.
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * 初始化CKRecycleScrollView
     */
    private void initScrollView() {
        // Only the exact string "horizontal" gives a horizontal layout; null or any other value is
        // vertical.
        mLayoutManager = new CKLinearLayoutManager(getContext(), this);
        if (TextUtils.equals("horizontal", mScrollDirection)) {
            mLayoutManager.setOrientation(CKLinearLayoutManager.HORIZONTAL);
        } else {
            mLayoutManager.setOrientation(CKLinearLayoutManager.VERTICAL);
        }
        mScrollView = new CKRecycleScrollView(getContext());
        // Starts with no overscroll; setAllowBounce may change it later from the bounce
        // attributes.
        mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mScrollView.setLayoutManager(mLayoutManager);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mScrollView.setLayoutParams(layoutParams);
        mScrollView.registerScrollViewListener(mScrollListener);
        // First cache size; updateAttrs recomputes it right after this method returns, since item
        // sizes are already parsed.
        mScrollView.setItemViewCacheSize(getItemCacheSize());
        adapter = new CKScrollAdapter();
        // Observer that keeps the cached offsets in step with item changes. Inserts report the
        // recycler's scroll distance at once. Removals report it one posted step later, clamped to
        // the largest scroll the content allows. With content 2000 tall in an 800 px view and
        // distance 1500, the report is 1200.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {

            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                CRScrollView rs = CRScrollView.this;
                // Only the scroll-axis component carries the distance; the other stays 0.
                rs.mScrollOffsetX = rs.mScrollView.isVertical() ? 0 : rs.mScrollView.getScrollDistance();
                rs.mScrollOffsetY = rs.mScrollView.isVertical() ? rs.mScrollView.getScrollDistance() : 0;
                CKComponentHelper.fireScrollEvent(rs,
                        rs.mScrollView.isVertical() ? 0 : rs.mScrollView.getScrollDistance(),
                        rs.mScrollView.isVertical() ? rs.mScrollView.getScrollDistance() : 0);

            }

            @Override
            public void onItemRangeRemoved(int positionStart, final int itemCount) {
                // Runs later on the UI thread through post instead of inside the observer
                // callback.
                CRScrollView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        int maxScrollX = (int)(mContentWidth - mScrollView.getWidth());
                        int maxScrollY = (int)(mContentHeight - mScrollView.getHeight());
                        int scrollDistanceX = mScrollView.isVertical() ? 0 : mScrollView.getScrollDistance();
                        int scrollDistanceY = mScrollView.isVertical() ? mScrollView.getScrollDistance() : 0;
                        mScrollOffsetX = Math.min(scrollDistanceX, maxScrollX);
                        mScrollOffsetY = Math.min(scrollDistanceY, maxScrollY);
                        CKComponentHelper.fireScrollEvent(CRScrollView.this, Math.min(scrollDistanceX, maxScrollX), Math.min(scrollDistanceY, maxScrollY));
                    }
                });
            }
        });
        // The adapter needs identifier and content size before the split below.
        adapter.setIdentifer(mIdentifer);
        adapter.setContentWidth(mContentWidth);
        adapter.setContentHeight(mContentHeight);
        adapter.setScrollView(this);

        // FrameLayout.addView(View) goes through the overridden addView(View, int). The recycler
        // is not a CKContainerView, so mContentLayer is unchanged.
        mScrollView.setAdapter(adapter);
        addView(mScrollView);
        setRecyclerViewProp();
        // Splits the content along the scroll axis by the item size, which is 0 when no item size
        // was given.
        adapter.split(mContentWidth, mContentHeight, getContentSplitSize(), isVertical(), true);
        // Posted so the initial offset is applied after this view is laid out. The value passed is
        // the parsed initial offset on the current axis, -1 when the attribute was absent, without
        // animation.
        post(new Runnable() {
            @Override
            public void run() {
                mScrollView.scrollBy(isVertical() ? mInitalScrollToMarginTop : mInitalScrollToMarginLeft, false);
            }
        });

    }

    /**
     * Item height for vertical, item width for horizontal; 0 if unset.
     */
    public int getContentSplitSize() {
        if (isVertical()) {
            return mItemHeight;
        } else {
            return mItemWidth;
        }
    }

    /**
     * Per-gesture decision on whether moves go to the recycler. null means undecided; it is
     * cleared on each down and then fixed by the first move past slop.
     */
    private Boolean interceptMove = null;


    /**
     * A down always counts as intercepted so the recycler sees it. Moves within slop keep the
     * current isHandleTouchEvent. Past slop the decision is made once. If the parent scroller has
     * the same orientation, slop along its own axis decides; otherwise the dominant axis does. A
     * vertical scroller inside a horizontal one with dx 30, dy 20 declines. A lone vertical
     * scroller with dy 12 and slop 8 takes it.
     */
    private boolean interceptMoveEvent(MotionEvent event) {
        if (interceptMove != null) {
            return interceptMove;
        }
        if (mScrollView == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float xDistance = Math.abs(event.getX() - mLastTouchX);
            float yDistance = Math.abs(event.getY() - mLastTouchY);
            if (xDistance < mTouchSlop && yDistance < mTouchSlop) {
                return isHandleTouchEvent;
            }
            // The parent's mLayoutManager is read directly, so a parent CRScrollView must already
            // have bound its attrs.
            CRScrollView parentScrollView = getParentScroller(this);
            boolean sameDirection = true;
            if (parentScrollView != null) {
                sameDirection = !(parentScrollView.mLayoutManager.getOrientation() != mLayoutManager.getOrientation()); // 是否嵌套的滚动容器滚动都一样
            }
            if (mLayoutManager.getOrientation() == CKLinearLayoutManager.HORIZONTAL) {
                if (sameDirection) {
                    interceptMove = xDistance > mTouchSlop;
                } else {
                    interceptMove = xDistance > yDistance;
                }
            } else {
                if (sameDirection) {
                    interceptMove = yDistance > mTouchSlop;
                } else {
                    interceptMove = yDistance > xDistance;
                }
            }
            return interceptMove;
        }
        return false;
    }

    /**
     * Latches true for the rest of the gesture once either axis moves more than slop from the down
     * position; onTouchEvent resets it on the next down.
     */
    private boolean isMoveTouch(MotionEvent event) {
        if (isMoveTouch) {
            return true;
        }
        isMoveTouch = false;
        if (MotionEvent.ACTION_MOVE == event.getAction()) {
            if (Math.abs(event.getX() - mLastTouchX) > mTouchSlop || Math.abs(event.getY() - mLastTouchY) > mTouchSlop) {
                isMoveTouch = true;
            }
        }
        return isMoveTouch;
    }


    private boolean isMoveTouch = false;

    /**
     * True when any ancestor, at any depth, is a CRScrollView; the walk stops at the first parent
     * that is not a ViewGroup.
     */
    public boolean isNested(View view) {
        if (view == null || view.getParent() == null) {
            return false;
        }
        if (view.getParent() instanceof CRScrollView) {
            return true;
        } else if (view.getParent() instanceof ViewGroup) {
            return isNested((ViewGroup) (view.getParent()));
        } else {
            return false;
        }
    }

    /**
     * Each attached sticky controller repositions its child against this scroller's current state.
     */
    private void layoutStickyNodes() {
        if (mStickyChildrenSet.size() <= 0) {
            return;
        }

        for (CKStickyController controller : mStickyChildrenSet) {
            controller.layoutStickyChild(this);
        }
    }


    /**
     * 解析第一次绑定的数据
     *
     * @param data
     */
    private void parseData(Map<String, Object> data) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            CKLogUtil.d(TAG, "bind data type : " + entry.getKey());
            if ("baseStyles".equals(entry.getKey())) {
                updateBaseStyles(entry.getValue());
            } else if ("events".equals(entry.getKey())) {
                mEvents = (Map<String, String>) entry.getValue();
            } else if ("attrs".equals(entry.getKey())) {
                updateAttrs(entry.getValue());
            } else if ("ext".equals(entry.getKey())) {
                updateExt(data.get("ext"));
            }
        }
    }

    /**
     * A null ext map makes get throw; the catch prints it and the ids keep their previous values.
     */
    private void updateExt(Object value) {
        Map<String, String> ext = (Map<String, String>) value;
        try {
            nodeID = ext.get("vNodeId");
            instanceID = ext.get("instanceId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a map-valued baseStyles.location reaches this view's own sticky controller.
     */
    private void updateBaseStyles(Object endValue) {
        if (endValue instanceof HashMap) {
            Object location = ((HashMap) endValue).get("location");
            if (location instanceof HashMap) {
                mStickyController.updateSticky((HashMap<String, String>) location);
            }
        }
    }

    /**
     * 解析增量数据
     *
     * @param updateData
     */
    private void parseIncrementData(Map<String, Object> updateData) {
        for (Map.Entry<String, Object> entry : updateData.entrySet()) {
            CKLogUtil.d(getClass().getSimpleName(), "bind data type : " + entry.getKey());
            if ("events".equals(entry.getKey())) {
                mEvents = (Map<String, String>) entry.getValue();
            } else if ("attrs".equals(entry.getKey())) {
                updateIncrementAttrs(entry.getValue());
            }
        }
    }


    /**
     * Whether the recycler is currently being fed this gesture. It becomes false when a move is
     * not intercepted. When it turns true again, a synthetic down goes first so the recycler
     * starts a fresh drag.
     */
    private boolean isHandleTouchEvent = true;

    /**
     * Overlay child that consumed the down. It keeps receiving the gesture until it declines a
     * move that this scroller intercepts.
     */
    private View mHandleDownTarget;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean ret = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isHandleTouchEvent = true;
            mHandleDownTarget = null;
            interceptMove = null;
            isMoveTouch = false;
            mLastTouchX = event.getX();
            mLastTouchY = event.getY();
            int childCount = getChildCount();
            boolean checkDispatch = true;
            // While the recycler is still scrolling, for example in a fling, the down skips
            // overlay children and goes to the recycler.
            if (mScrollView != null) {
                checkDispatch = !mScrollView.isScrolling();
                mScrollView.setHandleNestedScroll(true);
            }
            if (checkDispatch) {
                MotionEvent event1 = MotionEvent.obtain(event);
                // Children are tried from last added, the topmost, to first, skipping the
                // recycler; the first that accepts the down owns the gesture.
                for (int i = childCount - 1; i >= 0; i--) {
                    View view = getChildAt(i);
                    if (view == mScrollView) {
                        continue;
                    }
                    // The copy's location is shifted by the child's position and scroll offset
                    // before it is dispatched to that child.
                    event1.setLocation(view.getX() + view.getScrollX() + event.getX(),
                            view.getY() + view.getScrollY() + event.getY());
                    ret = view.dispatchTouchEvent(event1);
                    if (ret) {
                        mHandleDownTarget = view;
                        break;
                    }
                }
                event1.recycle();
            }
        } else if (mHandleDownTarget != null && isMoveTouch(event)) {
            MotionEvent event1 = MotionEvent.obtain(event);
            event1.setLocation(mHandleDownTarget.getX() + mHandleDownTarget.getScrollX() + event.getX(),
                    mHandleDownTarget.getY() + mHandleDownTarget.getScrollY() + event.getY());
            ret = mHandleDownTarget.dispatchTouchEvent(event1);
            if (ret == false && interceptMoveEvent(event)) {
                event1.setAction(MotionEvent.ACTION_CANCEL);
                mHandleDownTarget.dispatchTouchEvent(event1);
                mHandleDownTarget = null;
                requestDisallowInterceptTouchEventIfNeed(event);
            }
            event1.recycle();
        } else if (mHandleDownTarget != null) {
            MotionEvent event1 = MotionEvent.obtain(event);
            event1.setLocation(mHandleDownTarget.getX() + mHandleDownTarget.getScrollX() + event.getX(),
                    mHandleDownTarget.getY() + mHandleDownTarget.getScrollY() + event.getY());
            ret = mHandleDownTarget.dispatchTouchEvent(event1);
            event1.recycle();
        }

        if (mScrollView != null) {
            // interceptMoveEvent may fix interceptMove on this call, so it runs once here even
            // when the branch above already called it.
            boolean intercepted = interceptMoveEvent(event);
            if (!ret && intercepted) {
                // A synthetic down restarts the recycler's gesture after it was cut off earlier in
                // the same touch sequence.
                if (!isHandleTouchEvent) {
                    isHandleTouchEvent = true;
                    MotionEvent event1 = MotionEvent.obtain(event);
                    event1.setAction(MotionEvent.ACTION_DOWN);
                    mScrollView.dispatchTouchEvent(event1);
                    event1.recycle();
                }
                mScrollView.dispatchTouchEvent(event);
            } else {
                // Not intercepted: an ongoing drag or fling in the recycler gets a cancel, and
                // nested-scroll handling is switched off for the rest of the gesture.
                if (mScrollView.isScrolling()) {
                    MotionEvent event1 = MotionEvent.obtain(event);
                    event1.setAction(MotionEvent.ACTION_CANCEL);
                    mScrollView.dispatchTouchEvent(event1);
                    event1.recycle();
                }
                mScrollView.setHandleNestedScroll(false);
                isHandleTouchEvent = false;
            }
            ret = ret | intercepted;
        }
        // Bitwise OR, so super.onTouchEvent always runs even when the event was already handled.
        return ret | super.onTouchEvent(event);
    }


    /**
     * Full attrs bind: every key is read with a default, so a missing key resets its value.
     * Thresholds go back to 50 px and initial offsets to -1. Content size, item sizes and
     * alignment are set before the first-time initScrollView so the adapter sees final values.
     */
    private void updateAttrs(Object endValue) {
        CKComponentInfo ckComponentInfo = CKComponentHelper.getComponentInfo(this);
        String instanceId = (ckComponentInfo == null ? null : ckComponentInfo.getInstanceId());
        Map<String, Object> hashMap = (Map<String, Object>) endValue;
        // parsePixelValue is given the component instance id along with the key and default.
        mUpperThreshold = (int) CKComponentUtils.parsePixelValue(UPPER_THRESHOLD,
                DEFAULT_UPPER_THRESHOLD_PIXEL, hashMap, instanceId);
        mLowerThreshold = (int) CKComponentUtils.parsePixelValue(LOWER_THRESHOLD,
                DEFAULT_LOWER_THRESHOLD_PIXEL, hashMap, instanceId);
        mInitalScrollToMarginTop
                = (int) CKComponentUtils.parsePixelValue(INITIAL_SCROLL_TOP, -1, hashMap, instanceId);
        mInitalScrollToMarginLeft
                = (int) CKComponentUtils.parsePixelValue(INITIAL_SCROLL_LEFT, -1, hashMap, instanceId);
        mOffSetAccuracy = (int) CKComponentUtils.parsePixelValue(OFFSET_ACCURACY,
                DEFAULT_OFFSET_ACCURACY_PIXEL, hashMap, instanceId);
        isShowScrollBar = CKComponentUtils.parseBooleanValue(SHOW_SCROLL_BAR, false, hashMap);
        mScrollDirection = CKComponentUtils.getStringValue(SCROLL_DIRECTION, hashMap);
        isRootScroller = CKComponentUtils.parseBooleanValue("pageScrollRoot", false, hashMap);
        {
            isSmoothScroll = CKComponentUtils.parseBooleanValue(SCROLL_WITH_ANIMATION, false, hashMap);
            CKLogUtil.d(TAG, "isRootScroller " + isRootScroller);
        }
        // Sizes before this call, used to resplit only when the content size really changed. On
        // the first call they are the zero defaults, so a non-zero size splits again after
        // initScrollView's own split.
        float lastContentWidth = mContentWidth;
        float lastContentHeight = mContentHeight;
        mIdentifer = CKComponentUtils.getLongValue("identifer", 0, hashMap);
        float contentWidth = CKComponentUtils.getFloatValue("contentWidth", 0, hashMap);
        float contentHeight = CKComponentUtils.getFloatValue("contentHeight", 0, hashMap);
        updateContentSize(contentWidth, contentHeight);
        mItemHeight = CKComponentUtils.getIntValue("itemHeight", 0, hashMap);
        mItemWidth = CKComponentUtils.getIntValue("itemWidth", 0, hashMap);
        alignContentSize();
        CKLogUtil.d(TAG, "bindData : mIdentifer : " + mIdentifer +
                " mContentWidth : " + mContentWidth + " mContentHeight : " + mContentHeight);
        if (isFirstData) {
            initScrollView();
        }
        isFirstData = false;
        if (adapter != null) {
            mScrollView.setItemViewCacheSize(getItemCacheSize());
            if (mContentHeight != lastContentHeight || mContentWidth != lastContentWidth) {
                adapter.setContentWidth(mContentWidth);
                adapter.setContentHeight(mContentHeight);
                adapter.split(mContentWidth, mContentHeight, getContentSplitSize(), isVertical(), true);
            }
            adapter.setIdentifer(mIdentifer);
        }
        // The root scroller keeps the overscroll mode set in initScrollView.
        if (!isRootScroller) {
            isAllowBounce = CKComponentUtils.parseBooleanValue("allowBounce", false, hashMap);
            isAwaysAllowBounce = CKComponentUtils.parseBooleanValue("alwaysBounce", false, hashMap);
            setAllowBounce();
        }

        // mScrollView is used unguarded here; the first-call branch above guarantees it exists.
        mScrollView.setAccuracy(mOffSetAccuracy);
        mScrollView.setThresHold(mUpperThreshold, mLowerThreshold);
        if (isShowScrollBar) {
            mScrollView.setScrollBarVisible(true);
        } else {
            mScrollView.setScrollBarVisible(false);
        }
    }


    /**
     * Forwards a changed region and type code to the adapter; nothing happens before the adapter
     * exists.
     */
    public void scrollUpdate(RectF rect, int type) {
        CKLogUtil.d(TAG, " CRScrollView scrollUpdate Rect:" + rect);
        if (adapter != null) {
            adapter.scrollUpdate(rect, type);
        }
    }

    /**
     * 更新增量数据
     *
     * @param endValue
     */
    private void updateIncrementAttrs(Object endValue) {
        Map<String, Object> values = (Map<String, Object>) endValue;
        CKComponentInfo ckComponentInfo = CKComponentHelper.getComponentInfo(this);
        String instanceId = (ckComponentInfo == null ? null : ckComponentInfo.getInstanceId());
        if (values.containsKey(UPPER_THRESHOLD)
                && values.containsKey(LOWER_THRESHOLD)) {
            mUpperThreshold = (int) CKComponentUtils.
                    parsePixelValue(UPPER_THRESHOLD, DEFAULT_UPPER_THRESHOLD_PIXEL,
                            values, instanceId);

            mLowerThreshold = (int) CKComponentUtils.
                    parsePixelValue(LOWER_THRESHOLD, DEFAULT_LOWER_THRESHOLD_PIXEL,
                            values, instanceId);
            mScrollView.setThresHold(mUpperThreshold, mLowerThreshold);
        }
        if (values.containsKey(OFFSET_ACCURACY)) {
            mOffSetAccuracy = (int) CKComponentUtils.
                    parsePixelValue(OFFSET_ACCURACY, DEFAULT_OFFSET_ACCURACY_PIXEL,
                            values, instanceId);
            mScrollView.setAccuracy(mOffSetAccuracy);
        }

        if (values.containsKey(SHOW_SCROLL_BAR)) {
            isShowScrollBar = CKComponentUtils.parseBooleanValue(SHOW_SCROLL_BAR, false, values);
        }

        if (values.containsKey(SCROLL_DIRECTION)) {
            mScrollDirection = CKComponentUtils.getStringValue(SCROLL_DIRECTION, values);
        }
        if (values.containsKey("identifer")) {
            mIdentifer = CKComponentUtils.getLongValue("identifer", 0, values);
        }
        if (values.containsKey(SCROLL_WITH_ANIMATION)) {
            isSmoothScroll = CKComponentUtils.parseBooleanValue(SCROLL_WITH_ANIMATION, false, values);
        }

        // Bounce is reapplied from the possibly updated flags on every incremental update of a
        // non-root scroller.
        if (isRootScroller == false) {
            {
                if (values.containsKey("allowBounce")) {
                    isAllowBounce = CKComponentUtils.parseBooleanValue("allowBounce", false, values);
                }
                if (values.containsKey("alwaysBounce")) {
                    isAwaysAllowBounce = CKComponentUtils.parseBooleanValue("alwaysBounce", false, values);
                }
                setAllowBounce();
            }
        }
        boolean contentchanged = false;
        // Item sizes are re-read here too, and reset to 0 if this map lacks them.
        if (values.containsKey("contentWidth") && values.containsKey("contentHeight")) {
            float lastContentWidth = mContentWidth;
            float lastContentHeight = mContentHeight;
            float contentWidth = CKComponentUtils.getFloatValue("contentWidth", 0, values);
            float contentHeight = CKComponentUtils.getFloatValue("contentHeight", 0, values);
            updateContentSize(contentWidth, contentHeight);
            mItemHeight = CKComponentUtils.getIntValue("itemHeight", 0, values);
            mItemWidth = CKComponentUtils.getIntValue("itemWidth", 0, values);
            alignContentSize();
            if (adapter != null) {
                mScrollView.setItemViewCacheSize(getItemCacheSize());
                if (mContentHeight != lastContentHeight || mContentWidth != lastContentWidth) {
                    adapter.setContentWidth(mContentWidth);
                    adapter.setContentHeight(mContentHeight);
                    adapter.split(mContentWidth, mContentHeight, getContentSplitSize(), isVertical(), true);
                    contentchanged = true;
                }
                adapter.setIdentifer(mIdentifer);
            }
        }

        // When no resplit happened, the adapter still gets an update with a null rect and type 2.
        if (contentchanged == false) {
            scrollUpdate(null, 2);
        }
    }


    @Override
    public float getContentHeight() {
        return mContentHeight;
    }

    @Override
    public float getContentWidth() {
        return mContentWidth;
    }

    /**
     * 更新宽高
     *
     * @param width
     * @param height
     */
    @Override
    public void updateContentSize(float width, float height) {
        if (width != mContentWidth || height != mContentHeight) {
            mContentWidth = width;
            mContentHeight = height;
            layoutStickyNodes();
        }
    }

    @Override
    public boolean isNeedSyncOrNot() {
        return isScrolling() ? false : true;
    }

    /**
     * List-structure operations are accepted and ignored; content is driven through attrs and the
     * adapter's split.
     */
    @Override
    public void reloadAll(Object data) {

    }

    @Override
    public void updateSection(int section, boolean animated) {

    }

    @Override
    public void updateHeader(int section, boolean animated) {

    }

    @Override
    public void removeHeader(int section, boolean animated) {

    }

    @Override
    public void addHeader(int section, boolean animated) {

    }

    @Override
    public void updateFooter(int section, boolean animated) {

    }

    @Override
    public void removeFooter(int section, boolean animated) {

    }

    @Override
    public void addFooter(int section, boolean animated) {

    }

    @Override
    public void updateCell(int section, int index, boolean animated) {

    }

    @Override
    public void removeCell(int section, int index, boolean animated) {

    }

    @Override
    public void addCell(int section, int index, boolean animated) {

    }


    /**
     * Cached offsets, updated by scroll callbacks and item insert/remove, and pushed by
     * triggerNotifyScrollChanged.
     */
    private int mScrollOffsetX = 0;
    private int mScrollOffsetY = 0;
    /**
     * Stays null until the first layout change. triggerNotifyScrollChanged does nothing before
     * that, so offsets reach the helper only after layout.
     */
    private Rect mLocalVisibleRect = null;
    private boolean mLayoutChangeListenerAdded = false;

    /**
     * Reads the recycler's live distance, not the cached offsets, and puts it on the layout
     * manager's axis.
     */
    @Override
    public Point getScrollOffset() {
        int scrollX = 0;
        int scrollY = 0;
        if (isVertical()) {
            scrollY = mScrollView.getScrollDistance();
        } else {
            scrollX = mScrollView.getScrollDistance();
        }
        return new Point(scrollX, scrollY);
    }

    /**
     * Tells the layout manager whether this scroller sits inside another CRScrollView. The layout
     * listener is added once per attachment, guarded by the flag.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mStickyController.onAttachedToWindow();

        if (mLayoutManager != null) {
            boolean isnested = isNested(this);
            mLayoutManager.setForeScrollState(isnested);
        }
        if (!mLayoutChangeListenerAdded) {
            addOnLayoutChangeListener(mLayoutChangeListener);
            mLayoutChangeListenerAdded = true;
        }
    }

    /**
     * Passes the cached offsets and the visible rect to CKComponentHelper with a final true.
     */
    private void triggerNotifyScrollChanged() {
        if (mLocalVisibleRect != null) {
            CKComponentHelper.updateScrollOffset(this, mScrollOffsetX, mScrollOffsetY, mLocalVisibleRect, true);
        }
    }

    /**
     * Runs only until the first layout change: it creates the rect and sends the initial offset
     * report.
     */
    private View.OnLayoutChangeListener mLayoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (mLocalVisibleRect == null) {
                mLocalVisibleRect = new Rect();
                triggerNotifyScrollChanged();
            }
        }
    };

    /**
     * Sticky detach and listener removal come first. Then scroll state is balanced with
     * CKComponentFactory and the adapter is released.
     */
    @Override
    public void onDetachedFromWindow() {
        mStickyController.onDetachedFromWindow();
        if (mLayoutChangeListenerAdded) {
            removeOnLayoutChangeListener(mLayoutChangeListener);
            mLayoutChangeListenerAdded = false;
        }
        super.onDetachedFromWindow();
        if (isScroll) {
            isScroll = false;
            CKComponentFactory.stopped();
        }
        if (adapter != null) {
            adapter.release();
        }
    }

    /**
     * Claims every event after the framework's own handling, so onTouchEvent does all routing.
     */
    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        return true;
    }

    /**
     * The content layer is clipped to this view's size. The recycler is clipped inside the border
     * widths of a CKWidgetDrawable background, read as left, top, right, bottom. A 400x300 view
     * with 2 px borders clips to (2, 2, 398, 298).
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContentLayer != null) {
            mContentLayer.setClipBounds(new Rect(0, 0, right - left, bottom - top));
        }

        if (mScrollView == null) {
            return;
        }
        if (getBackground() instanceof CKWidgetDrawable) {
            int[] padding = ((CKWidgetDrawable) getBackground()).getBorderWidth();
            if (padding == null) {
                return;
            }
            int paddingLeft = padding[0];
            int paddingTop = padding[1];
            int paddingRight = padding[2];
            int paddingBottom = padding[3];

            if (mClipBonds == null) {
                mClipBonds = new Rect(paddingLeft, paddingTop,
                        right - left - paddingRight, bottom - top - paddingBottom);
            } else {
                mClipBonds.set(paddingLeft, paddingTop,
                        right - left - paddingRight, bottom - top - paddingBottom);
            }
            mScrollView.setClipBounds(mClipBonds);
        }
    }

    /**
     * 预滑动处理
     *
     * @param target
     * @param velocityX
     * @param velocityY
     * @return
     */
    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        if (target == mScrollView) {
            return false;
        }
        if (!isInterceptScroll(target)) {
            return false;
        }
        if (Math.abs(velocityY) >= Math.abs(velocityX)) {
            if (mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                mScrollView.fling(0, (int) velocityY);
                return true;
            }
        } else if (mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            mScrollView.fling((int) velocityX, 0);
            return true;
        }
        return false;
    }

    /**
     * Combines the recycler's own state with a finger drag that the recycler may not have picked
     * up yet.
     */
    @Override
    public boolean isScrolling() {
        return mScrollView.isScrolling() || mIsTouchMoving;
    }

    public boolean isVertical() {
        return mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    /**
     * Same rule as the fling handler. When this scroller moves, it reports both dx and dy as
     * consumed, so the target does not move on that step. A vertical scroller given dx 3, dy 10
     * scrolls by 10 and consumes (3, 10).
     */
    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (target == mScrollView) {
            return;
        }
        if (!isInterceptScroll(target)) {
            return;
        }
        if (Math.abs(dy) >= Math.abs(dx)) {
            if (mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                mScrollView.scrollBy(0, dy);
                consumed[0] = dx;
                consumed[1] = dy;
            }
        } else if (mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
            mScrollView.scrollBy(dx, 0);
            consumed[0] = dx;
            consumed[1] = dy;
        }
    }

    /**
     * @param child
     * @param target            // target如果是自己，return false，由系统调用父类的实现
     * @param nestedScrollAxes
     * @return
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return target != mScrollView;
    }

    /**
     * The default is this scroller's orientation plus one, so targets of unknown orientation count
     * as different and are intercepted. A RecyclerView with a LinearLayoutManager uses that
     * manager's orientation; a ListView counts as vertical. Returns true only when the
     * orientations differ.
     */
    public boolean isInterceptScroll(View target) {
        int targetOri = mLayoutManager.getOrientation() + 1;
        if (target instanceof RecyclerView) {
            RecyclerView targetRecycler = (RecyclerView) target;
            if (targetRecycler.getLayoutManager() instanceof LinearLayoutManager) {
                targetOri = ((LinearLayoutManager) targetRecycler.getLayoutManager()).getOrientation();
            }
        } else if (target instanceof ListView) {
            targetOri = LinearLayoutManager.VERTICAL;
        }
        return !(targetOri == mLayoutManager.getOrientation());
    }


    /**
     * Moves with no owning overlay child may release the parent's interception and mark a drag;
     * any other event clears the drag mark. Pull-down detection sees each event before the usual
     * dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float lastX = event.getX();
        float lastY = event.getY();
        if (mHandleDownTarget == null && event.getAction() == MotionEvent.ACTION_MOVE) {
            requestDisallowInterceptTouchEventIfNeed(event);
        } else {
            mIsTouchMoving = false;
        }
        mLastX = (int) lastX;
        mLastY = (int) lastY;
        processPullDownEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Active only for the vertical root scroller at distance 0 with the
     * "cube_kit_pull_refresh_key" config on, which defaults to true. The first downward move of a
     * gesture notifies every pull listener registered under the instance id.
     */
    private void processPullDownEvent(MotionEvent event) {
        if (mScrollView == null) {
            return;
        }
        if (!isRootScroller || !mScrollView.isVertical()) {
            return;
        }
        if (mScrollView.getScrollDistance() != 0) {
            return;
        }
        boolean hasOnPullingDownConfig = CKConfigUtil.getBooleanConfig("cube_kit_pull_refresh_key", true);
        if (!hasOnPullingDownConfig) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastDownY = event.getY();
                mPullEvents = 0;
                mIsActionMove = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float deltaY = 0;
                // Right after a pointer change, one move gives delta 0 and resets the counter, so
                // the pull can fire only on a later move.
                if (mPullEvents == 0) {
                    deltaY = event.getY() - mLastDownY;
                } else {
                    mPullEvents = 0;
                }
                if (!mIsActionMove && deltaY > 0) {
                    mIsActionMove = true;
                    CKComponentInfo ckComponentInfo = CKComponentHelper.getComponentInfo(this);
                    if (ckComponentInfo == null) {
                        CKLogUtil.e(TAG, "ckComponentInfo is null");
                        return;
                    }
                    String nodeId = ckComponentInfo.getInstanceId();
                    List<CKView.CKScrollListener> scrollListeners
                            = CKView.sPullCKViewListeners.get(nodeId);
                    if (scrollListeners != null) {
                        for (CKView.CKScrollListener scrollListener : scrollListeners) {
                            if (scrollListener != null) {
                                // Y is negated: a finger 40 px below the down point sends
                                // onScroll(0, -40, 0, 0).
                                scrollListener.onScroll(0, -(int) deltaY, 0, 0);
                            }
                        }
                    }

                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_POINTER_DOWN: {
                mPullEvents = -1;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                mIsActionMove = false;
                break;
            }
            default:
                break;
        }
    }

    /**
     * Compares this move with the previous event. When it runs mostly across this scroller's axis,
     * the parent is passed false so it may intercept again. The move is counted as a drag either
     * way.
     */
    private void requestDisallowInterceptTouchEventIfNeed(final MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int deltaX = x - mLastX;
        int deltaY = y - mLastY;
        boolean disallowIntercept = false;
        if (mScrollView.isVertical()) {
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                CKComponentUtils.requestParentDisallowInterceptTouchEvent(getParent(), disallowIntercept);
            }
        } else {
            if (Math.abs(deltaX) < Math.abs(deltaY)) {
                getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
            }
        }
        mIsTouchMoving = true;
    }

    /**
     * Ends the factory scroll state if the view is collected while still marked as scrolling.
     */
    @Override
    public void finalize() throws Throwable {
        if (isScroll) {
            isScroll = false;
            CKComponentFactory.stopped();
        }
        super.finalize();
    }

    /**
     * An accessibility class name from the component adapter, when set, replaces the FrameLayout
     * default.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        CharSequence className = mCKComponentAdapter.getAccessibilityClassName();
        if (className != null) {
            return className;
        }
        return super.getAccessibilityClassName();
    }

    /**
     * Added controllers are laid out at once and again on each scroll or content-size change; the
     * set ignores duplicates.
     */
    @Override
    public void attachStickyController(CKStickyController controller) {
        if (controller != null) {
            mStickyChildrenSet.add(controller);
            controller.layoutStickyChild(this);
        }
    }

    @Override
    public void detachStickyController(CKStickyController controller) {
        if (controller != null) {
            mStickyChildrenSet.remove(controller);
        }
    }

    private HashSet<CKStickyController> mStickyChildrenSet = new HashSet<>();
    /**
     * Handles this scroller's own sticky location from baseStyles, separate from the children's
     * controllers above.
     */
    private CKStickyController mStickyController = new CKStickyController(this);
    /**
     * Slop is taken from the application context's ViewConfiguration when the view is created.
     */
    private int mTouchSlop = ViewConfiguration.get(ContextHolder.getApplicationContext()).getScaledTouchSlop();

    public View getActualScrollView() {
        return mScrollView;
    }

    /*
    lifecycle
     */

    @Override
    public void onActivityCreate() {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public boolean onActivityBack() {
        return false;
    }

    /**
     * Incremental data also updates the accessibility data held by the component adapter.
     */
    @Override
    public void updateComponentData(Map<String, Object> updateData) {
        CKLogUtil.d(TAG, "updateComponentData  viewId:" + this.getId() + " hashcode:" + this.hashCode());

        if (updateData != null) {
            parseIncrementData(updateData);
            mCKComponentAdapter.updateAccessibilityData(updateData);

        }
    }


    /**
     * Reuse is not supported. reUseView, width and height are only logged, and this view is
     * returned after parsing.
     */
    @Override
    public View createView(Map<String, Object> data, View reUseView, int width, int height) {
        CKLogUtil.d(TAG, "createView w: " + width + "h : " + height + " isReuse:" + (reUseView != null) + " viewId:" + this.getId() + " hashcode:" + this.hashCode());

        if (data != null) {
            parseData(data);
        }

        return this;
    }

    @Override
    public boolean canReuse() {
        return false;
    }

    @Override
    public void release() {
    }

    /**
     * Clears only adapter and sticky state; the inner scroll view and parsed attributes are kept.
     */
    @Override
    public void reset() {
        mCKComponentAdapter.reset();
        mStickyController.reset();
    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public float[] sizeOfView(Object context, Map<String, String> baseStyle, Map<String, Object> attrs, int width, int height) {
        // Returns null instead of measuring.
        return null;
    }

    /**
     * The colour goes to the inner recycler, not to this view's own background, and needs the
     * first attrs bind to have happened.
     */
    @Override
    public void setBackgroundColor(final int color) {
        mScrollView.setBackgroundColor(color);
    }

    @Override
    public void updateBaseProperty(String property, Object value) {
        mScrollView.updateBaseProperty(property, value);
    }

    /**
     * Item updates may come from any thread; off the main thread they are posted to the UI thread.
     */
    public void updateLayer(final Object model, final int position, final int viewType) {

        CKLogUtil.d(TAG, "updateLayer " + " index:" + position + "itemId:" + viewType + " viewId:" + this.getId() + " hashcode:" + this.hashCode());

        if (Looper.getMainLooper() == Looper.myLooper()) {
            updateItem(model, position, viewType);
        } else {
            CRScrollView.this.post(new Runnable() {
                @Override
                public void run() {
                    updateItem(model, position, viewType);
                }
            });
        }
    }

    /**
     * The model must be a CKCanvas. If the adapter has no item view for this position and type,
     * the canvas goes back to the SDK cache instead of being drawn.
     */
    private void updateItem(Object model, int position, int viewType) {
        CKPView itemView = (CKPView) adapter.getItemView(position , viewType , model);

        if (itemView == null) {
            CKSDKUtils.pushCache((CKCanvas)model);
        }else{
            itemView.updateCanvas((CKCanvas)model);
        }

    }

    /**
     * An event counts as bound under its own name or with an "on-" prefix; with events
     * {"on-scroll": ...}, "scroll" is bound. No events map means nothing is bound.
     */
    public boolean isNotBindEvent(String event) {
        if (mEvents == null) {
            return true;
        }
        boolean isNotBind = !mEvents.containsKey(event);
        if (isNotBind) {
            String onEvent = "on-" + event;
            isNotBind = !mEvents.containsKey(onEvent);
        }
        return isNotBind;
    }

    /**
     * The id comes only from a CKViewTag; any other tag is logged and leaves uniqeId unchanged.
     */
    public void parseTag() {
        Object object = getTag();
        if (object instanceof CKViewTag) {
            uniqeId = ((CKViewTag) object).tag;
        } else {
            CKLogUtil.e(TAG, "parseTag : tag == null");
        }
    }

    /**
     * The one-argument addView also comes here, so any CKContainerView child becomes the clipped
     * content layer.
     */
    @Override
    public void addView(View child, int index) {
        super.addView(child, index);
        if (child instanceof CKContainerView) {
            mContentLayer = (CKContainerView)child;
        }
    }

    @Override
    public void didFrameUpdated() {
        mStickyController.didUpdateStickyLocation();
    }


    /**
     * The same component adapter is returned for every index.
     */
    @Override
    public Object getAdapter(int index) {
        return mCKComponentAdapter;
    }

    public String getScrollDirection() {
        return mScrollDirection;
    }

    /**
     * Converts an absolute target into a relative scrollBy. A target of 300 px with distance 120
     * scrolls by 180. Ignored for vertical scrollers; the zero delay moves the work to a later
     * turn of the message queue.
     */
    @JsMethod(uiThread = true)
    public void scrollLeft(final String value) {
        if (isVertical()) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int moveDistanceX = 0;
                CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(CRScrollView.this);
                String instanceID = (componentInfo == null ? null : componentInfo.getInstanceId());
                moveDistanceX = (int) (CKComponentUtils.getPixelValue(value, instanceID)) - mScrollView.getScrollDistance();
                mScrollView.scrollBy(moveDistanceX, isSmoothScroll);
            }
        }, 0);

    }

    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) mScrollView.getLayoutManager();
    }

    /**
     * Vertical version of scrollLeft; the same absolute-to-relative step applies, and it is
     * ignored for horizontal scrollers.
     */
    @JsMethod(uiThread = true)
    public void scrollTop(final String value) {
        if (!isVertical()) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int moveDistanceY = 0;
                CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(CRScrollView.this);
                String instanceID = (componentInfo == null ? null : componentInfo.getInstanceId());
                moveDistanceY =  (int)(CKComponentUtils.getPixelValue(value, instanceID)) - mScrollView.getScrollDistance();
                mScrollView.scrollBy(moveDistanceY, isSmoothScroll);
            }
        }, 0);
    }

    @JsMethod(uiThread = true)
    public void scrollToElement() {

    }

    @Override
    public void addSection(int section, boolean animated) {

    }

    @Override
    public void removeSection(int section, boolean animated) {

    }

    @Override
    public void smoothMoveToPosition(int position, int stay, int offset) {

    }

    /**
     * Targets the last position, itemCount - 1, and moves only when that index is above 0. Five
     * items go to position 4; one item only logs. scrollWithAnimation chooses between smooth and
     * instant.
     */
    @JsMethod(uiThread = true)
    public void scrollToEnd() {
        if (mScrollView != null && adapter != null) {
            int count = adapter.getItemCount() - 1;
            if (count > 0) {
                if (isSmoothScroll) {
                    mScrollView.smoothScrollToPosition(count);
                } else {
                    mScrollView.scrollToPosition(count);
                }
            } else {
                CKLogUtil.i(TAG, "scrollToEnd, count is 0");
            }
        } else {
            CKLogUtil.i(TAG, "scrollToEnd, adapter is null.");
        }
    }

    /**
     * Asks the adapter to refresh one item with offset 0 and the image source; needs the adapter
     * to exist.
     */
    public void triggerScrollRefresh(int itemId) {
        adapter.scrollItemUpdate(itemId, 0,
                CKScrollAdapter.ScrollerSource.Image);
    }

    public void setMoveListener(final CKContainerView.OnMoveListener moveListener) {
        if (mScrollView != null) {
            mScrollView.setOnMoveListener(moveListener);
        }
    }


    /**
     * allowBounce off gives no overscroll. On, alwaysBounce chooses always; otherwise overscroll
     * only when the content can scroll.
     */
    private void setAllowBounce() {
        if (mScrollView == null) {
            CKLogUtil.e(TAG, "setAllowBounce inValid");
            return;
        }
        if (isAllowBounce == false) {
            mScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            if (isAwaysAllowBounce) {
                mScrollView.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
            } else {
                mScrollView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
            }
        }
    }


    /**
     * Forwards overscroll amounts to the listener registered in CKView.sCKViewOverListeners under
     * the instance id, if any.
     */
    public void overScroll(int offsetX, int offsetY) {
        CKComponentInfo ckComponentInfo = CKComponentHelper.getComponentInfo(this);
        if (ckComponentInfo == null) {
            return;
        }
        String nodeId = ckComponentInfo.getInstanceId();
        CKView.CKOverScrollListener overScrollListener
                = CKView.sCKViewOverListeners.get(nodeId);
        if (overScrollListener != null) {
            overScrollListener.onOverScroll(offsetX, offsetY);
        }
    }

    /**
     * Enables vertical scrollbars, then calls View's hidden initializeScrollbars by reflection
     * with a null TypedArray. Any Throwable, such as the method not being found or accessible, is
     * logged and ignored.
     */
    private void setRecyclerViewProp() {
        mScrollView.setVerticalScrollBarEnabled(true);
        mScrollView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        //用反射调用initializeScrollbars初始化,传null参数
        try {
            final Method m = View.class.getDeclaredMethod("initializeScrollbars", TypedArray.class);
            m.setAccessible(true);
            m.invoke(mScrollView, (TypedArray) null);
        } catch (Throwable e) {
            CKLogUtil.e(TAG, e.getMessage(), e);
        }
    }

}
