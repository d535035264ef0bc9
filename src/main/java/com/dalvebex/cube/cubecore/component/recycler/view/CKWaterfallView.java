/*
 * A RecyclerView that shows sections, each an optional header, a number of cells and an optional
 * footer, through a CKSectionedRecyclerViewAdapter, and reports the start and end of user
 * scrolling to CKComponentFactory. One scroll listener, installed by every constructor, records
 * the scroll state and whether the list rests against its start or end edge, and isNeedSyncOrNot
 * and isScrolling read those fields. The public section, cell, header and footer methods find a
 * CKSection by the key String.valueOf(section), change its counts or flags, and call the adapter's
 * notify methods only when withAnim is true. Every one of them casts getAdapter(), so the adapter
 * must be set first, and the listener casts the layout manager to StaggeredGridLayoutManager.
 */
package com.dalvebex.cube.cubecore.component.recycler.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.recycler.adapter.CKBaseSection;
import com.dalvebex.cube.cubecore.component.recycler.adapter.CKSection;
import com.dalvebex.cube.cubecore.component.recycler.adapter.CKSectionedRecyclerViewAdapter;
import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class CKWaterfallView extends RecyclerView {

    /**
     * Last state passed to onScrollStateChanged; it starts at 0, which is SCROLL_STATE_IDLE, so
     * the list counts as idle until the first state change.
     */
    private int scrollState;

    /**
     * Set only in onScrolled, so both stay false until the list first scrolls, and they keep their
     * last values while idle. isTop means the start edge of the scroll axis and isBottom the end
     * edge, for either orientation.
     */
    private boolean isTop = false;
    private boolean isBottom = false;
    /**
     * Guards CKComponentFactory so each scrolling() call is matched by at most one stopped() call,
     * whether that comes from the scroll ending or the view detaching.
     */
    private boolean isScroll = false;

    /**
     * Filled on the first onScrolled call and kept from then on; a layout manager set after that
     * call is not read again.
     */
    private StaggeredGridLayoutManager layoutManager = null;

    public CKWaterfallView(@NonNull Context context) {
        this(context, null);
    }

    public CKWaterfallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CKWaterfallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only moves between idle and non-idle count. For example DRAGGING, then SETTLING,
                // then IDLE gives one onScrollStart at the first step and one onScrollEnd at the
                // last; the DRAGGING to SETTLING step triggers neither.
                if(newState!=0 && scrollState==0){
                    onScrollStart();
                }else if(newState==0 && scrollState!=0){
                    onScrollEnd();
                }
                // Stored after the comparison above, which needs the previous state.
                scrollState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(layoutManager == null) {
                    layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                }
                int orientation = layoutManager.getOrientation();
                if(orientation == StaggeredGridLayoutManager.VERTICAL){
                    // The start edge is tested first, so a list too short to scroll either way
                    // reports isTop true and isBottom false.
                    if (!recyclerView.canScrollVertically(-1)) {
                        isTop = true;
                        isBottom = false;
                    } else if (!recyclerView.canScrollVertically(1)) {
                        isTop = false;
                        isBottom = true;
                    } else {
                        isTop = false;
                        isBottom = false;
                    }
                } else if(orientation == StaggeredGridLayoutManager.HORIZONTAL){
                    if(!recyclerView.canScrollHorizontally(-1)){
                        isTop = true;
                        isBottom = false;
                    }else if(!recyclerView.canScrollHorizontally(1)){
                        isTop = false;
                        isBottom = true;
                    }else{
                        isTop = false;
                        isBottom = false;
                    }
                }
            }
        });
    }

    @Override
    public void onDetachedFromWindow() {
        // A view detached while scrolling may never deliver the idle state change, so the pending
        // scrolling() call is paired with stopped() here.
        super.onDetachedFromWindow();
        if(isScroll){
            isScroll = false;
            CKComponentFactory.stopped();
        }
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
     * Expects an ArrayList of Maps holding Integer values under "cellCount", "headCount" and
     * "footCount"; a missing key fails when its null value is unboxed. A null or empty list
     * returns without touching the adapter, so the current sections stay. Null entries are logged
     * and take no key, so [m0, null, m1] gives keys "0" and "1". Any count above zero becomes a
     * true flag, so headCount 2 still means one header.
     */
    public void parseListData(Object listData) {
        if (listData == null) return;
        ArrayList<Object> allData = (ArrayList) listData;
        if (allData.size() <= 0) {
            return;
        }

        LinkedHashMap<String, CKBaseSection> sectionsData = new LinkedHashMap<>();
        Integer i = 0;
        for (Object sectionData : allData) {
            if (sectionData == null) {
                CKLogUtil.e("CKWaterfallView", "data error 1!");
            } else {
                Map<String, Object> map = (Map<String, Object>) sectionData;
                CKSection section = new CKSection();
                int cellCount = (int) map.get("cellCount");
                section.cellDataCount = cellCount;
                int headerCount = (int) map.get("headCount");
                section.setHasHeader(headerCount > 0);
                int footerCount = (int) map.get("footCount");
                section.setHasFooter(footerCount > 0);

                sectionsData.put(i.toString(), section);
                i++;
            }
        }

        //更新Adapter
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        sectionAdapter.setData(sectionsData);
    }

    /**
     * withAnim is not read; the section is added with no header, no footer and no cells, and no
     * notify call is made here.
     */
    public void addSection(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        sectionAdapter.addSection(String.valueOf(section), null,  new CKSection());
    }

    public void removeSection(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // The section's first row, read while the section is still in the adapter.
        int sectionStart = sectionAdapter.getSectionPosition(ckBaseSection);
        sectionAdapter.removeSection(String.valueOf(section), null);
        // Without animation the section leaves the adapter but nothing is notified, so the caller
        // must refresh the view itself.
        if(!withAnim) return;
        // The removed section object still reports its own item total, so the range covers its
        // header, cells and footer from the start row read above.
        sectionAdapter.notifyItemRangeRemoved(sectionStart, ckBaseSection.getSectionItemsTotal());
    }

    public void updateSection(int section, boolean withAnim) {
        // Without animation this method does nothing at all, not even a lookup.
        if(!withAnim) return;
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        sectionAdapter.notifyHeaderChangedInSection(ckBaseSection);
        sectionAdapter.notifyFooterChangedInSection(ckBaseSection);
        // Notifies cells 0 to cellDataCount - 1, one call each, after the header and footer.
        for(int i=0;i<ckBaseSection.cellDataCount;i++){
            sectionAdapter.notifyItemChangedInSection(ckBaseSection, i);
        }
    }

    public void addCell(int section, int index, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // The count changes even when withAnim is false, so the adapter's item count moves at
        // once. The notified position is derived from the section key and index after the count
        // has grown; index is not checked against the count.
        ckBaseSection.cellDataCount++;
        if(!withAnim) return;
        sectionAdapter.notifyItemInserted(sectionAdapter.getPositionInAdapter(String.valueOf(section), index));
    }

    public void removeCell(int section, int index, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // As in addCell, the count shrinks whether or not the removal is animated.
        ckBaseSection.cellDataCount--;
        if(!withAnim) return;
        sectionAdapter.notifyItemRemovedFromSection(ckBaseSection, index);
    }

    public void updateCell(int section, int index, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // The section lookup runs first, but without animation nothing else happens, since a cell
        // update changes no counts.
        if(!withAnim) return;
        sectionAdapter.notifyItemChangedInSection(ckBaseSection, index);
    }

    public void addHeader(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKBaseSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // The flag is set whether or not withAnim is true, and before the insert notification is
        // sent.
        ckBaseSection.setHasHeader(true);
        if(!withAnim) return;
        sectionAdapter.notifyHeaderInsertedInSection(String.valueOf(section));
    }

    public void removeHeader(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKBaseSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // The flag is cleared before the removal is notified, and without animation only the flag
        // changes.
        ckBaseSection.setHasHeader(false);
        if(!withAnim) return;
        sectionAdapter.notifyHeaderRemovedFromSection(ckBaseSection);
    }

    public void updateHeader(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // No state changes here, so without animation the call has no effect.
        if(!withAnim) return;
        sectionAdapter.notifyHeaderChangedInSection(ckBaseSection);
    }

    public void addFooter(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKBaseSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // Like addHeader: the flag is set first, and the insert is notified only when animated.
        ckBaseSection.setHasFooter(true);
        if(!withAnim) return;
        sectionAdapter.notifyFooterInsertedInSection(String.valueOf(section));
    }

    public void removeFooter(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKBaseSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // Like removeHeader: the flag is cleared first, and the removal is notified only when
        // animated.
        ckBaseSection.setHasFooter(false);
        if(!withAnim) return;
        sectionAdapter.notifyFooterRemovedFromSection(ckBaseSection);
    }

    public void updateFooter(int section, boolean withAnim) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        CKSection ckBaseSection = (CKSection) sectionAdapter.getSection(String.valueOf(section));
        if (ckBaseSection == null) {
            return;
        }
        // Only a notification; without animation nothing is done.
        if(!withAnim) return;
        sectionAdapter.notifyFooterChangedInSection(ckBaseSection);
    }

    public void reloadAll(Object listData) {
        // With null listData the current sections stay and only the full refresh at the end runs.
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        if(listData != null){
            sectionAdapter.removeAllSections();
            ArrayList<Object> allData = (ArrayList) listData;
            // Keys run 0..n-1 in list order, so the section ints used by the other methods are
            // list indexes (counting only the entries kept).
            int i = 0;
            for (Object sectionData : allData) {
                // Each entry must be a list of [hasHeader (Boolean), hasFooter (Boolean),
                // cellCount (Integer)]. A shorter entry is logged and skipped, and takes no key.
                ArrayList section = (ArrayList) sectionData;
                if (section.size() < 3) {
                    CKLogUtil.e("List", "reload error!");
                    continue;
                }
                CKSection ckBaseSection = new CKSection();
                // Casting a null element to boolean or int throws, so each of the three values
                // must be present.
                boolean hasHeader = (boolean) section.get(0);
                boolean hasFooter = (boolean) section.get(1);
                int cellCount = (int) section.get(2);
                ckBaseSection.setHasFooter(hasFooter);
                ckBaseSection.setHasHeader(hasHeader);
                ckBaseSection.cellDataCount = cellCount;
                sectionAdapter.addSection(String.valueOf(i), null, ckBaseSection);
                i++;
            }

        }
        // One full refresh replaces item-by-item notifications, so the rebuild is not animated.
        sectionAdapter.notifyDataSetChanged();
    }

    public void removeAll() {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        sectionAdapter.removeAllSections();
        // Clears every section and redraws the empty list in one refresh.
        sectionAdapter.notifyDataSetChanged();
    }

    public void smoothMoveToPosition(int section, int index, int offset) {
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter)getAdapter();
        // The adapter position comes from the section key and the index inside that section.
        int position = sectionAdapter.getPositionInAdapter(String.valueOf(section), index);
        int itemCount = sectionAdapter.getItemCount();
        // The target is moved one row past the item unless the item is the last row. For example,
        // with itemCount 10, position 4 scrolls to 5, while position 9 stays 9.
        if (position != itemCount - 1) {
            position = position + 1;
        }
        smoothScrollToPosition(position);
    }

    public boolean isNeedSyncOrNot() {
        // True when idle or when the last onScrolled left the list at an edge. A fling in mid-list
        // gives false, but a fling that has reached the bottom gives true, because isBottom was
        // set by the last scroll step.
        if(scrollState==SCROLL_STATE_IDLE || isTop || isBottom){
            return true;
        }else{
            return false;
        }
    }

    public boolean isScrolling() {
        return scrollState!=SCROLL_STATE_IDLE;
    }

    public void release() {
        // The adapter is released first, then removeAll clears its sections and refreshes the
        // view.
        CKSectionedRecyclerViewAdapter sectionAdapter = (CKSectionedRecyclerViewAdapter) getAdapter();
        sectionAdapter.release();
        for (int i = 0; i < getChildCount(); i++) {
            View itemView = getChildAt(i);
            if (itemView instanceof CKContainerView) {
                CKContainerView view = (CKContainerView)itemView;
                boolean isPView = view.getChildAt(0) instanceof CKPView;
            }
        }
        removeAll();
    }

}
