/*
 * Hosts a paging view inside a frame and adapts it to the component protocol, so a script-driven
 * page can show a swipeable slider with optional auto-play, looping, indicators and a drawn
 * border. createView runs a full parse (styles, then attrs, then ext) into fields and then pushes
 * all of them to the pager in updateViewData. updateComponentData instead applies only the attrs
 * and ext keys that are present, pushing each change to the pager at once. The page count lives in
 * the adapter's dataSize, set from section data and adjusted by the add/remove/reload callbacks.
 * Page selection and layout report the scroll offset to native code, and selection also fires a
 * "change" event with the page index.
 */
package com.dalvebex.cube.cubecore.component.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.CKDrawable;
import com.dalvebex.cube.cubecore.component.CKListActionInterface;
import com.dalvebex.cube.cubecore.component.recycler.adapter.CKSection;
import com.dalvebex.cube.cubecore.component.slider.viewpager.CKUltraViewPager;
import com.dalvebex.cube.cubecore.component.slider.viewpager.CKViewPager;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.jni.CKContainerJNI;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.ColorUtil;
import com.dalvebex.cube.platform.util.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CKSlider extends FrameLayout implements CKViewPager.OnPageChangeListener,
    CKListActionInterface, ICKComponentProtocolInternal {
    /**
     * Tag for log lines written by this view; some log calls pass literal tags instead.
     */
    private static String TAG = "CORE:CKSlider";

    /**
     * Keys read from the "attrs" map handed over by createView and updateComponentData.
     */
    private static final String INTERVAL = "interval";
    private static final String AUTO_PLAY = "autoPlay";
    private static final String DURATION = "duration";
    private static final String INFINITE = "infinite";
    private static final String SHOW_INDICATORS = "showIndicators";
    /**
     * Event name passed to CKContainerJNI.fireEvent each time a page is selected.
     */
    private static final String ACTION_CHANE = "change";
    private static final String ITEM_COLOR = "itemColor";
    private static final String ITEM_SELECTED_COLOR = "itemSelectedColor";
    // indicatorColor 、indicatorActiveColor 与 itemColor 、itemSelectedColor 作用相同
    private static final String INDICATOR_COLOR = "indicatorColor";
    private static final String INDICATOR_ACTIVE_COLOR = "indicatorActiveColor";
    private static final String SCROLLABLE = "scrollable";
    private static final String ITEM_SIZE = "itemSize";
    private static final String INDEX = "index";
    private static final String SCROLL_ACCELERATION = "enableAcceleration";
    /**
     * Indicator size in dp, turned into pixels by DisplayUtil.dp2px and used as the indicator
     * radius whenever itemSize is absent or not positive.
     */
    private static final int DEFAULT_INDICATOR_SIZE = 5;
    private static final String VERTICAL = "vertical";
    private static final String NEXT_MARGIN = "nextMargin";
    private static final String PRE_MARGIN = "previousMargin";
    private CKComponentAdapter mCKComponentAdapter;

    /**
     * Auto-play interval. Positive values below 500 are raised to 500, so 200 becomes 500, while 0
     * or a negative value is kept as given.
     */
    private int interval = 500;
    private boolean isAutoPlay;
    private boolean isInfinite;
    private boolean showIndicators = false;
    private boolean isScrollable = true;
    private float preMargin;
    private float nextMargin;

    /**
     * Border values are kept here and also pushed into borderDrawable, which does the actual
     * drawing in onDraw.
     */
    int borderColor;
    float borderWidth;
    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    private int duration;
    private CKDrawable borderDrawable;

    private CKUltraViewPager mViewPager;
    private CKViewPagerAdapter mAdapter;

    /**
     * Radius in pixels handed to the indicator builder: half of itemSize, or the dp2px value of
     * DEFAULT_INDICATOR_SIZE.
     */
    private int mIndicatorRadius;

    private int indicatorColor;
    private int indicatorSelectColor;
    /**
     * These two defaults are static, so when createView reassigns them the new values hold for
     * every CKSlider in the process from then on.
     */
    private static int DEFAULT_INDICATOR_SELECTED = Color.WHITE;
    private static int DEFAULT_INDICATOR = 0x80FFFFFF;

    /**
     * index holds the last page chosen by an incremental INDEX update; initialIndex holds the
     * INDEX from the full parse and is applied only when it falls within the current page count.
     */
    private int index = -1;
    private int initialIndex = -1;

    /**
     * 是否启用加速滚动（velocity mode），默认关闭
     */
    private boolean scrollAcceleration = false;

    private boolean vertical;

    int borderLeftStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderTopStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderRightStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderBottomStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    private String nodeID = "";
    private String instanceID = "";
    private String wrapperId = "";
    /**
     * Last state given to onPageScrollStateChanged; isNeedSyncOrNot treats 0 as idle.
     */
    private int mScrollState;
    // 是否已调用 ignoreProfileNodeId（只调用一次）
    private boolean profileRecorded = false;
    /**
     * Color mode used for every color parse; it starts as kRGBA and changes only when ext carries
     * isARGBColorMode.
     */
    private ColorUtil.ColorMode pageColorMode = ColorUtil.ColorMode.kRGBA;

    public CKSlider(Context context) {
        super(context);
        init();
    }

    public CKSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CKSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the pager to fill the frame, registers this view as page-change listener on the inner
     * pager and attaches a fresh CKViewPagerAdapter. setWillNotDraw(false) is needed because a
     * FrameLayout skips onDraw by default, and the border is drawn only from onDraw.
     */
    public void init() {
        CKLogUtil.i(TAG, "CKSlider init ");
        mViewPager = new CKUltraViewPager(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mViewPager, params);
        mViewPager.getViewPager().addOnPageChangeListener(this);
        mAdapter = new CKViewPagerAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.getAdapter().notifyDataSetChanged();
        mCKComponentAdapter = new CKComponentAdapter(this);
        setWillNotDraw(false);
    }

    /**
     * Steps run in this order: styles, attrs, ext, then updateViewData pushes everything to the
     * pager. Because ext is read last, colors in styles and attrs are parsed with the color mode
     * from before this call, which is kRGBA on the first call.
     */
    private void parseData(Map data) {

        if (data.containsKey("styles")) {
            updateStyle(data.get("styles"));
        }
        if (data.containsKey("attrs")) {
            updateAttr(data.get("attrs"));
        }
        if (data.containsKey("ext")) {
            updateExt(data.get("ext"));
        }

        updateViewData();
    }

    /**
     * Anything other than a HashMap is ignored. The drawable is created on first use and each
     * corner radius is parsed from its string form with Float.parseFloat, so a non-numeric value
     * throws NumberFormatException, which parseData does not catch.
     */
    private void updateStyle(Object data) {
        if (!(data instanceof HashMap)) {
            return;
        }

        HashMap style = (HashMap) data;
        if (null == borderDrawable) {
            borderDrawable = new CKDrawable();
        }

        if (style.containsKey("bottomLeft")) {
            bottomLeftRadius = Float.parseFloat(String.valueOf(style.get("bottomLeft")));
            borderDrawable.setBottomLeftRadius(bottomLeftRadius);
        }
        if (style.containsKey("bottomRight")) {
            bottomRightRadius = Float.parseFloat(String.valueOf(style.get("bottomRight")));
            borderDrawable.setBottomRightRadius(bottomRightRadius);
        }
        if (style.containsKey("topLeft")) {
            topLeftRadius = Float.parseFloat(String.valueOf(style.get("topLeft")));
            borderDrawable.setTopLeftRadius(topLeftRadius);
        }
        if (style.containsKey("topRight")) {
            topRightRadius = Float.parseFloat(String.valueOf(style.get("topRight")));
            borderDrawable.setTopRightRadius(topRightRadius);
        }
        // The border width goes through parsePixelValue with a null instance id, while color is
        // parsed with the current page color mode.
        if (style.containsKey("borderWidth")) {
            borderWidth = CKComponentUtils
                .parsePixelValue("borderWidth", 0, style, null);
            borderDrawable.setBorderWidth(borderWidth);
        }
        if (style.containsKey("color")) {
            borderColor = ColorUtil.parseColor(String.valueOf(style.get("color")), pageColorMode);
            borderDrawable.setBorderColor(borderColor);
        }
        invalidate();
    }

    /**
     * Full parse: a key missing from attr resets its field to the default shown (autoPlay false,
     * scrollable true, infinite false), except interval, which keeps its previous value when
     * absent. Nothing is pushed to the pager here; updateViewData does that afterwards.
     */
    private void updateAttr(Object data) {
        Map attr = (Map) data;

        isAutoPlay = CKComponentUtils.parseBooleanValue(AUTO_PLAY, false, attr);
        if (attr.containsKey(INTERVAL)) {
            interval = CKComponentUtils.getIntValue(INTERVAL, 0, attr);
            if (interval > 0 && interval < 500) {
                interval = 500;
            }
        }
        duration = CKComponentUtils.getIntValue(DURATION, 500, attr);
        isInfinite = CKComponentUtils.parseBooleanValue(INFINITE, false, attr);
        showIndicators = CKComponentUtils.parseBooleanValue(SHOW_INDICATORS, false, attr);
        isScrollable = CKComponentUtils.parseBooleanValue(SCROLLABLE, true, attr);
        scrollAcceleration = CKComponentUtils.parseBooleanValue(SCROLL_ACCELERATION, false, attr);
        vertical = CKComponentUtils.parseBooleanValue(VERTICAL, false, attr);

        // Item colors are read first, and the indicator color keys then override them only when
        // present, so indicatorColor wins if both keys are given.
        indicatorColor = CKComponentUtils.parseColor(ITEM_COLOR, DEFAULT_INDICATOR, attr, pageColorMode);
        indicatorSelectColor = CKComponentUtils
            .parseColor(ITEM_SELECTED_COLOR, DEFAULT_INDICATOR_SELECTED, attr, pageColorMode);
        if (attr.containsKey(INDICATOR_COLOR)) {
            indicatorColor = CKComponentUtils.parseColor(INDICATOR_COLOR, DEFAULT_INDICATOR, attr, pageColorMode);
        }
        if (attr.containsKey(INDICATOR_ACTIVE_COLOR)) {
            indicatorSelectColor = CKComponentUtils
                .parseColor(INDICATOR_ACTIVE_COLOR, DEFAULT_INDICATOR_SELECTED, attr, pageColorMode);
        }

        initialIndex = CKComponentUtils.getIntValue(INDEX, -1, attr);

        // -1 marks a margin as not given; updatePreAndNextMargin skips negative values.
        preMargin = CKComponentUtils.parsePixelValue(PRE_MARGIN, -1, attr, null);
        nextMargin = CKComponentUtils.parsePixelValue(NEXT_MARGIN, -1, attr, null);

        // itemSize is a diameter; integer division gives the radius, so 9 becomes 4 and 12 becomes
        // 6.
        int itemSize = CKComponentUtils.getIntValue(ITEM_SIZE, -1, attr);
        if (itemSize > 0) {
            mIndicatorRadius = itemSize / 2;
        } else {
            mIndicatorRadius = DisplayUtil.dp2px(DEFAULT_INDICATOR_SIZE);
        }
        // Only a non-empty sections list changes the page count; parseSection sets the adapter's
        // dataSize from it.
        if (attr.containsKey("sections")) {
            ArrayList sections = (ArrayList) attr.get("sections");
            if (sections != null && sections.size() > 0) {
                parseSection(sections);
            }
        }
    }

    /**
     * Each id is cast to String, so a non-string value throws ClassCastException and a missing key
     * stores null. isARGBColorMode must be the string "true" to pick kARGB; any other string picks
     * kRGBA.
     */
    private void updateExt(Object data) {
        Map ext = (Map) data;
        nodeID = (String) ext.get("vNodeId");
        instanceID = (String) ext.get("instanceId");
        wrapperId = (String) ext.get("viewId");
        if (ext.containsKey("isARGBColorMode")) {
            boolean flag = ((String) ext.get("isARGBColorMode")).equals("true");
            this.pageColorMode = flag ? ColorUtil.ColorMode.kARGB : ColorUtil.ColorMode.kRGBA;
        }
    }

    /**
     * Handles keys in the map's own iteration order, so when attrs and ext both arrive, whether a
     * new color mode is in force before the attr colors are parsed depends on that order. styles
     * and events are left untouched here.
     */
    private void parseIncrementData(Map data) {
        Iterator iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CKLogUtil.d(getClass().getSimpleName(), "bind data type : " + entry.getKey());
            if ("styles".equals(entry.getKey())) {
                // 样式不做增量处理
            } else if ("events".equals(entry.getKey())) {
                // 事件不做增量处理
            } else if ("ext".equals(entry.getKey())) {
                updateIncrementExt(entry.getValue());
            } else if ("attrs".equals(entry.getKey())) {
                updateIncrementAttr(entry.getValue());
            }
        }
    }

    /**
     * Only keys present in attr change state, and each change is pushed to the pager at once. A
     * sections key holding null or an empty list returns before any other attribute in the same
     * map is handled.
     */
    private void updateIncrementAttr(Object data) {
        Map attr = (Map) data;
        if (attr.containsKey("sections")) {
            ArrayList sections = (ArrayList) attr.get("sections");
            if (sections == null || sections.size() <= 0) {
                return;
            }
            parseSection(sections);
        }

        // setAutoScroll is called only when the clamped value changes: moving from 500 to 300
        // clamps to 500 and makes no call, while 500 to 800 calls it with 800.
        if (attr.containsKey(INTERVAL)) {
            int currentInterval = interval;
            interval = CKComponentUtils.getIntValue(INTERVAL, 0, attr);
            if (interval > 0 && interval < 500) {
                interval = 500;
            }
            int newInterval = interval;
            if (currentInterval != newInterval) {
                mViewPager.setAutoScroll(newInterval);
            }
        }

        if (attr.containsKey(AUTO_PLAY)) {
            isAutoPlay = CKComponentUtils.parseBooleanValue(AUTO_PLAY, false, attr);
            if (isAutoPlay) {
                mViewPager.setAutoScroll(interval);
            } else {
                mViewPager.disableAutoScroll();
            }
        }

        if (attr.containsKey(DURATION)) {
            duration = CKComponentUtils.getIntValue(DURATION, 500, attr);
            mViewPager.setDuration(duration);
        }

        if (attr.containsKey(INFINITE)) {
            isInfinite = CKComponentUtils.parseBooleanValue(INFINITE, false, attr);
            mViewPager.setInfiniteLoop(isInfinite);
        }

        if (attr.containsKey(SCROLLABLE)) {
            isScrollable = CKComponentUtils.parseBooleanValue(SCROLLABLE, true, attr);
            mViewPager.setTouchScrollable(isScrollable);
        }

        if (attr.containsKey(SCROLL_ACCELERATION)) {
            scrollAcceleration = CKComponentUtils.parseBooleanValue(SCROLL_ACCELERATION, false, attr);
            mViewPager.setVelocityMode(scrollAcceleration);
        }

        if (attr.containsKey(VERTICAL)) {
            vertical = CKComponentUtils.parseBooleanValue(VERTICAL, false, attr);
            mViewPager.setScrollMode(vertical ? CKUltraViewPager.ScrollMode.VERTICAL
                : CKUltraViewPager.ScrollMode.HORIZONTAL);
        }

        if (attr.containsKey(ITEM_COLOR)) {
            indicatorColor = CKComponentUtils.parseColor(ITEM_COLOR, DEFAULT_INDICATOR, attr, pageColorMode);
        }

        if (attr.containsKey(ITEM_SELECTED_COLOR)) {
            indicatorSelectColor = CKComponentUtils
                .parseColor(ITEM_SELECTED_COLOR, DEFAULT_INDICATOR_SELECTED, attr, pageColorMode);
        }

        if (attr.containsKey(INDICATOR_COLOR)) {
            indicatorColor = CKComponentUtils.parseColor(INDICATOR_COLOR, DEFAULT_INDICATOR, attr, pageColorMode);
        }

        if (attr.containsKey(INDICATOR_ACTIVE_COLOR)) {
            indicatorSelectColor = CKComponentUtils
                .parseColor(INDICATOR_ACTIVE_COLOR, DEFAULT_INDICATOR_SELECTED, attr, pageColorMode);
        }

        // The pager moves only for an in-range index that differs from the current item. Animation
        // is passed as !isInfinite, so a looping slider jumps without animation.
        if (attr.containsKey(INDEX)) {
            int currentIndex = CKComponentUtils.getIntValue(INDEX, -1, attr);
            if (currentIndex >= 0 && currentIndex < mAdapter.getCount()
                && currentIndex != mViewPager.getCurrentItem()) {
                mViewPager.setCurrentItem(currentIndex, !isInfinite);
                index = currentIndex;
            }
        }

        // Margins are parsed again with the component's instance id; an absent key yields -1,
        // which updatePreAndNextMargin skips, and the int cast drops any fraction.
        CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(this);
        String instanceId = componentInfo == null ? null : componentInfo.getInstanceId();
        float nextMarginTmp = CKComponentUtils
            .parsePixelValue(NEXT_MARGIN, -1, attr, instanceId);
        float preMarginTmp = CKComponentUtils
            .parsePixelValue(PRE_MARGIN, -1, attr, instanceId);
        updatePreAndNextMargin((int) preMarginTmp, (int) nextMarginTmp, false);

        if (attr.containsKey(ITEM_SIZE)) {
            int itemSize = CKComponentUtils.getIntValue(ITEM_SIZE, -1, attr);
            if (itemSize > 0) {
                mIndicatorRadius = itemSize / 2;
            } else {
                mIndicatorRadius = DisplayUtil.dp2px(DEFAULT_INDICATOR_SIZE);
            }
        }
        // The default here is true, unlike false in the full parse. The indicator is created only
        // once, with 3 dp margins on every side; turning it off calls disableIndicator.
        if (attr.containsKey(SHOW_INDICATORS)) {
            showIndicators = CKComponentUtils.parseBooleanValue(SHOW_INDICATORS, true, attr);
            if (showIndicators && mViewPager.getIndicator() == null) {
                mViewPager.initIndicator();
                final int margin = DisplayUtil.dp2px(3);
                mViewPager.getIndicator().setMargin(margin, margin, margin, margin);
            } else if (!showIndicators) {
                mViewPager.disableIndicator();
            }
        }
        // Whenever an indicator exists, its layout and colors are rebuilt from the fields on each
        // incremental attr update, so color changes above take effect here.
        if (mViewPager.getIndicator() != null) {
            mViewPager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
            mViewPager.getIndicator()
                .setOrientation(CKUltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(indicatorSelectColor)
                .setNormalColor(indicatorColor)
                .setRadius(mIndicatorRadius)
                .build();
        }
    }

    /**
     * vNodeId and viewId are forwarded to the adapter straight away, and the wrap adapter is
     * always notified at the end.
     */
    private void updateIncrementExt(Object data) {
        Map ext = (Map) data;
        if (ext.containsKey("vNodeId")) {
            nodeID = (String) ext.get("vNodeId");
            mAdapter.setParentNodeId(nodeID);
        }
        if (ext.containsKey("instanceId")) {
            instanceID = (String) ext.get("instanceId");
        }
        if (ext.containsKey("isARGBColorMode")) {
            boolean isARGBColor = ((String) ext.get("isARGBColorMode")).equals("true");
            pageColorMode = isARGBColor ? ColorUtil.ColorMode.kARGB : ColorUtil.ColorMode.kRGBA;
        }
        if (ext.containsKey("viewId")) {
            String viewId = (String) ext.get("viewId");
            mAdapter.setScenePtr(viewId);
        }

        // The indicator is rebuilt only when ext holds both item color keys, and it uses the color
        // fields rather than the ext values.
        if (ext.containsKey(ITEM_COLOR) && ext.containsKey(ITEM_SELECTED_COLOR)) {
            if (mViewPager.getIndicator() != null) {
                mViewPager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
                mViewPager.getIndicator()
                    .setOrientation(CKUltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(indicatorSelectColor)
                    .setNormalColor(indicatorColor)
                    .setRadius(mIndicatorRadius)
                    .build();
            }
        }

        mViewPager.getWrapAdapter().notifyDataSetChanged();
    }

    /**
     * Pushes every parsed field to the pager. The wrap adapter is notified before setCurrentItem
     * so the page count already reflects the dataSize set by parseSection. Any exception is
     * printed and skips the remaining steps.
     */
    private void updateViewData() {

        try {
            if (isAutoPlay) {
                mViewPager.setAutoScroll(interval);
            } else {
                mViewPager.disableAutoScroll();
            }
            mViewPager.setInfiniteLoop(isInfinite);
            mViewPager.setScrollMode(vertical ? CKUltraViewPager.ScrollMode.VERTICAL
                : CKUltraViewPager.ScrollMode.HORIZONTAL);

            mAdapter.setScenePtr(wrapperId);
            mAdapter.setParentNodeId(nodeID);
            mViewPager.getWrapAdapter().notifyDataSetChanged();

            mViewPager.setDuration(duration);
            if (initialIndex >= 0 && initialIndex < mAdapter.getCount()) {
                mViewPager.setCurrentItem(initialIndex);
            }

            if (showIndicators && mViewPager.getIndicator() == null) {
                mViewPager.initIndicator();
                final int margin = DisplayUtil.dp2px(3);
                mViewPager.getIndicator().setMargin(margin, margin, margin, margin);
            } else if (!showIndicators) {
                mViewPager.disableIndicator();
            }

            mViewPager.setTouchScrollable(isScrollable);

            mViewPager.setVelocityMode(scrollAcceleration);

            if (mViewPager.getIndicator() != null) {
                mViewPager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
                mViewPager.getIndicator()
                    .setOrientation(CKUltraViewPager.Orientation.HORIZONTAL)
                    .setFocusColor(indicatorSelectColor)
                    .setNormalColor(indicatorColor)
                    .setRadius(mIndicatorRadius)
                    .build();
            }
            // force is true so stored non-negative margins are pushed even though they equal the
            // current fields; both values stay -1 if attrs never gave them, and then nothing is
            // pushed.
            updatePreAndNextMargin(preMargin, nextMargin, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on each scroll callback to refill recycled pages. On the first callback only,
     * ignoreProfileNodeId is called once for this instance.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        checkAndRebuildPageView(position, true);
        if (!profileRecorded) {
            profileRecorded = true;
            CKScene.ignoreProfileNodeId(instanceID, nodeID);
        }
    }

    /**
     * 检查 prev/next pageView 是否有被回收，回收了再填充进去。
     *
     */
    public void checkAndRebuildPageView(int currentIndex, boolean check2Page) {
        // 仅在 infinite 模式且 count < 3 时检查
        if (!isInfinite || mAdapter.getCount() >= 3 || mViewPager == null
            || mViewPager.getViewPager() == null) {
            return;
        }
        final int childrenCount = mViewPager.getViewPager().getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            ViewGroup v = (ViewGroup) (mViewPager.getViewPager().getChildAt(i));
            if (v == null || v.getChildCount() > 0) {
                continue;
            }
            if (!(v instanceof CKBaseItem)) {
                continue;
            }
            int index = ((CKBaseItem) v).getIndex();
            if (check2Page) {
                // 检查当前 page 及下一 page 是否存在
                if (index == currentIndex || index == currentIndex + 1) {
                    mAdapter.reRenderView(v, index % mAdapter.getCount());
                }
            } else {
                // 检查当前 page 是否存在
                if (index == currentIndex) {
                    mAdapter.reRenderView(v, index % mAdapter.getCount());
                    break;
                }
            }
        }
    }

    /**
     * Reports the scroll offset, then fires "change" with position modulo the page count, so
     * position 7 with 3 pages sends index 1. The index goes both in the event data and in
     * actions.attrs.
     */
    @Override
    public void onPageSelected(int position) {
        CKLogUtil.i("CKSlider", "Slider onPageSelected:" + position);

        checkAndRebuildPageView(position, false);

        Point point = getScrollOffset();
        CKContainerJNI.updateScrollOffset(instanceID, nodeID, point.x, point.y, 0, 0, 0, 0, false);

        Map data = new HashMap();
        data.put(INDEX, position % mAdapter.getCount());

        // 事件参数
        data.put("ckPrivateComEvent", "1");
        Map attrs = new HashMap();
        attrs.put(INDEX, position % mAdapter.getCount());
        Map<String, Object> actions = new HashMap();
        actions.put("attrs", attrs);

        CKContainerJNI.fireEvent(ACTION_CHANE, nodeID, instanceID, data, actions, false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    /**
     * The border size comes from the layout params, not the measured size, so it follows the width
     * and height values set there.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderDrawable != null) {
            borderDrawable.setDrawableWidth(getLayoutParams().width);
            borderDrawable.setDrawableHeight(getLayoutParams().height);
            borderDrawable.draw(canvas);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * The component adapter's name takes priority, and FrameLayout's name is used when it returns
     * null.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        CharSequence s = mCKComponentAdapter.getAccessibilityClassName();
        if (s != null) {
            return s;
        }
        return super.getAccessibilityClassName();
    }

    /**
     * Ant style and its indicator defaults are set before parseData so the color defaults in
     * updateAttr already use them. The returned view is always this instance.
     */
    @Override
    public View createView(Map<String, Object> param, View recyclerView, int width, int height) {

        CKLogUtil.i(TAG, "createView " + param + "  reuse ? " + recyclerView);
        CKLogUtil.d("CKSlider", "createView w: " + width + "h : " + height + " isReuse:"
            + (null != recyclerView) + " viewId:" + getId() + " hashcode:" + hashCode());
        mViewPager.setAntStyle(true);
        DEFAULT_INDICATOR_SELECTED = 0xff108ee9;
        DEFAULT_INDICATOR = 0xffe8e8e8;

        if (null != param) {
            parseData(param);
        }

        return this;
    }


    /**
     * Applies an incremental update and then passes the same map to the component adapter for
     * accessibility data.
     */
    @Override
    public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d("CKSilder", "updateComponentData " + " viewId:" + getId() + " hashcode:" + hashCode());
        if (data != null) {
            parseIncrementData((Map) data);
            mCKComponentAdapter.updateAccessibilityData(data);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void didFrameUpdated() {

    }

    /**
     * Returns the same component adapter for every type.
     */
    @Override
    public Object getAdapter(int type) {
        return mCKComponentAdapter;
    }


    /**
     * Sends the scroll offset to native code after each layout, so it follows size changes.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Point point = getScrollOffset();
        CKContainerJNI.updateScrollOffset(instanceID, nodeID, point.x, point.y, 0, 0, 0, 0, false);
    }

    @Override
    public boolean isScrolling() {
        return false;
    }

    @Override
    public boolean isNeedSyncOrNot() {
        // 0：滚动空闲状态
        return mScrollState == 0;
    }

    /**
     * Moves the pager to targetPosition with animation.
     */
    @Override
    public void smoothMoveToPosition(final int sectionIndex, final int targetPosition, final int acceleration) {
        CKLogUtil.i("CKSlider", "smoothMoveToPosition index=" + targetPosition);
        mViewPager.setCurrentItem(targetPosition, true);
    }

    @Override
    public float getContentWidth() {
        return 0;
    }

    @Override
    public float getContentHeight() {
        return 0;
    }

    /**
     * Offset is the current item times the pager's size along the scroll axis: item 2 in a
     * 360-pixel-wide horizontal pager gives (720, 0). Item 0 gives (0, 0).
     */
    @Override
    public Point getScrollOffset() {
        int itemCount = mViewPager.getCurrentItem();
        int x = 0;
        int y = 0;
        if (itemCount != 0) {
            if (mViewPager.getScrollMode() == CKUltraViewPager.ScrollMode.VERTICAL) {
                y = mViewPager.getCurrentItem() * mViewPager.getHeight();
            } else {
                x = mViewPager.getCurrentItem() * mViewPager.getWidth();
            }
        }
        return new Point(x, y);
    }

    @Override
    public void addSection(int index, boolean anim) {

    }

    @Override
    public void addHeader(int index, boolean anim) {

    }

    /**
     * The page count grows by one whatever section and index are given, then the wrap adapter is
     * told to refresh.
     */
    @Override
    public void addCell(int section, int index, boolean anim) {
        if (mAdapter != null ) {
            CKLogUtil.i(TAG,"CKSlider addCell "+(mAdapter.dataSize+1));
            mAdapter.dataSize++;
            mViewPager.getWrapAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void addFooter(int index, boolean anim) {

    }

    @Override
    public void updateSection(int index, boolean anim) {

    }

    @Override
    public void updateHeader(int index, boolean anim) {

    }

    /**
     * Only an update with anim set refreshes the pager.
     */
    @Override
    public void updateCell(int section, int index, boolean anim) {
        if (mAdapter != null ) {
            if(anim)
                mViewPager.getWrapAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void updateFooter(int index, boolean anim) {

    }

    @Override
    public void removeSection(int index, boolean anim) {

    }

    @Override
    public void removeHeader(int index, boolean anim) {

    }

    /**
     * The page count shrinks by one whatever section and index are given.
     */
    @Override
    public void removeCell(int section, int index, boolean anim) {
        if (mAdapter != null ) {
            mAdapter.dataSize--;
            CKLogUtil.i(TAG,"removeCell addCell "+(mAdapter.dataSize+1));
            mViewPager.getWrapAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void removeFooter(int index, boolean anim) {

    }

    /**
     * Each section entry is a list of [hasHeader, hasFooter, cellCount]; entries shorter than
     * three items are logged and skipped. dataSize is set to each valid entry's cellCount in turn,
     * so it ends as the count of the last one. A null argument keeps dataSize but still refreshes.
     */
    @Override
    public void reloadAll(Object sections) {

        if (sections != null) {
            mAdapter.dataSize = 0;
            ArrayList<ArrayList> sectionArray = (ArrayList) sections;
            for (ArrayList sec : sectionArray) {
                if (sec.size() < 3) {
                    CKLogUtil.e("CORE:List", "reload error!");
                    continue;
                }

                CKSection section = new CKSection();
                boolean hasHeader = (Boolean) sec.get(0);
                boolean hasFooter = (Boolean) sec.get(1);
                section.setHasFooter(hasFooter);
                section.setHasHeader(hasHeader);
                int cellCount = (Integer) (sec.get(2));
                section.cellDataCount = cellCount;
                mAdapter.dataSize = cellCount;
                CKLogUtil.i(TAG,"reloadAll and size is "+mAdapter.dataSize);
            }
        }
        mViewPager.getWrapAdapter().notifyDataSetChanged();

    }

    @Override
    public boolean canReuse() {
        return false;
    }

    @Override
    public void release() {

    }

    /**
     * Property parsing is handed to the border drawable, created on demand; a null property or
     * value returns early and any exception is caught and dropped.
     */
    @Override
    public void updateBaseProperty(String property, Object data) {
        try {
            if (property == null || data == null) {
                return;
            }
            if (null == borderDrawable) {
                borderDrawable = new CKDrawable();
            }

            borderDrawable.parseProperty(property, data);
            invalidate();
        } catch (Exception e) {

        }
    }

    /**
     * Dropping the drawable means onDraw draws no border until a style or property update creates
     * a new one.
     */
    @Override
    public void reset() {
        mCKComponentAdapter.reset();
        borderDrawable = null;
        setBackground(null);
    }

    /**
     * 同步设置内部 ViewPager 的无障碍重要性
     */
    @Override
    public void setImportantForAccessibility(int mode) {
        // The inner pager gets the same accessibility mode as this view.
        if (mViewPager != null && mViewPager.getViewPager() != null) {
            mViewPager.getViewPager().setImportantForAccessibility(mode);
        }
        super.setImportantForAccessibility(mode);
    }

    @Override
    public float[] sizeOfView(Object param, Map<String, String> style, Map<String, Object> attrs, int width,
        int height) {
        return null;
    }

    /**
     * A negative margin is skipped; a non-negative one is stored if it differs or force is set.
     * With stored 10 and 20, (10, -1, false) pushes nothing, while (12, -1, false) pushes (12,
     * 20).
     */
    private void updatePreAndNextMargin(float firstMargin, float secondMargin, boolean force) {
        boolean needUpdate = false;
        if (firstMargin >= 0 && (firstMargin != preMargin || force)) {
            needUpdate = true;
            preMargin = firstMargin;
        }
        if (secondMargin >= 0 && (secondMargin != nextMargin || force)) {
            needUpdate = true;
            nextMargin = secondMargin;
        }
        if (!needUpdate) {
            return;
        }
        mViewPager.setPreAndNextMargin(preMargin, nextMargin);
    }

    @Override
    public void updateContentSize(float contentWidth, float contentHeight) {

    }

    /**
     * Only the first section map is read. Its cellCount becomes the adapter's dataSize; headCount
     * and footCount are unboxed as Integer, so a missing key throws NullPointerException.
     */
    public void parseSection(ArrayList sections) {
        if (sections == null || sections.size() <= 0) {
            return;
        }

        Map sectionIn = (Map) sections.get(0);
        if (sectionIn == null) {
            CKLogUtil.e("CKListView", "data error 1!");
            return;
        }
        CKSection section = new CKSection();

        section.cellDataCount = (Integer) (sectionIn.get("cellCount"));
        if ((Integer) (sectionIn.get("headCount")) > 0) {
            section.setHasHeader(true);
        } else {
            section.setHasHeader(false);
        }
        if ((Integer) (sectionIn.get("footCount")) > 0) {
            section.setHasFooter(true);
        } else {
            section.setHasFooter(false);
        }

        int lastCount = mAdapter.dataSize;
        mAdapter.dataSize = section.cellDataCount;

        mViewPager.getWrapAdapter().notifyDataSetChanged();

    }


}
