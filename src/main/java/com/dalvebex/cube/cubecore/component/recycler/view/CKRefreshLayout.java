/*
 * A pull-to-refresh container that wraps a staggered-grid list and exposes it as a component fed
 * by maps keyed "styles", "events", "ext" and "attrs". createView runs a full parse, in which an
 * "ext" map builds the layout manager, sectioned adapter, spacing decoration and optional pull
 * header and footer, but only while the list has no adapter yet. updateComponentData runs an
 * incremental parse that only adjusts a list that already has an adapter. "attrs" sections reach
 * the list only once an adapter exists, so they depend on "ext" being handled first. Section and
 * cell operations are forwarded to the inner list, and pull gestures fire "refresh" and "loadmore"
 * events through the native bridge using the stored node and instance ids.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvebex.cube.cubecore.R;
import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.CKDrawable;
import com.dalvebex.cube.cubecore.component.CKListActionInterface;
import com.dalvebex.cube.cubecore.component.CKListRefreshInterface;
import com.dalvebex.cube.cubecore.component.recycler.adapter.CKSectionedRecyclerViewAdapter;
import com.dalvebex.cube.cubecore.jni.CKContainerJNI;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Iterator;
import java.util.Map;

public class CKRefreshLayout extends CKPullLayout implements CKListActionInterface, CKListRefreshInterface, ICKComponentProtocolInternal {

    /**
     * Created in init; serves accessibility data, reset and getAdapter.
     */
    private CKComponentAdapter mCKComponentAdapter;
    /**
     * Inflated in init and added as child 0, which updateFrame reads back by index; it has no
     * adapter or layout manager until updateExt runs.
     */
    public CKWaterfallView mfListView;
    /**
     * Last frame passed to updateFrame; null until the first call, which counts as a change.
     */
    Rect mRect = null;
    private Paint paint;
    /**
     * Created lazily by updateBaseProperty and drawn in onDraw only once it exists.
     */
    CKDrawable borderDrawable;
    int borderColor;


    float topLeftRadius;
    float topRightRadius;
    float bottomLeftRadius;
    float bottomRightRadius;
    float borderWidth;
    int borderLeftStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderTopStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderRightStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderBottomStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    private float shadowOpacity;
    private float shadowRadius;
    private float shadowOffsetWidth;
    private float shadowOffsetHeight;
    private int shadowColor;
    private boolean shadowIsSet = false;
    /**
     * Kept so the previous decoration can be removed before a new one is added; without that,
     * spacing from both would stack.
     */
    CKItemDecoration ckItemDecoration;
    /**
     * Ids sent with the refresh and loadmore events; they stay empty until an "ext" map supplies
     * "vNodeId" and "instanceId".
     */
    String nodeID = "";
    String instanceID = "";
    private Path path;

    public CKRefreshLayout(Context context) {
        super(context);

        init();
    }

    public CKRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    @Override public float[] sizeOfView(Object component, Map<String, String> propertyIs,
                                        Map<String, Object> data, int widthSpec, int heightSpec) {
        return null;
    }

    @Override
    public boolean canReuse() {
        return false;
    }

    /**
     * Each key is tested on its own, and the "events" branch does nothing. The map's iteration
     * order matters: if "attrs" comes before "ext", updateAttrs finds no adapter yet and the
     * sections are dropped.
     */
    private void parseData(Map<String, Object> data) {
        Iterator iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CKLogUtil.d(getClass().getSimpleName(),"bind data type : " + ((String)entry.getKey()));
            if ("styles".equals(entry.getKey())) {
                updateStyle(entry.getValue());
            } else if ("events".equals(entry.getKey())) {
            }
            if ("ext".equals(entry.getKey())) {
                updateExt(entry.getValue());
            }
            if ("attrs".equals(entry.getKey())) {
                updateAttrs(entry.getValue());
            }
        }
    }
    /**
     * "styles" and "events" are ignored here; "ext" goes to updateIncrementExt, which only tweaks
     * an existing setup instead of building one.
     */
    private void parseIncrementData(Map<String, Object> data) {
        Iterator iterator = data.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            CKLogUtil.d(getClass().getSimpleName(),"bind data type : " + ((String)entry.getKey()));
            if ("styles".equals(entry.getKey())) {
            } else if ("events".equals(entry.getKey())) {
            }
            if ("ext".equals(entry.getKey())) {
                updateIncrementExt(entry.getValue());
            }
            if ("attrs".equals(entry.getKey())) {
                updateAttrs(entry.getValue());
            }
        }
    }


    /**
     * Does nothing until updateExt has installed an adapter; the value must be a Map or the cast
     * throws.
     */
    private void updateAttrs(Object value) {
        if(mfListView.getAdapter() == null) {
            return;
        }
        Map<String,Object> map = (Map<String,Object>)value;
        if (map.containsKey("sections")) {
            mfListView.parseListData(map.get("sections"));
        }
    }

    /**
     * Builds the list once: the whole body runs only while no adapter is set, so later calls with
     * an adapter present do nothing. Any exception, such as a non-numeric "orientation", is
     * printed and swallowed, which can leave setup half done.
     */
    private void updateExt(Object value) {
        try {
            if(mfListView.getAdapter() == null) {
                Map<String,Object> ext = (Map<String, Object>)value;
                int orientationInt = 0;
                boolean hasRefresh = false;
                boolean hasLoading = false;

                // Defaults to hidden when the key is absent, unlike the incremental path, which
                // defaults to true.
                boolean showBar = false;
                if (ext.containsKey("showBar")) {
                    showBar = CKComponentUtils.parseBooleanValue("showBar", true, ext);
                }
                if (ext.containsKey("orientation")) {
                    String orientation = (String)ext.get("orientation");
                    // Here "orientation" must be a String, because it is cast and parsed with
                    // Integer.parseInt.
                    orientationInt = Integer.parseInt(orientation);
                }


                float groupSpace = 0;
                float cellSpace = 0;
                int xNum = 1;
                int yNum = 1;

                // Orientation 0 reads "column" and 1 reads "row", and values of zero or below
                // become 1. For example, column 3 gives three vertical spans, while column 0 gives
                // one. Any other orientation leaves both counts at 1.
                if (orientationInt == 0) {
                    if (ext.containsKey("column")) {
                        xNum = CKComponentUtils.getIntValue("column", 1, ext);
                        xNum = xNum <= 0 ? 1 : xNum;
                    }
                }else if (orientationInt == 1) {
                    if (ext.containsKey("row")) {
                        yNum = CKComponentUtils.getIntValue("row", 1, ext);
                        yNum = yNum <= 0 ? 1 : yNum;
                    }
                }

                if (ext.containsKey("groupSpace")) {
                    groupSpace = CKComponentUtils.getFloatValue("groupSpace", 0, ext);
                }
                if (ext.containsKey("cellSpace")) {
                    cellSpace = CKComponentUtils.getFloatValue("cellSpace", 0, ext);
                }


                if (ext.containsKey("vNodeId")) {
                    nodeID = (String)ext.get("vNodeId");
                }
                if (ext.containsKey("instanceId")) {
                    instanceID = (String)ext.get("instanceId");
                }
                // Only the axis that matches the orientation is enabled; the other keeps its
                // current setting.
                if (showBar) {
                    if (orientationInt == 0) {
                        mfListView.setVerticalScrollBarEnabled(true);
                    } else {
                        mfListView.setHorizontalScrollBarEnabled(true);
                    }
                }  else {
                    mfListView.setVerticalScrollBarEnabled(false);
                    mfListView.setHorizontalScrollBarEnabled(false);
                }
                // Absent "viewId" yields null, which is still passed to setScenePtr.
                String viewId = (String)ext.get("viewId");
                StaggeredGridLayoutManager layoutManager = null;
                if (orientationInt == 0) {
                    // In StaggeredGridLayoutManager the second argument is the orientation
                    // constant: 1 is VERTICAL and 0 is HORIZONTAL. Orientation 0 here therefore
                    // scrolls vertically with xNum spans, and any other value scrolls horizontally
                    // with yNum spans.
                    layoutManager = new StaggeredGridLayoutManager(xNum, 1);
                } else {
                    layoutManager = new StaggeredGridLayoutManager(yNum,0);
                }
                mfListView.setLayoutManager(layoutManager);
                CKSectionedRecyclerViewAdapter ckSectionedRecyclerViewAdapter = new CKSectionedRecyclerViewAdapter();
                ckSectionedRecyclerViewAdapter.setScenePtr(viewId);
                mfListView.setAdapter(ckSectionedRecyclerViewAdapter);

                if (ckItemDecoration != null) mfListView.removeItemDecoration(ckItemDecoration);
                // Spacing is truncated to int, so 7.8 becomes 7, and the span count passed matches
                // the layout manager's.
                ckItemDecoration = new CKItemDecoration((int)groupSpace, (int)cellSpace,orientationInt == 0 ? xNum : yNum,orientationInt);

                mfListView.addItemDecoration(ckItemDecoration);
                mfListView.setItemAnimator(new DefaultItemAnimator());


                if (ext.containsKey("hasRefresh")) {
                    hasRefresh = CKComponentUtils.parseBooleanValue("hasRefresh", false, ext);
                }
                if (ext.containsKey("hasLoading")) {
                    hasLoading = CKComponentUtils.parseBooleanValue("hasLoading", false, ext);
                }
                // The pull header and footer are added only for a vertical list with both flags
                // true; in every other case touch handling is ignored, so pulling is off.
                if (orientationInt == 0 && hasRefresh && hasLoading) {
                    CKHeaderView ckHeaderView = new CKHeaderView(getContext());
                    addHeader(ckHeaderView);
                    setHeader(ckHeaderView);

                    CKFooterView ckFooterView = new CKFooterView(getContext());
                    addFooter(ckFooterView);
                    setFooter(ckFooterView);
                } else {

                    setIgnoreTouchEvent(true);
                }
                ckSectionedRecyclerViewAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Adjusts an existing list and returns if updateExt has not yet installed an adapter. A new
     * "column" or "row" only feeds the rebuilt decoration, because the layout manager itself is
     * not replaced. Unlike updateExt, counts are not clamped to at least 1.
     */
    private void updateIncrementExt(Object value) {
        if(mfListView.getAdapter() == null) {
            return;
        }
        Map<String,Object> ext = (Map<String, Object>)value;

        boolean hasRefresh = false;
        boolean hasLoading = false;
        boolean showBar = true;
        if (ext.containsKey("showBar")) {
            showBar = CKComponentUtils.parseBooleanValue("showBar", true, ext);
        }
        int orientationInt = 0;
        if (ext.containsKey("orientation")) {
            // Read through getIntValue here rather than parsed from a String as in updateExt.
            orientationInt = CKComponentUtils.getIntValue("orientation", 0, ext);
        }

        float groupSpace = 0;
        float cellSpace = 0;
        // Both counts start from the current span count, so the decoration keeps it when no
        // "column" or "row" is sent.
        int xNum = ((StaggeredGridLayoutManager)mfListView.getLayoutManager()).getSpanCount();
        int yNum = ((StaggeredGridLayoutManager)mfListView.getLayoutManager()).getSpanCount();

        if (orientationInt == 0) {
            if (ext.containsKey("column")) {
                xNum = CKComponentUtils.getIntValue("column", 1, ext);
            }
        }else if (orientationInt == 1) {
            if (ext.containsKey("row")) {
                yNum = CKComponentUtils.getIntValue("row", 1, ext);
            }
        }

        if (ext.containsKey("groupSpace")) {
            groupSpace = CKComponentUtils.getFloatValue("groupSpace", 0, ext);
        }
        if (ext.containsKey("cellSpace")) {
            cellSpace = CKComponentUtils.getFloatValue("cellSpace", 0, ext);
        }

        if (ext.containsKey("viewId")) {
            String viewId = (String)ext.get("viewId");
            ((CKSectionedRecyclerViewAdapter)mfListView.getAdapter()).setScenePtr(viewId);
        }


        // The decoration is rebuilt only when all three keys arrive together. If only "cellSpace"
        // is sent, spacing stays unchanged.
        if (ext.containsKey("groupSpace") && ext.containsKey("cellSpace")
                && ext.containsKey("orientation")){
            if (ckItemDecoration != null) mfListView.removeItemDecoration(ckItemDecoration);

            ckItemDecoration = new CKItemDecoration((int)groupSpace, (int)cellSpace,orientationInt == 0 ? xNum : yNum,orientationInt);
            mfListView.addItemDecoration(ckItemDecoration);
        }

        // The scrollbar setting is applied only when both "showBar" and "orientation" are present,
        // since the axis depends on orientation.
        if (ext.containsKey("showBar") && ext.containsKey("orientation")){
            if (showBar) {
                if (orientationInt == 0) {
                    mfListView.setVerticalScrollBarEnabled(true);
                } else {
                    mfListView.setHorizontalScrollBarEnabled(true);
                }
            }  else {
                mfListView.setVerticalScrollBarEnabled(false);
                mfListView.setHorizontalScrollBarEnabled(false);
            }
        }

        if (ext.containsKey("hasRefresh")) {
            hasRefresh = CKComponentUtils.parseBooleanValue("hasRefresh", false, ext);
        }
        if (ext.containsKey("hasLoading")) {
            hasLoading = CKComponentUtils.parseBooleanValue("hasLoading", false, ext);
        }

        // Pull settings change only when all three keys are present. Header and footer are created
        // only when missing, so repeated updates add no duplicates, and touch handling is
        // re-enabled if updateExt had turned it off.
        if (ext.containsKey("orientation") && ext.containsKey("hasRefresh")
                && ext.containsKey("hasLoading")) {
            if (orientationInt == 0 && hasRefresh && hasLoading) {
                setIgnoreTouchEvent(false);
                if(header == null) {
                    CKHeaderView ckHeaderView = new CKHeaderView(getContext());
                    addHeader(ckHeaderView);
                    setHeader(ckHeaderView);
                }

                if(footer == null) {
                    CKFooterView ckFooterView = new CKFooterView(getContext());
                    addFooter(ckFooterView);
                    setFooter(ckFooterView);
                }
            } else {
                setIgnoreTouchEvent(true);
            }
        }


        // Refreshes the list even when no list setting changed.
        mfListView.getAdapter().notifyDataSetChanged();
    }


    private void updateStyle(Object value) {
    }

    @Override public float getContentWidth() {
        return 0;
    }

    @Override public float getContentHeight() {
        return 0;
    }

    @Override public void didFrameUpdated() {

    }

    /**
     * Parses the data into this instance and always returns this, so the passed-in view is only
     * logged.
     */
    @Override public View createView(Map<String, Object> data, View view, int widthSpec, int heightSpec) {
        CKLogUtil.d("CKRefreshLayout","createView w: " + widthSpec + "h : " + heightSpec + " isReuse:" + (view != null) + " viewId:"+ this.getId()+" hashcode:" + this.hashCode());
        if (null != data) {
            parseData(data);
        }

        return this;
    }

    @Override public Object getAdapter(int type) {
        return mCKComponentAdapter;
    }

    /**
     * Applies the incremental parse and then hands the same map to the component adapter for
     * accessibility data.
     */
    @Override public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d("CKRefreshLayout","updateComponentData " +" viewId:"+ this.getId()+" hashcode:" + this.hashCode());
        if (null != data) {
            parseIncrementData(data);
            mCKComponentAdapter.updateAccessibilityData(data);
        }
    }

    @Override public void onActivityCreate() {

    }

    @Override public void onActivityDestroy() {

    }

    @Override public void onActivityStart() {

    }

    @Override public void onActivityStop() {

    }

    @Override public void onActivityPause() {

    }

    @Override public void onActivityResume() {

    }

    @Override public boolean onActivityBack() {
        return false;
    }

    @Override public void reset() {
        mCKComponentAdapter.reset();

    }

    @Override public void updateContentSize(float width, float height) {

    }

    /**
     * Called by both constructors. Adding the list at index 0 with MATCH_PARENT lets it fill the
     * container and keeps it at the index updateFrame reads.
     */
    public void init() {
        mCKComponentAdapter = new CKComponentAdapter(this);


        mfListView = (CKWaterfallView) LayoutInflater.from(getContext()).inflate(R.layout.cb_layout_recyclerview, null);

        mfListView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mfListView, 0, lp);

        // The listener reads nodeID and instanceID when a pull fires, so ids set later by "ext"
        // are the ones sent.
        this.setOnPullListener(new CKOnPullListener() {
            @Override
            public void onRefresh() {
                CKLogUtil.i("CKWaterfall","onRefresh");
                CKContainerJNI.fireEvent("refresh",nodeID,instanceID,null,false,false);
            }

            @Override
            public void onLoadMore() {
                CKLogUtil.i("CKWaterfall","onLoadMore");
                CKContainerJNI.fireEvent("loadmore",nodeID,instanceID,null,false,false);
            }
        });

    }

    /**
     * Prefers the name from the component adapter and falls back to the platform default when it
     * returns null.
     */
    @Override public CharSequence getAccessibilityClassName() {
        String aname =  mCKComponentAdapter.getAccessibilityClassName();
        if(aname != null){
            return aname;
        } else {
            return super.getAccessibilityClassName();
        }
    }

    @Override
    public void setIgnoreTouchEvent(boolean ignore) {
        super.setIgnoreTouchEvent(ignore);
    }

    @Override public void release() {
        mfListView.release();
    }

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
    public void removeSection(int section, boolean withAnim) {
        mfListView.removeSection(section,withAnim);
    }

    @Override
    public void removeCell(int section, int index, boolean withAnim) {
        mfListView.removeCell(section,index,withAnim);
    }

    @Override
    public void updateCell(int section, int index, boolean withAnim) {
        mfListView.updateCell(section,index,withAnim);
    }

    @Override
    public void updateSection(int section, boolean withAnim) {
        mfListView.updateSection(section,withAnim);
    }

    @Override
    public void addSection(int section, boolean withAnim) {
        mfListView.addSection(section,withAnim);
    }

    @Override
    public void addCell(int section, int index, boolean withAnim) {
        mfListView.addCell(section,index,withAnim);
    }

    @Override
    public void addFooter(int section, boolean withAnim) {
        mfListView.addFooter(section,withAnim);
    }

    @Override
    public void removeFooter(int section, boolean withAnim) {
        mfListView.removeFooter(section,withAnim);
    }

    @Override
    public void updateFooter(int section, boolean withAnim) {
        mfListView.updateFooter(section,withAnim);
    }

    @Override
    public void addHeader(int section, boolean withAnim) {
        mfListView.addHeader(section,withAnim);
    }

    @Override
    public void removeHeader(int section, boolean withAnim) {
        mfListView.removeHeader(section,withAnim);
    }

    @Override
    public void updateHeader(int section, boolean withAnim) {
        mfListView.updateHeader(section,withAnim);
    }

    @Override public void reloadAll(Object data) {
        // Reloading must run on the main thread. From any other thread the call is posted to this
        // view's queue, so it runs later and returns before the reload is done.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(new Runnable() {
                @Override
                public void run() {
                    mfListView.reloadAll(data);
                }
            });
        } else {
            mfListView.reloadAll(data);
        }
    }

    @Override
    public void smoothMoveToPosition(int section, int index, int offset) {
        mfListView.smoothMoveToPosition(section,index,offset);
    }

    @Override
    public boolean isNeedSyncOrNot() {
        return mfListView.isNeedSyncOrNot();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * A null attribute or value is ignored. Each property is parsed into a single lazily created
     * drawable, and parse errors are logged and dropped. invalidate schedules onDraw so the new
     * border appears.
     */
    @Override public void updateBaseProperty(String attr, Object value) {
        if (attr == null || value == null) {
            return;
        }
        try {
            if (borderDrawable == null) {
                borderDrawable = new CKDrawable();
            }
            borderDrawable.parseProperty(attr, value);
            invalidate();
        } catch (Exception e) {
            CKLogUtil.e("CKRefreshLayout", e.getMessage());
        }
    }

    /**
     * Needs the layout manager installed by updateExt. Only the scrolling axis is reported, so a
     * vertical list yields (0, y).
     */
    @Override
    public Point getScrollOffset() {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager)mfListView.getLayoutManager();
        int x = 0;
        int y = 0;
        if (layoutManager.canScrollVertically()) {
            y = mfListView.computeVerticalScrollOffset();
        } else {
            x = mfListView.computeHorizontalScrollOffset();
        }
        return new Point(x,y);
    }

    /**
     * Requires an adapter, which exists only after updateExt has run.
     */
    public void invalidateAll() {
        mfListView.getAdapter().notifyDataSetChanged();
    }

    @Override public void destroy() {
    }


    @Override
    public boolean isScrolling() {
        return mfListView.isScrolling();
    }

    /**
     * Redraws the list's items on the first frame or when the frame differs by value. For example,
     * a new Rect with the same bounds as mRect triggers nothing. The reference passed in is stored
     * as the new mRect.
     */
    public void updateFrame(Rect rect) {
        if (mRect != null) {
            if (!mRect.equals(rect)) {
                if(getChildAt(0) != null && ((CKWaterfallView)getChildAt(0)).getAdapter() != null) {
                    ((CKWaterfallView)getChildAt(0)).getAdapter().notifyDataSetChanged();
                }
            }
        } else {
            if(getChildAt(0) != null && ((CKWaterfallView)getChildAt(0)).getAdapter() != null) {
                ((CKWaterfallView)getChildAt(0)).getAdapter().notifyDataSetChanged();
            }
        }
        mRect = rect;
    }
}
