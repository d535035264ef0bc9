/*
 * Builds a ListView component that turns attribute maps from createView and updateComponentData
 * into CKListAdapter section data and pull flags. It forwards section and cell edits to that
 * adapter. The first full attribute bind creates the adapter. Every edit and update call after
 * that casts getAdapter and expects it to be a CKListAdapter. A scroll listener tracks whether the
 * list sits at its top or bottom edge and the current scroll state. It reports scroll start and
 * stop to CKComponentFactory exactly once per gesture, through the isScroll flag. canPullDown and
 * canPullUp combine the flags set from attributes with the list's position for CKPullControl.
 */
package com.dalvebex.cube.cubecore.component.list.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKListRefreshInterface;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.list.adapter.CKListAdapter;
import com.dalvebex.cube.cubecore.component.list.adapter.CKListSection;
import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CKListView extends ListView implements CKPullControl, CKListRefreshInterface, ICKComponentProtocolInternal {

    /**
     * Set from the hasRefresh attribute; canPullDown() also requires the list to be at its top.
     */
    public boolean canPullDown = false;
    /**
     * Set from the hasLoading attribute; canPullUp() also requires the list to be at its bottom.
     */
    public boolean canPullUp = false;

    private String nodeId;
    /**
     * isTop and isBottom are set by onScroll and read by isNeedSyncOrNot.
     */
    private boolean isTop;
    private boolean isBottom;
    /**
     * True between a reported scrolling() and its matching stopped(), so neither is sent twice in
     * a row.
     */
    private boolean isScroll;
    private int firstVisible;
    private int lastVisible;
    /**
     * The last state seen by onScrollStateChanged, starting idle. It is compared with the new
     * state to find the start and end of a scroll.
     */
    private int mScrollState;


    private void init() {
        this.isTop = false;
        this.isBottom = false;
        this.isScroll = false;
        this.nodeId = "";
        this.firstVisible = 0;
        this.lastVisible = 0;

        // A transparent selector with focus turned off keeps rows from showing any press or focus
        // highlight.
        this.setSelector(new ColorDrawable(Color.TRANSPARENT));     // 不显示选中的highlight背景色
        this.setFocusable(false);
        this.setFocusableInTouchMode(false);

        this.mScrollState = OnScrollListener.SCROLL_STATE_IDLE;

        this.setRecyclerListener(new RecyclerListener() {
            @Override
            public void onMovedToScrapHeap(View view) {
                if (view instanceof CKContainerView) {
                    if(((CKContainerView) view).getChildAt(0) instanceof CKPView){
                    }
                }
            }

        });

        this.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The list is at its top only when item 0 is first and its top edge sits exactly
                // at 0. When neither the top nor the bottom branch applies, both flags keep their
                // earlier values.
                if (firstVisibleItem == 0) {
                    View firstVisibleItemView = view.getChildAt(0);
                    if(firstVisibleItemView != null && firstVisibleItemView.getTop() == 0){
                        isTop = true;
                        isBottom = false;
                    } else {
                        isTop = false;
                        isBottom = false;
                    }
                } else if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastVisibleItemView = view.getChildAt(view.getChildCount() - 1);
                    if(lastVisibleItemView != null && lastVisibleItemView.getBottom() == view.getHeight()){
                        isTop = false;
                        isBottom = true;
                    } else {
                        isTop = false;
                        isBottom = false;
                    }
                }
                // Example: firstVisibleItem 3 with 5 visible rows gives lastVisible 7. The range
                // is stored only when it changed and a nodeId is set.
                if(firstVisible == firstVisibleItem && lastVisible == firstVisible + visibleItemCount-1){
                    return;
                }else{
                    if(TextUtils.isEmpty(nodeId)){
                        return;
                    }
                    firstVisible = firstVisibleItem;
                    lastVisible = firstVisible + visibleItemCount-1;
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the switch between idle and non-idle counts. A change from touch scroll to
                // fling reports nothing. mScrollState must be updated after the comparison, or the
                // transition would never be seen.
                if (scrollState != OnScrollListener.SCROLL_STATE_IDLE && mScrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                    onScrollStart();
                } else if (scrollState == OnScrollListener.SCROLL_STATE_IDLE && mScrollState != OnScrollListener.SCROLL_STATE_IDLE) {
                    onScrollEnd();
                }
                mScrollState = scrollState;
            }

        });
    }

    private void onScrollEnd(){
        if(isScroll){
            isScroll = false;
            CKComponentFactory.stopped();
        }
    }

    private void onScrollStart(){
        if(!isScroll){
            isScroll = true;
            CKComponentFactory.scrolling();
        }
    }

    /**
     * Only the "attrs" entry reaches the view; "styles", "events" and any other key are only
     * logged.
     */
    private void parseData(Map<String, Object> data) {
        Iterator<Map.Entry<String, Object>> iter = data.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            CKLogUtil.d(getClass().getSimpleName(), "bind data type : " + entry.getKey());
            if ("styles".equals(entry.getKey())) {

            } else if ("events".equals(entry.getKey())) {

            } else if ("attrs".equals(entry.getKey())) {
                updateAttrs(entry.getValue());
            }
        }
    }

    private void parseIncrementData(Map<String, Object> data) {
        Iterator<Map.Entry<String, Object>> iter = data.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, Object> entry = iter.next();
            CKLogUtil.d(getClass().getSimpleName(), "bind data type : " + entry.getKey());
            if ("styles".equals(entry.getKey())) {

            } else if ("events".equals(entry.getKey())) {

            } else if ("attrs".equals(entry.getKey())) {
                updateIncrementAttrs(entry.getValue());
            }
        }
    }

    /**
     * Creates the adapter on the first full bind. Every later call that casts getAdapter depends
     * on this having happened.
     */
    private void updateAttrs(Object value) {

        if(getAdapter() == null){
            this.setAdapter(new CKListAdapter());
        }

        // Each value must be a String when present, or the casts throw ClassCastException. Null or
        // empty values leave the current setting unchanged.
        Map<String, Object> attrs = (Map<String, Object>) value;
        String vNodeId = (String) attrs.get("vNodeId");
        if(!TextUtils.isEmpty(vNodeId)){
            ((CKListAdapter)getAdapter()).setScenePtr(vNodeId);
        }

        if (attrs.get("showBar") != null && !attrs.get("showBar").equals("")) {
            // Boolean.parseBoolean gives true only for "true" in any case, and false for any other
            // text.
            setVerticalScrollBarEnabled(Boolean.parseBoolean((String) attrs.get("showBar")));
        }

        if (attrs.get("hasRefresh") != null && !attrs.get("hasRefresh").equals("")) {
            // Only "1" enables pulling; other integers disable it, and text that is not a number
            // throws NumberFormatException.
            canPullDown = Integer.parseInt((String) attrs.get("hasRefresh")) == 1;
        }
        if (attrs.get("hasLoading") != null && !attrs.get("hasLoading").equals("")) {
            canPullUp = Integer.parseInt((String) attrs.get("hasLoading")) == 1;
        }
        if (attrs.containsKey("sections")) {
            parseListData(attrs.get("sections"));
        }
    }

    /**
     * Does the same as updateAttrs but never creates the adapter. An incremental update that comes
     * before the first full bind is dropped completely.
     */
    private void updateIncrementAttrs(Object value) {

        if(getAdapter() == null){
            return;
        }

        Map<String, Object> attrs = (Map<String, Object>) value;
        if(attrs.containsKey("vNodeId")){
            String vNodeId = (String)attrs.get("vNodeId");
            if(!TextUtils.isEmpty(vNodeId)){
                ((CKListAdapter)getAdapter()).setScenePtr(vNodeId);
            }
        }

        if (attrs.containsKey("showBar") && attrs.get("showBar") != null && !attrs.get("showBar").equals("")) {
            setVerticalScrollBarEnabled(Boolean.parseBoolean((String)attrs.get("showBar")));
        }

        if (attrs.containsKey("hasRefresh") && attrs.get("hasRefresh") != null && !attrs.get("hasRefresh").equals("")) {
            canPullDown = Integer.parseInt((String)attrs.get("hasRefresh")) == 1;
        }
        if (attrs.containsKey("hasLoading") && attrs.get("hasLoading") != null && !attrs.get("hasLoading").equals("")) {
            canPullUp = Integer.parseInt((String)attrs.get("hasLoading")) == 1;
        }
        if (attrs.containsKey("sections")) {
            parseListData(attrs.get("sections"));
        }
    }

    public CKListView(Context context) {
        this(context, null);
    }

    public CKListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CKListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Cell操作
     *
     * @param section
     * @param row
     * @param isNeedRefresh
     */
    public void addCell(int section, int row, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).addCell(section, row, isNeedRefresh);
    }

    public void addFooter(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).addFooter(section, isNeedRefresh);
    }

    public void addHeader(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).addHeader(section, isNeedRefresh);
    }

    /**
     * Section操作
     *
     * @param section
     * @param isNeedRefresh
     */
    public void addSection(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).addSection(section, isNeedRefresh);
    }

    /**
     * Refuses when hasRefresh is off. An empty list may always pull. Otherwise item 0 must be
     * first and its top must not sit above the list's top edge.
     */
    @Override
    public boolean canPullDown() {
        boolean canPull = canPullDown;
        if(!canPull){
            return false;
        }

        int count = this.getCount();
        if(count == 0){
            return true;
        }

        return this.getFirstVisiblePosition() == 0 && this.getChildAt(0) != null && this.getChildAt(0).getTop() >= 0;
    }

    /**
     * Refuses when hasLoading is off. An empty list may always pull. Otherwise the last item must
     * be visible, and its child at index last minus first must end within the measured height.
     */
    @Override
    public boolean canPullUp() {
        boolean canPull = canPullUp;
        if(!canPull){
            return false;
        }

        int count = this.getCount();
        if(count == 0){
            return true;
        }

        return this.getLastVisiblePosition() == this.getCount() - 1
                && this.getChildAt(this.getLastVisiblePosition() - this.getFirstVisiblePosition()) != null
                && this.getChildAt(this.getLastVisiblePosition() - this.getFirstVisiblePosition()).getBottom() <= this.getMeasuredHeight();
    }

    @Override
    public void stopRefresh() {
        //目前原生侧没有什么需要处理的
    }

    @Override
    public void stopLoadMore() {
        //目前原生侧没有什么需要处理的
    }

    @Override
    public boolean canReuse() {
        return false;
    }

    /**
     * Applies the full attribute map to this same view. width and height are only logged, and a
     * null map returns the view unchanged.
     */
    @Override
    public View createView(Map<String, Object> param, View reuse, int width, int height) {
        CKLogUtil.d("CKListView","createView w: " + width + "h : " + height + " isReuse:" + (reuse != null) + " viewId:" + this.getId() + " hashcode:" + this.hashCode());
        if (param == null) {
            return this;
        }
        parseData(param);
        return this;
    }


    @Override
    public float[] sizeOfView(Object view, Map<String, String> param, Map<String, Object> localData, int width, int height) {
        return null;
    }

    /**
     * Applies an incremental attribute map. Keys that are absent keep their current values.
     */
    @Override
    public void updateComponentData(Map<String, Object> data) {
        CKLogUtil.d("CKListView","updateComponentData " + " viewId:" + this.getId() + " hashcode:" + this.hashCode());
        if (data == null) {
            return;
        }
        parseIncrementData(data);
    }

    @Override
    public void destroy() {
        // do nothing
    }

    @Override
    public void reset() {
        // do nothing
    }

    @Override
    public void didFrameUpdated() {
        // do nothing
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

    @Override
    public boolean onActivityBack() {
        return false;
    }

    @Override
    public void updateBaseProperty(String key, Object value) {

    }

    @Override
    public Object getAdapter(int index) {
        return null;
    }

    /**
     * Expects an ArrayList of maps whose cellCount, headCount and footCount values are Integers. A
     * missing key makes the unboxing cast throw. An empty list returns before setData, so it
     * leaves the old sections in place.
     */
    public void parseListData(Object data) {

        if(data == null){
            return;
        }

        ArrayList<Map<String, Object>> listData = (ArrayList<Map<String, Object>>) data;
        if (listData.size() <= 0) {
            return;
        }

        LinkedHashMap<String, CKListSection> section_map = new LinkedHashMap<>();
        int i = 0;
        for (Map<String, Object> oneData : listData) {
            // A null entry is skipped without using up an index, so keys stay contiguous from "0".
            if (oneData == null) {
                CKLogUtil.e("CKListView", "data error 1!");
                continue;
            }
            CKListSection section = new CKListSection();
            section.cellDataCount = (int) oneData.get("cellCount");
            int headCount = (int) oneData.get("headCount");
            // Any positive count means the section has a header. Example: headCount 2 still adds
            // just one slot, so cellCount 3, headCount 1 and footCount 0 give a section of 4
            // items.
            if (headCount > 0) {
                section.setHasHeader(true);
            } else {
                section.setHasHeader(false);
            }
            int footCount = (int) oneData.get("footCount");
            if (footCount > 0) {
                section.setHasFooter(true);
            } else {
                section.setHasFooter(false);
            }
            section_map.put(String.valueOf(i), section);
            i++;
        }
        ((CKListAdapter) this.getAdapter()).setData(section_map);
    }

    /**
     * Clears all sections and refreshes the list to empty after the adapter's own release step.
     */
    public void release() {
        CKListAdapter adapter = (CKListAdapter) this.getAdapter();
        adapter.release();
        adapter.removeAll();
    }

    /**
     * 全量更新section 和对应的cell info
     */
    public void reloadAll(Object data) {
        // Each entry must be a list of header flag, footer flag and cell count as Boolean,
        // Boolean, Integer. Shorter entries are logged and skipped without using up an index. With
        // null data nothing is cleared, but the list is still refreshed.
        CKListAdapter adapter = (CKListAdapter) this.getAdapter();
        if (data != null) {
            adapter.removeAllSections();
            ArrayList<ArrayList<Object>> conList = (ArrayList<ArrayList<Object>>) data;
            int i = 0;
            for (ArrayList<Object> oneData : conList) {
                if (oneData.size() < 3) {
                    CKLogUtil.e("List", "reload error!");
                    continue;
                }
                boolean hasHeader = (boolean) oneData.get(0);
                boolean hasFooter = (boolean) oneData.get(1);
                int cellCount = (int) oneData.get(2);

                CKListSection sec = new CKListSection();
                sec.setHasFooter(hasFooter);
                sec.setHasHeader(hasHeader);
                sec.cellDataCount = cellCount;
                // Sections are added without a refresh, so the list updates once after the whole
                // map is rebuilt.
                adapter.addSection(i, sec, false);
                i++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    public void removeCell(int section, int row, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).removeCell(section, row, isNeedRefresh);
    }

    public void removeFooter(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).removeFooter(section, isNeedRefresh);
    }

    public void removeHeader(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).removeHeader(section, isNeedRefresh);
    }

    public void removeSection(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).removeSection(section, isNeedRefresh);
    }

    /**
     * The work is posted so it runs on the UI thread after pending layout, when getHeight and the
     * item count reflect the current data.
     */
    public void smoothMoveToPosition(final int section, final int row, final int type) {
        final CKListView listView = this;
        this.post(new Runnable() {
            @Override
            public void run() {
                // Throws IndexOutOfBoundsException inside the posted runnable if the section key
                // is not present.
                int position = ((CKListAdapter) listView.getAdapter()).getPositionInList(section, row);
                int offset = 0;
                // Type 0 puts the item's top at the list's top, and type 1 puts it at the middle:
                // with a height of 800 the offset is 400. Type 2 puts the next item's top at the
                // bottom edge, so the target ends at the bottom. For the last item no next one
                // exists, so its own top goes there. Any other type acts like 0.
                switch (type) {
                    case 0:
                        break;

                    case 1:
                        offset = listView.getHeight() / 2;
                        break;

                    case 2:
                        offset = listView.getHeight();
                        if (position != listView.getCount() - 1) {
                            position++;
                        }
                        break;

                    default:
                }
                listView.smoothScrollToPositionFromTop(position, offset);

            }
        });
    }

    public void updateCell(int section, int row, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).updateCell(section, row, isNeedRefresh);
    }

    public void updateFooter(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).updateFooter(section, isNeedRefresh);
    }

    public void updateHeader(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).updateHeader(section, isNeedRefresh);
    }

    public void updateSection(int section, boolean isNeedRefresh) {
        ((CKListAdapter) this.getAdapter()).updateSection(section, isNeedRefresh);
    }

    /**
     * A view detached mid-scroll will get no idle state change, so the pending scrolling() is
     * matched with stopped() here.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(isScroll){
            isScroll = false;
            CKComponentFactory.stopped();
        }
    }

    /**
     * True when the list is idle or resting against its top or bottom edge, as last seen by
     * onScroll.
     */
    public boolean isNeedSyncOrNot() {
        if(mScrollState == OnScrollListener.SCROLL_STATE_IDLE || isTop || isBottom) {
            return true;
        }
        return false;
    }

    public boolean isScrolling() {
        if(mScrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            return false;
        }
        return true;
    }

    /**
     * While nodeId is empty, onScroll does not record the visible range.
     */
    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

}
