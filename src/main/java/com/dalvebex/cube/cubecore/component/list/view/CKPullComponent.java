/*
 * Wraps a CKListView in a pull-to-refresh and pull-up-to-load container. A header view sits above
 * the list and a footer sits below it, and onLayout shifts all three by the current pull offset.
 * dispatchTouchEvent turns finger movement into pullDownY or pullUpY with growing resistance and
 * steps a small state machine through changeState. On release it fires a "refresh" or "loadmore"
 * event to the native container. A repeating timer then posts to updateHandler, which eases the
 * offset back to zero, or holds it at the header or footer height while work runs until
 * refreshFinish or loadmoreFinish is called. Data from createView and updateComponentData builds
 * the list adapter from "ext" and passes "attrs" sections to the list only once that adapter
 * exists.
 */
package com.dalvebex.cube.cubecore.component.list.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvebex.cube.cubecore.R;
import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.CKDrawable;
import com.dalvebex.cube.cubecore.component.CKListActionInterface;
import com.dalvebex.cube.cubecore.component.CKListRefreshInterface;
import com.dalvebex.cube.cubecore.component.list.adapter.CKListAdapter;
import com.dalvebex.cube.cubecore.component.recycler.view.CKOnPullListener;
import com.dalvebex.cube.cubecore.jni.CKContainerJNI;
import com.dalvebex.cube.cubecore.layout.style.CKStyle;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CKPullComponent extends RelativeLayout implements CKListActionInterface, CKListRefreshInterface, ICKComponentProtocolInternal {

    /**
     * Header and footer roots are inflated in initView(Context). The icon, text and image fields
     * below are looked up from them only at first layout, so they stay null until then.
     */
    public View           refreshView, loadmoreView;
    public View           pullView, refreshingView, pullUpView, loadingView;
    public View           refreshStateImageView;
    public TextView       refreshStateTextView;
    public View           loadStateImageView;
    public TextView       loadStateTextView;

    /**
     * Identify this component in the events sent to the native container. Both start empty and are
     * filled from the "vNodeId" and "instanceId" keys of the first ext map.
     */
    protected String      nodeId          = "";
    String                instanceID      = "";

    // 初始状态
    public static final int  INIT                  = 0;
    // 刷新成功
    public static final int  SUCCEED               = 0;
    // 刷新失败
    public static final int  FAIL                  = 1;
    // 释放立即刷新
    public static final int  RELEASE_TO_REFRESH    = 1;
    // 正在刷新
    public static final int  REFRESHING            = 2;
    // 释放立即加载
    public static final int  RELEASE_TO_LOAD       = 3;
    // 正在加载
    public static final int  LOADING               = 4;
    // 刷新加载完成
    public static final int  DONE                  = 5;

    /**
     * Pull offsets in pixels. pullDownY is zero or positive while the header is pulled down, and
     * pullUpY is zero or negative while the footer is pulled up. onLayout shifts every child by
     * their sum.
     */
    public float          pullDownY       = 0;
    public float          pullUpY         = 0;
    /**
     * Drag distance that arms a refresh or a load. The 200 defaults are replaced at first layout
     * by the measured height of the first child of the header and of the footer.
     */
    private float         refreshDist     = 200;
    private float         loadmoreDist    = 200;
    /**
     * Pixels taken off the offset per timer tick; updateHandler recomputes it from the current
     * offset on every tick.
     */
    public float          MOVE_SPEED      = 8;

    /**
     * Set on the first onLayout so the child lookup and the distance measurement happen once.
     */
    private boolean       isLayout        = false;
    /**
     * Set when the user drags while a refresh or load is running. While it stays true,
     * updateHandler does not hold the offset at refreshDist or loadmoreDist and lets it run back
     * to zero.
     */
    private boolean       isTouch         = false;
    private OnRefreshListener mListener;
    /**
     * Divisor applied to finger movement. It starts at 2 and is recomputed on each move, so the
     * further the view is already pulled, the less the same finger distance moves it.
     */
    private float         radio           = 2;

    /**
     * Direction locks checked alongside the list's own canPullDown()/canPullUp(). A drag that
     * crosses back past zero flips them so the rest of the gesture switches direction, and
     * releasePull reopens both on each new touch.
     */
    private boolean       canPullDown     = true;
    private boolean       canPullUp       = true;
    private CKListView       listView;

    private RotateAnimation    rotateAnimation, refreshingAnimation;
    // 下拉刷新状态
    private int           state           = 0;

    /**
     * Drives the spring-back. hide() starts it, and it is cancelled on touch down and when the
     * offset settles or reaches its hold distance.
     */
    private MyTimer       timer;
    private CKOnPullListener listener;

    /**
     * lastY is the y of the previously handled event; each MOVE adds the difference from it,
     * divided by radio, to the offset.
     */
    private float         downY;
    private float         lastY;
    /**
     * Holds 0 for normal moves and -1 after a second finger goes down or up. The next MOVE is then
     * skipped and resets it to 0, so the change in reported y across a pointer change is not added
     * to the offset.
     */
    private int           mEvents;

    private CKComponentAdapter mCKComponentAdapter;
    int borderLeftStyle   = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderTopStyle    = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderRightStyle  = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();
    int borderBottomStyle = CKStyle.CKBorderStyle.MFBorder_SOLID.ordinal();

    float               topLeftRadius       = 0;
    float               topRightRadius      = 0;
    float               bottomRightRadius   = 0;
    float               bottomLeftRadius    = 0;

    int                 borderColor;
    float               borderWidth;
    private Paint paint;
    private Path path;

    private float shadowRadius;
    private float shadowOffsetHeight;
    private float shadowOffsetWidth;
    private int         shadowColor;
    private float shadowOpacity;
    private boolean shadowIsSet = false;

    /**
     * Every constructor chains to the three-argument one, which builds the children.
     */
    public CKPullComponent(Context context) {
        this(context, null);
    }

    /**
     * Builds the children in order: header and footer start invisible until ext turns them on, and
     * the list fills the container. Both rotations get a linear interpolator so they turn at a
     * constant rate.
     */
    private void initView(final Context context) {
        mCKComponentAdapter = new CKComponentAdapter(this);
        refreshView = LayoutInflater.from(context).inflate(R.layout.cb_refresh_head, null);
        refreshView.setVisibility(View.INVISIBLE);
        addView(refreshView);

        loadmoreView = LayoutInflater.from(context).inflate(R.layout.cb_load_more, null);
        loadmoreView.setVisibility(View.INVISIBLE);
        addView(loadmoreView);

        listView = (CKListView) LayoutInflater.from(getContext()).inflate(R.layout.cb_layout_list, null);
        listView.setDividerHeight(0);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        addView(listView, layoutParams);

        // updateHandler is a field initializer, and field initializers run right after super()
        // returns, so it already exists when this constructor-time call uses it.
        timer = new MyTimer(updateHandler);
        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.cb_reverse_anim);
        refreshingAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.cb_rotating);
        // 添加匀速转动动画
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        refreshingAnimation.setInterpolator(lin);

        // The default pull listener forwards refresh and load-more to the native container. It
        // reads nodeId and instanceID when it fires, so values set later by updateExt are the ones
        // sent.
        setOnPullListener(new CKOnPullListener() {
            @Override
            public void onLoadMore() {
                CKLogUtil.i("CKWaterfall", "onLoadMore");
                CKContainerJNI.fireEvent("loadmore", nodeId, instanceID, null, Boolean.FALSE, false);
            }

            @Override
            public void onRefresh() {
                CKLogUtil.i("CKWaterfall", "onRefresh");
                CKContainerJNI.fireEvent("refresh", nodeId, instanceID, null, Boolean.FALSE, false);
            }
        });

    }
    public CKPullComponent(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CKPullComponent(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Looks up the state icons and texts inside the header and footer. It is called once from
     * onLayout, so changeState, refreshFinish and loadmoreFinish need a first layout to have run.
     */
    private void initView() {
        pullView = refreshView.findViewById(R.id.cb_pull_icon);
        refreshStateTextView = (TextView) refreshView.findViewById(R.id.cb_state_tv);
        refreshingView = refreshView.findViewById(R.id.cb_refreshing_icon);
        refreshStateImageView = refreshView.findViewById(R.id.cb_state_iv);

        pullUpView = loadmoreView.findViewById(R.id.cb_pullup_icon);
        loadStateTextView = (TextView) loadmoreView.findViewById(R.id.cb_loadstate_tv);
        loadingView = loadmoreView.findViewById(R.id.cb_loading_icon);
        loadStateImageView = loadmoreView.findViewById(R.id.cb_loadstate_iv);

    }

    /**
     * Content size is not tracked here; both getters report 0 and updateContentSize ignores its
     * input.
     */
    @Override
    public float getContentWidth() {
        return 0;
    }

    @Override
    public float getContentHeight() {
        return 0;
    }

    @Override
    public void updateContentSize(float width, float height) {

    }

    @Override
    public boolean isScrolling() {
        return listView.isScrolling();
    }

    @Override
    public void didFrameUpdated() {
    }

    /**
     * This and the section, cell, header, footer and scroll methods below pass their arguments
     * unchanged to the inner list view.
     */
    @Override
    public void updateCell(int sectionIndex, int cellIndex, boolean needReload) {
        listView.updateCell(sectionIndex, cellIndex, needReload);
    }

    @Override
    public void addSection(int sectionIndex, boolean needReload) {
        listView.addSection(sectionIndex, needReload);
    }

    @Override
    public void removeSection(int sectionIndex, boolean needReload) {
        listView.removeSection(sectionIndex, needReload);
    }

    @Override
    public void updateSection(int sectionIndex, boolean needReload) {
        listView.updateSection(sectionIndex, needReload);
    }

    @Override
    public void addCell(int sectionIndex, int cellIndex, boolean needReload) {
        listView.addCell(sectionIndex, cellIndex, needReload);
    }

    @Override
    public void removeCell(int sectionIndex, int cellIndex, boolean needReload) {
        listView.removeCell(sectionIndex, cellIndex, needReload);
    }

    @Override
    public void addHeader(int sectionIndex, boolean needReload) {
        listView.addHeader(sectionIndex, needReload);
    }

    @Override
    public void updateHeader(int sectionIndex, boolean needReload) {
        listView.updateHeader(sectionIndex, needReload);
    }

    @Override
    public void removeHeader(int sectionIndex, boolean needReload) {
        listView.removeHeader(sectionIndex, needReload);
    }

    @Override
    public void addFooter(int sectionIndex, boolean needReload) {
        listView.addFooter(sectionIndex, needReload);
    }

    @Override
    public void updateFooter(int sectionIndex, boolean needReload) {
        listView.updateFooter(sectionIndex, needReload);
    }

    @Override
    public void removeFooter(int sectionIndex, boolean needReload) {
        listView.removeFooter(sectionIndex, needReload);
    }

    @Override
    public void smoothMoveToPosition(int sectionIndex, int cellIndex, int offsetY) {
        listView.smoothMoveToPosition(sectionIndex, cellIndex, offsetY);
    }

    /**
     * Runs the reload on the main thread. From any other thread it is posted to this view's queue
     * and runs later; on the main thread it runs at once.
     */
    @Override
    public void reloadAll(final Object data) {

        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.post(new Runnable() {
                @Override
                public void run() {
                    listView.reloadAll(data);
                }
            });
        } else {
            listView.reloadAll(data);
        }
    }

    /**
     * Only a vertical offset is reported, taken from the list view's own getScrollY, with x always
     * 0.
     */
    @Override
    public Point getScrollOffset() {
        int scrollOffset = listView.getScrollY();
        return new Point(0, scrollOffset);
    }

    @Override
    public void release() {
        listView.release();
    }

    /**
     * Prefers the accessibility name supplied by the component adapter and falls back to the
     * RelativeLayout default when that is null.
     */
    @Override
    public CharSequence getAccessibilityClassName() {
        final String name = mCKComponentAdapter.getAccessibilityClassName();
        if (name != null) {
            return name;
        }

        return super.getAccessibilityClassName();
    }

    /**
     * Uses oldView and the size arguments only for logging, applies the full data map, and always
     * returns this same view.
     */
    @Override
    public View createView(Map<String, Object> data, View oldView, int dx, int dy) {
        CKLogUtil.d("CKPullComponent", "createView w: " + dx + "h : " + dy + " isReuse:" + (oldView != null) + " viewId:" + getId() + " hashcode:" + this.hashCode());
        if (data != null) {
            this.parseData(data);
        }
        return this;
    }

    /**
     * Base properties such as borders are parsed into a CKDrawable created on first use, which
     * onDraw paints. A null attribute or value is ignored, and parse exceptions are only logged.
     */
    @Override
    public void updateBaseProperty(String attr, Object value) {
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
            CKLogUtil.e("CKPullComponent", e.getMessage());
        }
    }

    /**
     * Applies a partial update through parseIncrementData, then refreshes the accessibility data
     * from the same map.
     */
    @Override
    public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d("CKPullComponent", "updateComponentData  viewId:" + getId() + " hashcode:" + this.hashCode());
        if (data != null) {
            this.parseIncrementData(data);
            mCKComponentAdapter.updateAccessibilityData(data);


        }
    }

    /**
     * "ext" is applied before "attrs" because updateAttrs does nothing until updateExt has
     * installed the list adapter. "styles" goes to updateStyle, which has no body.
     */
    private void parseData(Map<String, Object> data) {
        if(data.containsKey("styles")) {
            updateStyle(data.get("styles"));
        }
        if(data.containsKey("ext")) {
            updateExt(data.get("ext"));
        }
        if(data.containsKey("attrs")) {
            updateAttrs(data.get("attrs"));
        }

    }

    /**
     * Only "ext" and "attrs" entries act. Entries are handled in the map's iteration order, and an
     * attrs entry seen while no adapter exists is dropped.
     */
    private void parseIncrementData(Map<String, Object> params) {
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            CKLogUtil.d(getClass().getSimpleName(),"bind data type : " + entry.getKey());
            if ("styles".equals(entry.getKey())) {
                // 增量数据暂不处理此字段
            }else if ("events".equals(entry.getKey())) {
                // 增量数据暂不处理此字段
            } else if ("ext".equals(entry.getKey())) {
                updateIncrementExt(entry.getValue());
            } else if ("attrs".equals(entry.getKey())) {
                updateAttrs(entry.getValue());
            }
        }
    }

    private void updateStyle(Object styles) {

    }

    /**
     * Needs the adapter that updateExt installs, otherwise it returns without change. Of the attrs
     * map only the "sections" value is read, and the list parses it.
     */
    private void updateAttrs(Object attrData) {
        if (listView.getAdapter() == null) {
            return;
        }
        Map<String, Object> attrMap = (Map<String, Object>) attrData;
        // 处理sections
        if (attrMap.containsKey("sections")) {
            listView.parseListData(attrMap.get("sections"));
        }
    }

    /**
     * Changes only the keys present in the map, then calls notifyDataSetChanged so the list
     * redraws. It does nothing until an adapter exists, so the first ext must go through
     * updateExt.
     */
    private void updateIncrementExt(Object ext) {

        if (listView.getAdapter() == null) {
            return;
        }
        Map<String, Object> extDataMap = (Map<String, Object>) ext;
        if (extDataMap.containsKey("viewId")) {
            String viewId = (String) extDataMap.get("viewId");
            CKListAdapter cellAdapter = (CKListAdapter) listView.getAdapter();
            cellAdapter.setScenePtr(viewId);
        }

        if (extDataMap.containsKey("showBar")) {
            boolean shouBar = CKComponentUtils.parseBooleanValue("showBar", false, extDataMap);
            listView.setVerticalScrollBarEnabled(shouBar);
        }
        // Header visibility and the list's canPullDown field are set from the same value, so both
        // follow one flag; hasLoading below does the same for the footer.
        if (extDataMap.containsKey("hasRefresh")) {
            boolean hasRefresh = CKComponentUtils.parseBooleanValue("hasRefresh", false, extDataMap);
            if (hasRefresh) {
                refreshView.setVisibility(View.VISIBLE);
            }else {
                refreshView.setVisibility(View.INVISIBLE);
            }
            listView.canPullDown = hasRefresh;
        }
        if (extDataMap.containsKey("hasLoading")) {
            boolean canPullUp = CKComponentUtils.parseBooleanValue("hasLoading", false, extDataMap);
            if (canPullUp) {
                loadmoreView.setVisibility(View.VISIBLE);
            }else {
                loadmoreView.setVisibility(View.INVISIBLE);
            }
            listView.canPullUp = canPullUp;
        }

        CKListAdapter cellAdapter = (CKListAdapter) listView.getAdapter();
        cellAdapter.notifyDataSetChanged();

    }

    /**
     * Builds and configures the adapter only when the list has none. Later calls through this path
     * only call notifyDataSetChanged. Missing boolean keys count as false, and any exception is
     * caught and dropped, leaving the list as it stood.
     */
    private void updateExt(Object ext) {
        try {
            if (listView.getAdapter() == null) {
                CKListAdapter cellAdapter = new CKListAdapter();
                Map<String, Object> extDataMap = (Map<String, Object>) ext;
                String viewId = (String) extDataMap.get("viewId");
                boolean showBar = CKComponentUtils.parseBooleanValue("showBar", false, extDataMap);
                boolean hasRefresh = CKComponentUtils.parseBooleanValue("hasRefresh", false, extDataMap);
                boolean canPullUp = CKComponentUtils.parseBooleanValue("hasLoading", false, extDataMap);

                if(hasRefresh) {
                    refreshView.setVisibility(View.VISIBLE);
                }else {
                    refreshView.setVisibility(View.INVISIBLE);
                }
                if(canPullUp) {
                    loadmoreView.setVisibility(View.VISIBLE);
                }else {
                    loadmoreView.setVisibility(View.INVISIBLE);
                }


                listView.canPullDown = hasRefresh;
                listView.canPullUp = canPullUp;
                // Absent keys keep the earlier ids. nodeId is read here before setNodeId below, so
                // the list gets the new value.
                if (extDataMap.containsKey("vNodeId")) {
                    nodeId = (String) extDataMap.get("vNodeId");
                }
                if (extDataMap.containsKey("instanceId")) {
                    instanceID = (String) extDataMap.get("instanceId");
                }
                // The scene pointer comes from viewId here, as in updateIncrementExt.
                cellAdapter.setScenePtr(viewId);
                listView.setNodeId(nodeId);
                // The adapter is installed only after its scene pointer and the list's node id are
                // set.
                listView.setAdapter(cellAdapter);
                listView.setVerticalScrollBarEnabled(showBar);
            }

            CKListAdapter cellAdapter = (CKListAdapter) listView.getAdapter();
            cellAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }

    }
    /**
     * Returns the same component adapter whatever type is asked for.
     */
    @Override
    public Object getAdapter(int type) {
        return mCKComponentAdapter;
    }

    @Override
    public void reset() {
        mCKComponentAdapter.reset();
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean onActivityBack() {
        return false;
    }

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

    /**
     * Reports false for reuse; createView likewise ignores any old view passed in.
     */
    @Override
    public boolean canReuse() {
        return false;
    }

    @Override
    public float[] sizeOfView(Object views, Map<String, String> params, Map<String, Object> constraintSize, int mfWidth, int mfHeight) {
        return null;
    }

    @Override
    public boolean isNeedSyncOrNot() {
        return listView.isNeedSyncOrNot();
    }

    @JsMethod(uiThread = true)
    public void scrollToElement() {
        System.out.println("scroll to scrollToElement");
    }
    /**
     * Every layout pass offsets the children by pullDownY + pullUpY. For example, with pullDownY
     * 150 the header spans 150 minus its height up to 150, the list runs from 150 to the container
     * height, and the footer starts at 150 plus the list's measured height. With pullUpY -80 the
     * header sits off the top and the footer begins at the list height minus 80.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //  如果你继承的是ViewGroup,会要求你实现下面这个onLayout方法，然而如果你继承自View或者ViewGroup的子类，则不需要重写这个方法。
        //	该方法在上面几个方法执行完之后进行，该方法主要用来对当前ViewGroup内部的子View进行布局，确定它们的位置和范围，也就是确定其mLeft，
        //  mTop，mRight，mButtom。这几个属性确定了该view相对于其父ViewGroup的位置。

        if (!isLayout) {
            isLayout = true;
            initView();
            // Uses the first child of each root, not the root itself, as the arming distance.
            refreshDist = ((ViewGroup) refreshView).getChildAt(0)
                    .getMeasuredHeight();
            loadmoreDist = ((ViewGroup) loadmoreView).getChildAt(0)
                    .getMeasuredHeight();
        }

        // 改变子控件的布局，这样既可以改变子控件的大小，也可以改变子控件在ViewGroup中的位置
        refreshView.layout(0,
                (int) (pullDownY + pullUpY) - refreshView.getMeasuredHeight(),
                refreshView.getMeasuredWidth(), (int) (pullDownY + pullUpY));

        listView.layout(0, (int) (pullDownY + pullUpY), getWidth(), getHeight());

        loadmoreView.layout(
                0,
                (int) (pullDownY + pullUpY) + listView.getMeasuredHeight(),
                loadmoreView.getMeasuredWidth(),
                (int) (pullDownY + pullUpY) + listView.getMeasuredHeight()
                        + loadmoreView.getMeasuredHeight());

    }

    /**
     * Sees every event before the children. It always passes the event on to super, and always
     * returns true so that it keeps receiving the rest of the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int evType = event.getActionMasked();

        switch (evType) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                lastY = downY;
                // Stops any spring-back so the finger takes over the offset from where it
                // currently is.
                timer.cancel();
                mEvents = 0;
                releasePull();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // 过滤多点触碰
                mEvents = -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mEvents == 0) {
                    // The pull-down branch runs when the header is already showing, or when the
                    // list allows pulling down, the local lock is open and no load is running.
                    if (pullDownY > 0
                            || (listView.canPullDown() && canPullDown && state != LOADING)) {
                        // 可以下拉
                        // 对实际滑动距离做缩小，造成用力拉的感觉
                        pullDownY = pullDownY + (event.getY() - lastY) / radio;

                        // Dragging back past zero clamps the offset and flips the locks, so the
                        // following moves fall to the pull-up branch instead.
                        if (pullDownY < 0) {
                            pullDownY = 0;
                            canPullDown = false;
                            canPullUp = true;
                        }

                        // Clamped to the container height, the point at which the angle used in
                        // the tangent formulas reaches a quarter turn.
                        if (pullDownY > getMeasuredHeight()) {
                            pullDownY = getMeasuredHeight();
                        }

                        if (state == REFRESHING) {
                            isTouch = true;
                        }
                    }else if (pullUpY < 0
                            || (listView.canPullUp() && canPullUp && state != REFRESHING)) {
                        pullUpY = pullUpY + (event.getY() - lastY) / radio;
                        if (pullUpY > 0) {
                            pullUpY = 0;
                            canPullDown = true;
                            canPullUp = false;
                        }
                        if (pullUpY < -getMeasuredHeight()) {
                            pullUpY = -getMeasuredHeight();
                        }
                        if (state == LOADING) {
                            isTouch = true;
                        }

                    }else {
                        // Neither direction may move, so both locks reopen for the next move.
                        releasePull();
                    }
                }else {
                    mEvents = 0;
                }
                // Runs even for a skipped move, so the next move measures from the new finger
                // position.
                lastY = event.getY();
                // 根据下拉距离改变比例
                radio = (float) (2 + 2 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullDownY + Math.abs(pullUpY))));
                if (pullDownY > 0 || pullUpY < 0) {
                    requestLayout();
                }
                // With refreshDist 120, a pull from state 0 that reaches 130 arms the refresh and
                // turns the arrow; dropping back to 110 returns to state 0 and the prompt. DONE
                // also falls back to 0 here, so a new drag after a finished refresh starts at the
                // prompt.
                if (pullDownY > 0) {
                    if (pullDownY<=refreshDist && (state == RELEASE_TO_REFRESH || state ==DONE)) {
                        changeState(SUCCEED);
                    }

                    if (pullDownY >= refreshDist && state == SUCCEED) {
                        changeState(RELEASE_TO_REFRESH);
                    }

                }else if (pullUpY < 0) {
                    // 下面是判断上推加载
                    if (-pullUpY <= loadmoreDist && (state == RELEASE_TO_LOAD || state == DONE)) {
                        changeState(SUCCEED);
                    }

                    if (-pullUpY >= loadmoreDist && state == SUCCEED) {
                        changeState(RELEASE_TO_LOAD);
                    }
                }

                // 拉动距离超过8后，子控件收到的事件改为取消
                if (pullDownY + Math.abs(pullUpY) > 8) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }

                break;
            case MotionEvent.ACTION_UP:
                // Releasing beyond the arming distance clears isTouch, so updateHandler holds the
                // view open again for a running refresh or load.
                if (pullDownY > refreshDist || -pullUpY > loadmoreDist)
                    isTouch = false;

                // Only an armed state starts work. The state changes before the listener is
                // called, and the listener fires the event to the native container.
                if (state == RELEASE_TO_REFRESH) {
                    changeState(REFRESHING);
                    if (listener != null) {
                        listener.onRefresh();
                    }

                }else if (state == RELEASE_TO_LOAD) {
                    changeState(LOADING);
                    if (listener != null) {
                        listener.onLoadMore();
                    }

                }
                // The spring-back starts on every release, whether or not anything was armed.
                hide();

                break;
        }

        super.dispatchTouchEvent(event);

        return true;
    }

    private void releasePull() {
        canPullDown = true;
        canPullUp = true;
    }

    /**
     * 改变状态 0 初始状态 1 释放立即刷新 2 正在刷新 3 释放立即加载 4 正在加载 5 完成
     */
    public void changeState(int to) {
        // SUCCEED shares the value 0 with INIT, and RELEASE_TO_REFRESH shares 1 with FAIL, so case
        // SUCCEED is the resting prompt. DONE falls to default and changes no views.
        state = to;
        switch (state) {
            // Resets both header and footer to their pull prompts, stopping and re-showing the
            // arrows.
            case SUCCEED:
                refreshStateImageView.setVisibility(View.GONE);
                refreshStateTextView.setText(R.string.pull_to_refresh);
                pullView.clearAnimation();
                pullView.setVisibility(View.VISIBLE);

                loadStateImageView.setVisibility(View.GONE);
                loadStateTextView.setText(R.string.pullup_to_load);
                pullUpView.clearAnimation();
                pullUpView.setVisibility(View.VISIBLE);
                break;
            case RELEASE_TO_REFRESH:
                refreshStateTextView.setText(R.string.release_to_refresh);
                pullView.startAnimation(rotateAnimation);
                break;
            case REFRESHING:
                // Swaps the arrow for the spinning icon, which keeps rotating until refreshFinish
                // clears it.
                pullView.clearAnimation();
                refreshingView.setVisibility(View.VISIBLE);
                pullView.setVisibility(View.INVISIBLE);
                refreshingView.startAnimation(refreshingAnimation);
                refreshStateTextView.setText(R.string.refreshing);
                break;
            case RELEASE_TO_LOAD:
                loadStateTextView.setText(R.string.release_to_load);
                pullUpView.startAnimation(rotateAnimation);
                break;
            case LOADING:
                pullUpView.clearAnimation();
                loadingView.setVisibility(View.VISIBLE);
                pullUpView.setVisibility(View.INVISIBLE);
                loadingView.startAnimation(refreshingAnimation);
                loadStateTextView.setText(R.string.loading);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the current listener, including the one initView installs to fire native events.
     */
    public void setOnPullListener(CKOnPullListener listener) {
        this.listener = listener;
    }

    /**
     * Created with the default Handler constructor during construction, so it is bound to the
     * constructing thread's looper; timer-thread messages are handled there. Example of the speed
     * formula: 8 px per tick at offset 0, and 13 px at half the height.
     */
    private Handler           updateHandler   = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            MOVE_SPEED = (float) (8 + 5 * Math.tan(Math.PI / 2 / getMeasuredHeight() * (pullDownY + Math.abs(pullUpY))));
            // A running refresh or load is held by pinning the offset to the arming distance and
            // cancelling the timer. The subtraction below still applies on this same tick.
            if (!isTouch) {
                if (state == REFRESHING && pullDownY <= refreshDist) {
                    pullDownY = refreshDist;
                    timer.cancel();
                }else if (state == LOADING
                        && -pullUpY <= loadmoreDist) {
                    pullUpY = -loadmoreDist;
                    timer.cancel();
                }
            }

            // Only one direction moves per tick, and pull-down takes precedence.
            if (pullDownY > 0) {
                pullDownY = pullDownY - MOVE_SPEED;
            }else if (pullUpY < 0) {
                pullUpY = pullUpY + MOVE_SPEED;
            }
            // An overshoot past zero is clamped, the arrow is stopped, the prompt is reset unless
            // work is running, and the timer stops.
            if (pullDownY < 0) {
                pullDownY = 0;
                pullView.clearAnimation();
                if (state != REFRESHING && state != LOADING)
                    changeState(SUCCEED);
                timer.cancel();
                requestLayout();
            }
            if (pullUpY > 0) {
                pullUpY = 0;
                pullUpView.clearAnimation();
                if (state != REFRESHING && state != LOADING)
                    changeState(SUCCEED);
                timer.cancel();
                requestLayout();
            }

            requestLayout();
            // The timer also stops once both offsets are exactly zero.
            if (pullDownY + Math.abs(pullUpY) == 0)
                timer.cancel();

        }

    };

    /**
     * Restarts the spring-back with a 5 ms period, beginning immediately and replacing any running
     * task.
     */
    public void hide() {
        timer.schedule(5);
    }

    /**
     * The parameter shadows the state field. Any value other than SUCCEED shows failure, including
     * FAIL and anything else passed in.
     */
    public void refreshFinish(int state) {
        refreshingView.clearAnimation();
        refreshingView.setVisibility(View.GONE);
        switch (state) {
            case SUCCEED:
                refreshStateImageView.setVisibility(View.VISIBLE);
                refreshStateTextView.setText(R.string.refresh_succeed);
                refreshStateImageView
                        .setBackgroundResource(R.drawable.cb_load_succeed);
                break;
            case FAIL:
            default:
                refreshStateImageView.setVisibility(View.VISIBLE);
                refreshStateTextView.setText(R.string.refresh_fail);
                refreshStateImageView
                        .setBackgroundResource(R.drawable.cb_load_failed);
                break;
        }
        // 刷新结果停留1秒
        if (pullDownY > 0) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    changeState(DONE);
                    hide();
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }else {
            changeState(DONE);
            hide();
        }
    }

    /**
     * Always reports success.
     */
    @Override
    public void stopRefresh() {
        refreshFinish(SUCCEED);
    }

    /**
     * Mirrors refreshFinish for the footer, using pullUpY below zero to decide whether the result
     * should stay shown.
     */
    public void loadmoreFinish(int state) {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        switch (state) {
            case SUCCEED:
                loadStateImageView.setVisibility(View.VISIBLE);
                loadStateTextView.setText(R.string.load_succeed);
                loadStateImageView
                        .setBackgroundResource(R.drawable.cb_load_succeed);
                break;
            case FAIL:
            default:
                loadStateImageView.setVisibility(View.VISIBLE);
                loadStateTextView.setText(R.string.load_fail);
                loadStateImageView
                        .setBackgroundResource(R.drawable.cb_load_failed);
                break;
        }
        // 刷新结果停留1秒
        if (pullUpY < 0) {
            new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    changeState(DONE);
                    hide();
                }
            }.sendEmptyMessageDelayed(0, 1000);
        }else {
            changeState(DONE);
            hide();
        }
    }

    /**
     * Always reports success.
     */
    @Override
    public void stopLoadMore() {
        loadmoreFinish(SUCCEED);
    }

    /**
     * Wraps a single java.util.Timer whose background thread only posts empty messages; all offset
     * changes happen in the handler. At most one task is scheduled at a time.
     */
    public class MyTimer {
        private Handler handler;
        private Timer   timer;
        private MyTask  mTask;

        public MyTimer(Handler handler) {
            this.handler = handler;
            timer = new Timer();
        }

        /**
         * Cancels any previous task, then runs a new one at delay 0 and repeats it every period
         * milliseconds.
         */
        public void schedule(long period) {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }

            mTask = new MyTask(handler);
            timer.schedule(mTask, 0, period);
        }

        /**
         * Cancels only the task and keeps the Timer thread for later schedule calls. A message
         * already posted can still be handled after this.
         */
        public void cancel() {
            if (mTask != null) {
                mTask.cancel();
                mTask = null;
            }
        }

        /**
         * Each run posts one empty message to the handler it was given.
         */
        public class MyTask extends TimerTask {
            private Handler handler;

            public MyTask(Handler handler) {
                this.handler = handler;
            }

            @Override
            public void run() {

                handler.obtainMessage().sendToTarget();
            }

        }
    }

    /**
     * 刷新加载接口
     */
    public interface OnRefreshListener {
    }

    /**
     * Null until the first updateBaseProperty call; onDraw paints it only once it exists.
     */
    CKDrawable borderDrawable;
    /**
     * Sizes the drawable from the layout params' width and height values rather than the measured
     * size, then draws it after the default drawing.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (borderDrawable != null) {
            borderDrawable.setDrawableHeight(getLayoutParams().height);
            borderDrawable.setDrawableWidth(getLayoutParams().width);
            borderDrawable.draw(canvas);
        }
    }

}
