/*
 * Hosts a recycler-based scroller that renders one large content area as blocks supplied by
 * CKScrollViewAdapter, configured from the component data maps passed to createView and
 * updateComponentData. The first binding that carries "attrs" builds the layout manager, inner
 * CKRecycleScrollView, adapter and content item. Later bindings either redraw the visible cells or
 * re-split the content when its size changed. Scroll callbacks from the inner view become script
 * events only when mEvents binds them, and they also bracket CKComponentFactory.scrolling() and
 * stopped(). Drawn canvases reach the matching block view through updateLayer, and nested child
 * scrollers that run across this view's axis have their motion taken over.
 */
package com.dalvebex.cube.cubecore.component.widget.ScrollView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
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
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.scroll.CKRecycleScrollView;
import com.dalvebex.cube.cubecore.component.scroll.ICKScroller;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CKScrollView extends FrameLayout implements
    ICKComponentProtocolInternal,
        CKListActionInterface, BitmapManager.OnCacheDestroyed {



    /**
     * Passed to the inner view's setAccuracy on every full binding; it falls back to
     * DEFAULT_OFFSET_ACCURACY_PIXEL when the attrs omit it.
     */
    private int mOffSetAccuracy;
    private String mScrollDirection;
    /**
     * Read from "pageScrollRoot"; when true, non-zero scroll changes are also forwarded to the
     * CKView listener registered under this component's instance id.
     */
    private boolean isRootScroller = false;
    private boolean isShowScrollBar;
    /**
     * Both thresholds go to setThresHold together and default to 50 pixels each.
     */
    private int mUpperThreshold;
    private int mLowerThreshold;
    /**
     * True between a CKComponentFactory.scrolling() call and its matching stopped(); every place
     * that flips it checks it first, so the two calls stay paired.
     */
    private boolean isScroll = false;
    /**
     * Stays true until the first updateAttrs, which is the only place the inner views are built.
     */
    private boolean isFirstData = true;

    /**
     * Initial offsets read with a -1 default; only the one on the main axis is applied, through
     * scrollBy at the end of initScrollView.
     */
    private int mInitalScrollToMarginTop;
    private int mInitalScrollToMarginLeft;

    /**
     * Read from the "identifer" attr and handed to the adapter after each size check.
     */
    private long mIdentifer;

    private String mInitalScrollToElement; // 该属性不处理

    /**
     * Event names; isBindEvent treats one as bound only when mEvents maps the name to itself.
     */
    private static final String EVENT_SCROLL = "scroll";
    private static final String EVENT_SCROLL_END = "scrollend";
    private static final String EVENT_SCROLL_TO_LOWER = "scrolltolower";
    private static final String EVENT_SCROLL_TO_UPPER = "scrolltoupper";
    private static final String SCROLL_LEFT = "scrollLeft";
    private static final String SCROLL_TOP = "scrollTop";
    private static final String SCROLL_TO_ELEMENT = "scrollToElement";
    private static final String SHOW_SCROLL_BAR = "showScrollbar";
    private static final String INITIAL_TO_ELEMENT = "initialScrollToElement";
    private static final String UPPER_THRESHOLD = "upperThreshold";
    private static final String LOWER_THRESHOLD = "lowerThreshold";
    private static final String OFFSET_ACCURACY = "offsetAccuracy";
    private static final String INITIAL_SCROLL_TOP = "initialScrollTop";
    private static final String INITIAL_SCROLL_LEFT = "initialScrollLeft";
    private static final String SCROLL_WITH_ANIMATION = "scrollWithAnimation";

    private static final String EVENT_SCROLL_START = "scrollstart";
    private static final String SCROLL_DIRECTION = "scrollDirection";

    /**
     * Defaults used when the attrs map lacks the threshold or accuracy key.
     */
    private static final int DEFAULT_LOWER_THRESHOLD_PIXEL = 50;
    private static final int DEFAULT_UPPER_THRESHOLD_PIXEL = 50;
    public static final int DEFAULT_OFFSET_ACCURACY_PIXEL = 10;
    public static final String TAG = "CKScrollView";

    /**
     * From "scrollWithAnimation"; chooses animated or immediate movement in scrollLeft and
     * scrollTop.
     */
    private boolean isSmoothScroll;

    /**
     * Replaced as a whole by each "events" entry, never merged; null means no event is bound.
     */
    private Map<String, String> mEvents;
    private Context mContext;
    private CKScrollViewAdapter adapter;
    private CKRecycleScrollView mScrollView;
    private CKInnerLinearLayoutManager mLayoutManager;
    private CKScrollViewItem contentView;
    /**
     * Content size in the same units the attrs supply; alignContentSize may raise the cross-axis
     * value to the view size.
     */
    private float mContentWidth;
    private float mContentHeight;
    /**
     * Item size on each axis; the main-axis value is both the split size for the adapter and the
     * divisor for the view cache size.
     */
    private int mItemWidth;
    private int mItemHeight;
    /**
     * Receives every callback from the inner scroller and turns it into factory state changes,
     * listener calls or bound script events.
     */
    private ICKScroller.MFScrollViewListener mScrollListener = new ICKScroller.MFScrollViewListener() {
        @Override
        public void onScrollChanged(int x, int y, int oldx, int oldy) {
            // Offsets of (0, 0) are skipped both here and for fireScrollEvent below.
            if (isRootScroller) {
                CKLogUtil.d(TAG,"x " + x + " y " + y +" oldx " + oldx + " oldy "+ oldy);

                if (x != 0 || y != 0) {
                    CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(CKScrollView.this);
                    if (componentInfo == null) {
                        CKLogUtil.e(TAG,"ckComponentInfo is null");
                        return;
                    }
                    String instanceId = componentInfo.getInstanceId();
                    CKView.CKScrollListener scrollListener = CKView.sCKViewListeners.get(instanceId);
                    if (scrollListener != null){
                        scrollListener.onScroll(x,y,oldx,oldy);
                    }
                }
            }
            // Runs for every scroller, root or not, so the helper learns each non-origin offset.
            if (x != 0 || y != 0) {
                CKComponentHelper.fireScrollEvent(CKScrollView.this, x, y);
            }
        }

        @Override
        public void onScrollOverAccuracy(int x, int y) {
            if (!isBindEvent(EVENT_SCROLL)) {
                return;
            }
            // Width and height go out unconverted, while the offset is run through
            // nativePixelToJsPixel, so the two parts of the payload can differ in units.
            HashMap<String, Object> scrollEventInfo = new HashMap<String, Object>();
            scrollEventInfo.put("width", mContentWidth);
            scrollEventInfo.put("height", mContentHeight);
            HashMap<String, Object> contentOffsetInfo = new HashMap<String, Object>();
            contentOffsetInfo.put("x", CKComponentUtils.nativePixelToJsPixel(x));
            contentOffsetInfo.put("y", CKComponentUtils.nativePixelToJsPixel(y));
            scrollEventInfo.put("contentOffset", contentOffsetInfo);

            fireEvent(EVENT_SCROLL, scrollEventInfo);
        }

        @Override
        public void onScrollStart(int x, int y) {
            // onRealScroll may start the scroll first; the flag keeps a single scrolling() call
            // per gesture.
            if (!isScroll) {
                isScroll = true;
                CKComponentFactory.scrolling();
            }

            if (!isBindEvent(EVENT_SCROLL_START)) {
                return;
            }
            fireEvent(EVENT_SCROLL_START);
        }

        @Override
        public void onScrollStopped(int x, int y) {
            // Clears the flag before the event check so the factory is told to stop even when no
            // script listens.
            if (isScroll) {
                isScroll = false;
                CKComponentFactory.stopped();
            }
            if (!isBindEvent(EVENT_SCROLL_END)) {
                return;
            }
            fireEvent(EVENT_SCROLL_END);
        }

        @Override
        public void onScrollToBottom(int x, int y) {
            if (!isBindEvent(EVENT_SCROLL_TO_LOWER)) {
                return;
            }
            CKLogUtil.i("CKScrollView", "EVENT_SCROLL_TO_LOWER " + hashCode());

            fireEvent(EVENT_SCROLL_TO_LOWER);
        }

        @Override
        public void onScrollToTop(int x, int y) {
            if (!isBindEvent(EVENT_SCROLL_TO_UPPER)) {
                return;
            }
            CKLogUtil.i("CKScrollView", "EVENT_SCROLL_TO_UPPER " + hashCode());

            fireEvent(EVENT_SCROLL_TO_UPPER);
        }



        @Override
        public void onVisiblePoint(int x, int y) {
            // Visible-point updates go straight to the content item, which exists only once
            // initScrollView has run.
            contentView.visiblePoint(x, y);
        }

        @Override
        public void onRealScroll(int dx, int dy) {
            if (!isScroll) {
                isScroll = true;
                CKComponentFactory.scrolling();
            }
            // Runs once per view on the first real scroll, using the ids stored by updateExt.
            if (!profileRecorded){
                profileRecorded = true;
                CKScene.ignoreProfileNodeId(instanceID,nodeID);
            }
        }
    };

    /**
     * One fifth of the portrait screen height, but at least 200; a 2400-pixel screen gives 480,
     * while an 800-pixel screen gives 160 and so 200.
     */
    public static final int CONTENT_SPLIT_SIZE = MFSystemInfo.getPortraitScreenHeight()/5 > 200 ? MFSystemInfo.getPortraitScreenHeight() / 5 : 200;
    private CKComponentAdapter mCKComponentAdapter;


    /**
     * All constructors chain to the three-argument form, which creates the accessibility adapter.
     */
    public CKScrollView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Events are dropped while the view has no component info.
     */
    private void fireEvent(String eventName) {
        CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(this);
        if(componentInfo == null){
            return;
        }
        CKComponentHelper.fireEvent(eventName, this, null, null);
    }

    public CKScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CKScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mCKComponentAdapter = new CKComponentAdapter(this);
    }

    /**
     * Same as the no-payload form but passes eventInfo through to the helper.
     */
    private void fireEvent(String eventName, HashMap<String, Object> eventInfo) {
        CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(this);
        if(componentInfo == null){
            return;
        }
        CKComponentHelper.fireEvent(eventName, this, eventInfo, null);
    }

    /**
     * Stretches only the cross axis to at least the view size. For example, a vertical scroller
     * 360 wide with content 300 wide gets width 360 and keeps its height. Before layout,
     * getWidth() is 0, so nothing is stretched.
     */
    private void alignContentSize() {
        float tmpH = mContentHeight;
        float tmpw = mContentWidth;
        if (TextUtils.equals("horizontal", mScrollDirection)) { //horizontal
            if (mContentHeight < getHeight()) {
                tmpH = getHeight();
            }
        } else {
            if (mContentWidth < getWidth()) {
                tmpw = getWidth();
            }
        }
        updateContentSize(tmpw, tmpH);
    }

    /**
     * Counts how many items fit in the viewport along the main axis. A height of 1000 with items
     * 300 tall gives 3. An unknown item size, or an item larger than the view, yields 0 and falls
     * back to 15.
     */
    private int getItemCacheSize() {
        int cacheSize = 0;
        if (isVertical()) {
            if (mItemHeight > 0) {
                cacheSize = getHeight() / mItemHeight;
            }
        } else {
            if (mItemWidth > 0) {
                cacheSize = getWidth() / mItemWidth;
            }
        }

        if (cacheSize <= 0) {
            return 15;
        }
        return cacheSize;
    }

    /**
     * Linear layout manager that can lay out extra off-screen space and, when nested, report
     * scrolling on both axes.
     */
    public class CKInnerLinearLayoutManager extends LinearLayoutManager {
        private boolean mForeScrollFlag = false;
        /**
         * Config divisor read once per manager instance, default 2; a value of zero or less
         * disables the extra space.
         */
        private final int EXTRA_SPACE_SPLIT = CKConfigUtil.getIntConfig("android_scroll_extra_split",2);

        public CKInnerLinearLayoutManager(Context context) {
            super(context);
        }

        public CKInnerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public CKInnerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        /**
         * The extra layout space is the viewport size along the main axis divided by the config
         * value; a height of 1000 with the default 2 lays out 500 pixels beyond the visible area.
         */
        @Override
        public int getExtraLayoutSpace(RecyclerView.State state) {
            if (EXTRA_SPACE_SPLIT <= 0) {
                return super.getExtraLayoutSpace(state);
            }
            if (isVertical()) {
                return CKScrollView.this.getHeight() / EXTRA_SPACE_SPLIT;
            } else {
                return CKScrollView.this.getWidth() / EXTRA_SPACE_SPLIT;
            }
        }

        /**
         * With the flag set, a vertical manager also claims horizontal scrolling; the flag is set
         * from onAttachedToWindow through isNested.
         */
        @Override
        public boolean canScrollHorizontally() {
            if (getOrientation() == LinearLayoutManager.VERTICAL && mForeScrollFlag)return true;
            return super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            if (getOrientation() == LinearLayoutManager.HORIZONTAL && mForeScrollFlag)return true;
            return super.canScrollVertically();
        }

        /**
         * Lets the cross axis scroll as well, used when nested inside another CKScrollView.
         */
        public void setForeScrollState(boolean b) {
            mForeScrollFlag = b;
        }
    }

    /**
     * Any direction other than "horizontal", including null, gives a vertical manager, and that
     * orientation decides isVertical() for the rest of the view's life. The listener, adapter and
     * size must be set before setAdapter and addView so the first layout sees them. The split and
     * initial scroll come last because they need the adapter attached.
     */
    private void initScrollView() {
        mLayoutManager = new CKInnerLinearLayoutManager(mContext);
        if (TextUtils.equals("horizontal", mScrollDirection)) {
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        } else {
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        mScrollView = new CKRecycleScrollView(getContext());
        mScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        mScrollView.setLayoutManager(mLayoutManager);
        FrameLayout.LayoutParams scrollViewParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mScrollView.setLayoutParams(scrollViewParam);


        // Without this registration no scroll, edge or visible-point callbacks reach
        // mScrollListener.
        mScrollView.registerScrollViewListener(mScrollListener);
        // The cache size is computed here from the view's current size, and each later binding
        // computes it again.
        mScrollView.setItemViewCacheSize(getItemCacheSize());


        adapter = new CKScrollViewAdapter();
        // The content item is told its orientation from the manager just configured above.
        contentView = new CKScrollViewItem(getContext(), mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL);

        // Adapter and content item hold references to each other.
        adapter.setContentView(contentView);
        contentView.setAdapter(adapter);
        // Keeps scroll listeners in step when blocks change: inserts report the current main-axis
        // distance right away, and change notifications are ignored.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver(){
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                //do nothing
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                CKComponentHelper.fireScrollEvent(CKScrollView.this,
                        mScrollView.isVertical() ? 0 : mScrollView.getScrollDistance(),
                        mScrollView.isVertical() ? mScrollView.getScrollDistance() : 0);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Posted so the report runs after the removal has laid out. It clamps to the
                // largest reachable offset; content 1000 tall in an 800-tall view with distance
                // 300 reports y = 200.
                CKScrollView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        int maxOffsetX = (int) (mContentWidth - mScrollView.getWidth());
                        int maxOffsetY = (int) (mContentHeight - mScrollView.getHeight());
                        int offsetX = mScrollView.isVertical() ? 0 : mScrollView.getScrollDistance();
                        int offsetY = mScrollView.isVertical() ? mScrollView.getScrollDistance() : 0;
                        CKComponentHelper.fireScrollEvent(CKScrollView.this, Math.min(offsetX, maxOffsetX), Math.min(offsetY, maxOffsetY));
                    }
                });
            }
        });
        adapter.setIdentifer(mIdentifer);
        adapter.setContentWidth(mContentWidth);
        adapter.setContentHeight(mContentHeight);
        adapter.setScrollView(this);
        mScrollView.setAdapter(adapter);
        addView(mScrollView);

        setRecyclerViewProp();

        // The split size is the main-axis item size from getContentSplitSize, not
        // CONTENT_SPLIT_SIZE.
        adapter.split(mContentWidth, mContentHeight, getContentSplitSize(), isVertical(), true);

        // Applies initialScrollTop for vertical or initialScrollLeft for horizontal as a scrollBy
        // offset.
        mScrollView.scrollBy(isVertical() ? mInitalScrollToMarginTop : mInitalScrollToMarginLeft, false);
    }

    /**
     * Full binding: "styles" is skipped, "events" replaces mEvents, "attrs" goes through
     * updateAttrs, and "ext" stores the node and instance ids; other keys are ignored.
     */
    private void parseData(Map<String, Object> data) {
        Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            CKLogUtil.d(TAG,"bind data type : " + entry.getKey());
            if ("styles".equals(entry.getKey())) {
                continue;
            } else if ("events".equals(entry.getKey())) {
                mEvents = (Map<String, String>) entry.getValue();
            } else if ("attrs".equals(entry.getKey())) {
                updateAttrs(entry.getValue());
            } else if ("ext".equals(entry.getKey())) {//update nodeId
                updateExt(data.get("ext"));
            }
        }
    }

    /**
     * Incremental counterpart of parseData; "ext" is not handled here and attrs go through
     * updateIncrementAttrs.
     */
    private void parseIncrementData(Map<String, Object> data) {
        Iterator<Map.Entry<String, Object>> iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            CKLogUtil.d(getClass().getSimpleName(),"bind data type : " + entry.getKey());
            if ("styles".equals(entry.getKey())) {
                continue;
            } else if ("events".equals(entry.getKey())) {
                mEvents = (Map<String, String>) entry.getValue();
            } else if ("attrs".equals(entry.getKey())) {
                updateIncrementAttrs(entry.getValue());
            }
        }
    }

    /**
     * Turns on the vertical scrollbar with the outside-overlay style, then calls
     * View.initializeScrollbars by reflection with a null TypedArray. Any Throwable from that
     * lookup or call is logged and the view goes on without it.
     */
    private void setRecyclerViewProp() {
        mScrollView.setVerticalScrollBarEnabled(true);
        mScrollView.setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        try {
            Method tmp = View.class.getDeclaredMethod("initializeScrollbars", TypedArray.class);
            tmp.setAccessible(true);
            tmp.invoke(mScrollView, new Object[]{null});
        } catch (Throwable e) {
            CKLogUtil.e(TAG, e.getMessage(),e);
        }
    }

    /**
     * Set by the first onRealScroll so ignoreProfileNodeId runs only once per view.
     */
    private boolean profileRecorded = false;

    /**
     * Full update: every attr missing from the map resets to its default rather than keeping its
     * old value. The old content size is saved first so the end of the method can choose between
     * redrawing the visible cells and a new split.
     */
    private void updateAttrs(Object attrs) {
        Map<String, Object> tmpAttrs = (Map<String, Object>) attrs;

        //可选
        mUpperThreshold = CKComponentUtils.getIntValue(UPPER_THRESHOLD, DEFAULT_UPPER_THRESHOLD_PIXEL, tmpAttrs);
        //可选
        mLowerThreshold = CKComponentUtils.getIntValue(LOWER_THRESHOLD, DEFAULT_LOWER_THRESHOLD_PIXEL, tmpAttrs);
        //可选
        mInitalScrollToMarginTop = CKComponentUtils.getIntValue(INITIAL_SCROLL_TOP, -1, tmpAttrs);
        //可选
        mInitalScrollToMarginLeft = CKComponentUtils.getIntValue(INITIAL_SCROLL_LEFT, -1, tmpAttrs);
        //可选
        mInitalScrollToElement = CKComponentUtils.getStringValue(INITIAL_TO_ELEMENT, tmpAttrs);
        //可选
        mOffSetAccuracy = CKComponentUtils.getIntValue(OFFSET_ACCURACY, DEFAULT_OFFSET_ACCURACY_PIXEL, tmpAttrs);
        //可选
        isShowScrollBar = CKComponentUtils.parseBooleanValue(SHOW_SCROLL_BAR, false, tmpAttrs);
        //scroll direction
        mScrollDirection = CKComponentUtils.getStringValue(SCROLL_DIRECTION, tmpAttrs);

        // Must be read before scrolling starts, since the listener checks it on each change.
        isRootScroller = CKComponentUtils.parseBooleanValue("pageScrollRoot",false,tmpAttrs);

        isSmoothScroll = CKComponentUtils.parseBooleanValue(SCROLL_WITH_ANIMATION, false, tmpAttrs);

        CKLogUtil.d(TAG, "isRootScroller " +isRootScroller);
        //必须 contentSizeW H
        float tmpX = mContentWidth;
        float tmpY = mContentHeight;
        // Read before updateContentSize, so the adapter later gets the new id whichever branch
        // runs.
        mIdentifer = CKComponentUtils.getLongValue("identifer", 0L, tmpAttrs);
        updateContentSize(CKComponentUtils.getFloatValue("contentWidth", 0f, tmpAttrs),
                CKComponentUtils.getFloatValue("contentHeight", 0f, tmpAttrs));
        // Item sizes are read after the content size, so both values are ready for
        // getItemCacheSize and the split below.
        mItemHeight = CKComponentUtils.getIntValue("itemHeight", 0, tmpAttrs);
        mItemWidth = CKComponentUtils.getIntValue("itemWidth", 0, tmpAttrs);
        // 根据需求调整宽高

        alignContentSize();
        CKLogUtil.d(TAG, "bindData : mIdentifer : " + mIdentifer + " mContentWidth : " + mContentWidth + " mContentHeight : " + mContentHeight);
        // Only the first binding builds the views; later ones reuse them.
        if (isFirstData) {
            initScrollView();
        }
        isFirstData = false;
        if (adapter != null) {
            mScrollView.setItemViewCacheSize(getItemCacheSize());
            // Exact float comparison with the saved size: equal means only the visible cells are
            // redrawn, and any change resizes the adapter and splits again.
            if (mContentHeight == tmpY && mContentWidth == tmpX) {
                adapter.renderVisibleCells();
            } else {
                adapter.setContentWidth(mContentWidth);
                adapter.setContentHeight(mContentHeight);
                adapter.split(mContentWidth, mContentHeight, getContentSplitSize(), isVertical(), true);
            }
            adapter.setIdentifer(mIdentifer);
        }
        // Thresholds, accuracy and scrollbar visibility are pushed to the inner view on every full
        // binding.
        mScrollView.setAccuracy(mOffSetAccuracy);
        mScrollView.setThresHold(mUpperThreshold, mLowerThreshold);
        mScrollView.setScrollBarVisible(isShowScrollBar);
    }

    /**
     * Filled from the "ext" map and used as the profile node arguments in onRealScroll.
     */
    public String nodeID = "";
    public String instanceID = "";
    /**
     * Reads "vNodeId" and "instanceId"; a null map or non-string values throw inside the try, are
     * printed and leave the fields as they were.
     */
    private void updateExt(Object ext) {
        Map<String,Object> tmp = (Map<String, Object>) ext;
        try {
            nodeID = (String) tmp.get("vNodeId");
            instanceID = (String) tmp.get("instanceId");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Only keys present in the map are applied, so absent attrs keep their earlier values.
     * Thresholds change only when both keys are present, and the content size only when both width
     * and height are. Item sizes are reread with that size and reset to 0 when missing. This path
     * calls mScrollView directly, so a full binding must already have built it.
     */
    private void updateIncrementAttrs(Object attrs) {
        Map<String, Object> tmpAttrs = (Map<String, Object>) attrs;

        if ( tmpAttrs.containsKey(UPPER_THRESHOLD) && tmpAttrs.containsKey(LOWER_THRESHOLD)) {
            //可选
            mUpperThreshold = CKComponentUtils.getIntValue(UPPER_THRESHOLD, DEFAULT_UPPER_THRESHOLD_PIXEL, tmpAttrs);
            //可选
            mLowerThreshold = CKComponentUtils.getIntValue(LOWER_THRESHOLD, DEFAULT_LOWER_THRESHOLD_PIXEL, tmpAttrs);

            mScrollView.setThresHold(mUpperThreshold, mLowerThreshold);
        }

        if( tmpAttrs.containsKey(OFFSET_ACCURACY)){
            //可选
            mOffSetAccuracy = CKComponentUtils.getIntValue(OFFSET_ACCURACY, DEFAULT_OFFSET_ACCURACY_PIXEL, tmpAttrs);

            mScrollView.setAccuracy(mOffSetAccuracy);
        }
        if( tmpAttrs.containsKey(SHOW_SCROLL_BAR)) {
            //可选，默认是false
            isShowScrollBar = CKComponentUtils.parseBooleanValue(SHOW_SCROLL_BAR, false, tmpAttrs);
        }

        if( tmpAttrs.containsKey(SCROLL_DIRECTION)) {
            //scroll direction
            mScrollDirection = CKComponentUtils.getStringValue(SCROLL_DIRECTION, tmpAttrs);
        }

        if (tmpAttrs.containsKey("identifer")){
            mIdentifer = CKComponentUtils.getLongValue("identifer", 0L, tmpAttrs);
        }

        if( tmpAttrs.containsKey(SCROLL_WITH_ANIMATION)) {
            isSmoothScroll = CKComponentUtils.parseBooleanValue(SCROLL_WITH_ANIMATION, false, tmpAttrs);
        }

        if( tmpAttrs.containsKey("contentWidth") && tmpAttrs.containsKey("contentHeight")) {
            //必须 contentSizeW H
            float tmpX = mContentWidth;
            float tmpY = mContentHeight;
            updateContentSize(CKComponentUtils.getFloatValue("contentWidth", 0f, tmpAttrs),
                    CKComponentUtils.getFloatValue("contentHeight", 0f, tmpAttrs));
            mItemHeight = CKComponentUtils.getIntValue("itemHeight", 0, tmpAttrs);
            mItemWidth = CKComponentUtils.getIntValue("itemWidth", 0, tmpAttrs);

            // 根据需求调整宽高
            alignContentSize();

            if (adapter != null) {
                mScrollView.setItemViewCacheSize(getItemCacheSize());
                if (mContentHeight == tmpY && mContentWidth == tmpX) {
                    adapter.renderVisibleCells();
                } else {
                    adapter.setContentWidth(mContentWidth);
                    adapter.setContentHeight(mContentHeight);
                    adapter.split(mContentWidth, mContentHeight, getContentSplitSize(), isVertical(), true);
                }
                adapter.setIdentifer(mIdentifer);
            }
        }
    }

    /**
     * Looks up the block view by blockId. If none exists, the canvas goes to CKSDKUtils.pushCache;
     * otherwise it is drawn into that view.
     */
    private void updateItem(Object drawObject, int layoutIndex, int blockId) {
        CKPView view = (CKPView) adapter.getItemView(blockId);
        if (view == null) {
            CKSDKUtils.pushCache((CKCanvas)drawObject);
            return;
        }
        view.updateCanvas((CKCanvas) drawObject);
    }

    /**
     * True from a MOVE event until the next event of any other action; isScrolling reports it
     * together with the inner scroller's own state.
     */
    private boolean mIsTouchMoving = false;
    int mLastX;
    int mLastY;

    /**
     * When a move is mostly across this scroller's axis, the parent is allowed to intercept again.
     * For a vertical scroller, a move of dx 20 and dy 5 lets the parent take it. The last position
     * is stored on every event so each MOVE delta is measured from the previous event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        if(ev.getAction() == MotionEvent.ACTION_MOVE) {
            int deltaX = x - mLastX;
            int deltaY = y - mLastY;
            if (mScrollView.isVertical()) {
                if (Math.abs(deltaX) > Math.abs(deltaY)) {
                    CKComponentUtils.requestParentDisallowInterceptTouchEvent(getParent(),false);
                }
            } else {
                if (Math.abs(deltaX) < Math.abs(deltaY)) {
                    CKComponentUtils.requestParentDisallowInterceptTouchEvent(getParent(),false);
                }
            }
            mIsTouchMoving = true;
        } else {
            mIsTouchMoving = false;
        }
        mLastX = x;
        mLastY = y;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Each component gets a fresh instance because this view is never offered for reuse.
     */
    @Override
    public boolean canReuse() {
        return false;
    }

    /**
     * Always returns this view; reuseView and the size are only logged. Null data skips binding,
     * which leaves the inner views unbuilt.
     */
    @Override
    public View createView(Map<String, Object> data, View reuseView, int w, int h) {
        CKLogUtil.d(TAG,"createView w: " + w +"h : " + h +" isReuse:"+ (reuseView != null) + " viewId:" + getId() +" hashcode:" + hashCode());
        if (data == null) {
            return this;
        }
        parseData(data);
        return this;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void didFrameUpdated() {

    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        String className = mCKComponentAdapter.getAccessibilityClassName();
        return className != null ? className : super.getAccessibilityClassName();
    }

    /**
     * Sync is asked for only while neither the inner scroller nor a touch move is active.
     */
    @Override
    public boolean isNeedSyncOrNot() {
        return !isScrolling();
    }

    /**
     * The same accessibility adapter is returned for every layout index.
     */
    @Override
    public Object getAdapter(int layoutIndex) {
        return mCKComponentAdapter;
    }

    @Override
    public boolean onActivityBack() {
        return false;
    }

    @Override
    public void onActivityCreate() {

    }

    @Override
    public void onActivityDestroy() {
        // Needs contentView, so a view that was never bound with attrs has none to release.
        contentView.onDestory();
    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityResume() {

    }

    @Override
    public void onActivityStart() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void reloadAll(Object allInfo) {

    }

    @Override
    public void release() {

    }

    /**
     * The color goes to the inner scroller, not to this frame.
     */
    @Override
    public void setBackgroundColor(int color) {
        mScrollView.setBackgroundColor(color);
    }

    @Override
    public void updateBaseProperty(String propName, Object value) {
        mScrollView.updateBaseProperty(propName, value);
    }

    /**
     * Incremental path; a null map changes nothing.
     */
    @Override
    public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d(TAG,"updateComponentData " + " viewId:" + getId() +" hashcode:" + hashCode());

        if (data != null) {
            parseIncrementData(data);
            mCKComponentAdapter.updateAccessibilityData(data);
        }
    }

    /**
     * No measured size is supplied; null is returned for every input.
     */
    @Override
    public float[] sizeOfView(Object data,Map<String, String> styles,Map<String, Object> extra, int width, int height) {
        return null;
    }


    /**
     * Clears accessibility data, the inner scroller state if it exists, and this view's own
     * background.
     */
    @Override
    public void reset() {
        mCKComponentAdapter.reset();
        if (mScrollView != null) {
            mScrollView.reset();
        }
        setBackground(null);
    }

    /**
     * Rechecks nesting on each attach, since the view may sit under a different ancestor than
     * before.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mLayoutManager != null){
            boolean nested = isNested(this);
            mLayoutManager.setForeScrollState(nested);
        }
    }

    /**
     * If the view leaves the window mid-scroll, stopped() is called so the factory is not left in
     * the scrolling state; then the adapter is released.
     */
    @Override
    public void onDetachedFromWindow() {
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
     * Same balancing as on detach, for views collected without a detach.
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
     * Ignored for vertical scrollers. The target is converted to pixels and made relative to the
     * current distance; target 500 at distance 200 scrolls by 300.
     */
    @JsMethod(uiThread = true)
    public void scrollLeft(String left) {
        if (isVertical()) {
            return;
        }
        CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(this);
        String instanceID = componentInfo == null ? null : componentInfo.getInstanceId();
        int offset = (int) CKComponentUtils.getPixelValue(left, instanceID);
        offset = offset - mScrollView.getScrollDistance();
        mScrollView.scrollBy(offset,isSmoothScroll);
    }

    @JsMethod(uiThread = true)
    public void scrollToElement() {

    }

    /**
     * Ignored for horizontal scrollers. The scroll runs 500 ms later, and the current distance is
     * read when the runnable runs, so the offset is relative to that moment.
     */
    @JsMethod(uiThread = true)
    public void scrollTop(final String top) {
        if (!isVertical()) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(CKScrollView.this);
                String instanceID = componentInfo == null ? null : componentInfo.getInstanceId();
                int offset = (int) CKComponentUtils.getPixelValue(top, instanceID);
                offset = offset - mScrollView.getScrollDistance();
                mScrollView.scrollBy(offset,isSmoothScroll);
            }
        },500);
    }

    /**
     * Stores the new size only; the caller decides whether to redraw or re-split.
     */
    @Override
    public void updateContentSize(float contentWidth, float contentHeight) {
        if (contentWidth != mContentWidth || contentHeight != mContentHeight) {
            this.mContentWidth = contentWidth;
            this.mContentHeight = contentHeight;
        }
    }

    @Override
    public float getContentWidth() {
        return mContentWidth;
    }

    @Override
    public float getContentHeight() {
        return mContentHeight;
    }

    /**
     * On the main thread the canvas is applied at once; from other threads it is posted, so
     * updates from one thread keep their order.
     */
    public void updateLayer(Object drawObject, int layoutIndex, int blockId) {
        CKLogUtil.d(TAG,"updateLayer " + " index:" + layoutIndex + "itemId:" + blockId +" viewId:" + getId() +" hashcode:" + hashCode());
        if (Looper.getMainLooper() == Looper.myLooper()) {
            updateItem(drawObject, layoutIndex, blockId);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    updateItem(drawObject, layoutIndex, blockId);
                }
            });
        }
    }

    /**
     * The section, header, footer and cell callbacks below are no-ops here, because the content is
     * split and drawn through updateLayer instead.
     */
    @Override
    public void addHeader(int layoutIndex, boolean doCallBack) {
    }

    @Override
    public void removeHeader(int layoutIndex, boolean doCallBack) {

    }

    @Override
    public void updateHeader(int layoutIndex, boolean doCallBack) {

    }

    @Override
    public void addFooter(int layoutIndex, boolean doCallBack) {

    }

    @Override
    public void removeFooter(int layoutIndex, boolean doCallBack) {

    }

    @Override
    public void updateFooter(int layoutIndex, boolean doCallBack) {

    }

    @Override
    public void addSection(int layoutIndex, boolean animated) {

    }

    @Override
    public void removeSection(int layoutIndex, boolean animated) {

    }

    @Override
    public void updateSection(int layoutIndex, boolean animated) {

    }

    @Override
    public void addCell(int layoutIndex, int blockId, boolean animated) {

    }

    @Override
    public void removeCell(int layoutIndex, int blockId, boolean animated) {

    }

    @Override
    public void updateCell(int layoutIndex, int blockId, boolean animated) {

    }

    @Override
    public void smoothMoveToPosition(int position, int sectionPosition, int cellPostion) {

    }

    /**
     * Accepts nested scrolling from any descendant except its own inner scroller.
     */
    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        /**
         *  Avoid consuming repeatedly
         */
        if (target == mScrollView) {
            return false;
        }
        return true;
    }

    /**
     * Takes the fling only from a perpendicular child and only when the larger velocity lies on
     * this scroller's axis; the inner view then flings and the child gets none of it.
     */
    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        /**
         * Avoid consuming repeatedly
         */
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
        } else {
            if (mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                mScrollView.fling((int) velocityX, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * Same choice as the fling: when taken, the inner view scrolls along its axis and the full dx
     * and dy are marked consumed, leaving nothing for the child.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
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
        } else {
            if (mLayoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL) {
                mScrollView.scrollBy(dx, 0);
                consumed[0] = dx;
                consumed[1] = dy;
            }
        }
    }

    /**
     * The default of own orientation plus one can never equal own orientation, so targets other
     * than a linear RecyclerView or a ListView are intercepted. A RecyclerView with a non-linear
     * manager keeps that default too. Only a child on the same axis is left alone.
     */
    public boolean isInterceptScroll(View target) {
        int targetOrientation = mLayoutManager.getOrientation() + 1;
        if (target instanceof RecyclerView) {

            RecyclerView listView = (RecyclerView) target;
            if (listView.getLayoutManager() instanceof LinearLayoutManager) {
                targetOrientation = ((LinearLayoutManager) listView.getLayoutManager()).getOrientation();
            }
        } else if (target instanceof ListView) {
            //a ListView is treated as VERTICAL
            targetOrientation = LinearLayoutManager.VERTICAL;
        }

        if (targetOrientation == mLayoutManager.getOrientation()) {
            return false;
        }
        return true;
    }

    /**
     * Reads the manager, so it needs initScrollView to have run.
     */
    public boolean isVertical() {
        return mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL;
    }

    /**
     * Walks up the parents and is true when any ancestor is a CKScrollView; a parent that is not a
     * ViewGroup, such as the window root, ends the walk with false.
     */
    public boolean isNested(View view) {
        if (view == null || view.getParent() == null) {
            return false;
        }
        if (view.getParent() instanceof CKScrollView) {
            return true;
        } else if (view.getParent() instanceof ViewGroup) {
            return isNested((ViewGroup) view.getParent());
        }
        return false;
    }

    /**
     * Only the main-axis component is non-zero.
     */
    @Override
    public Point getScrollOffset() {
        int offsetX = 0;
        int offsetY = 0;
        if (isVertical()) {
            offsetY = mScrollView.getScrollDistance();
        } else {
            offsetX = mScrollView.getScrollDistance();
        }
        return new Point(offsetX, offsetY);
    }

    /**
     * Asks the adapter to refresh the given index with a zero second argument.
     */
    public void triggerScrollRefresh(int layoutIndex) {
        adapter.scrollItemUpdate(layoutIndex, 0);
    }

    public ViewGroup getContentView() {
        return adapter.getContentView();
    }

    /**
     * Returns the main-axis item size, which is 0 when the attrs gave none.
     */
    public int getContentSplitSize() {
        if (isVertical()) {
            return mItemHeight;
        } else {
            return mItemWidth;
        }
    }

    public String getScrollDirection() {
        return mScrollDirection;
    }

    public boolean isRootScroller() {
        return isRootScroller;
    }

    public void scrollUpdate(RectF rect, int Index) {
        CKLogUtil.d("CRScrollView", " CRScrollView scrollUpdate Rect:" + rect);
        if (adapter != null) {
            adapter.scrollUpdate(rect, Index);
        }
    }

    public int getScrollDistance() {
        return mScrollView.getScrollDistance();
    }

    /**
     * Also true during a finger move that the inner view has not yet turned into scrolling.
     */
    @Override
    public boolean isScrolling() {
        return mScrollView.isScrolling() || mIsTouchMoving;
    }

    public View getActualScrollView() {
        return mScrollView;
    }

    /**
     * True only when the content is strictly larger than the view on the main axis.
     */
    public boolean isOverSize() {
        boolean result = false;
        if (isVertical()) {
            result = (mContentHeight > getHeight()) ? true : false;
        } else {
            result = (mContentWidth > getWidth()) ? true : false;
        }
        return result;
    }

    /**
     * A mapping such as {"scroll": "scroll"} binds the event; a missing key or a different value
     * does not.
     */
    public boolean isBindEvent(String event) {
        if (mEvents == null) return false;
        return TextUtils.equals(mEvents.get(event), event);
    }

    /**
     * Before initScrollView the listener is dropped without being stored.
     */
    public void setMoveListener(CKContainerView.OnMoveListener moveListener){
        if (mScrollView != null){
            mScrollView.setOnMoveListener(moveListener);
        }
    }

    public CKContainerView.OnMoveListener getOnMoveListener(){
        if (mScrollView != null){
           return mScrollView.getOnMoveListener();
        }
        return null;
    }

    /**
     * Casts the inner scroller's manager, so it needs the scroller to exist.
     */
    public LinearLayoutManager getLayoutManager(){
        return (LinearLayoutManager) mScrollView.getLayoutManager();
    }
}
