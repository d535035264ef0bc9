/*
 * Measures, at most once, how far a bound item view has moved inside its enclosing scrolling
 * container between a baseline snapshot and a later check, and reports the result as a level to
 * the performance monitor. setExtraInfo stores the render info and calls tryToFindScrollView. That
 * method climbs to the nearest ListView, RecyclerView or ScrollView and records item and container
 * screen positions plus the container's scroll offsets as the baseline, then freezes it.
 * checkFlashWhite may arrive before the baseline exists, in which case it is remembered and
 * replayed on the main thread once the baseline is captured. Everything is inactive unless config
 * ck_falcon_flash_white equals "Y".
 */
package com.dalvebex.cube.cubecore.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKMonitorUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CKFalconFlashWhite {
    /**
     * Render context for one check. The instance and the container are held weakly, so this holder
     * does not keep them alive.
     */
    public static  class CKFalconRenderExtraInfo {
        public WeakReference<CKFalconInstance> instance = null;
        public WeakReference<View> scrollView = null;
        public String renderId;
        public String engineId;
        public String sceneId;
        public String pageId;
        public String templateId;
        /**
         * Reset to NONE by setExtraInfo and overwritten by checkScrollDirection.
         */
        public CKFalconScrollDirectionType scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_NONE;
    }

    public enum CKFalconScrollDirectionType {
        CK_FALCON_SCROLL_DIRECTION_TYPE_NONE,
        CK_FALCON_SCROLL_DIRECTION_TYPE_HORIZONTAL_LEFT_TO_RIGHT,
        CK_FALCON_SCROLL_DIRECTION_TYPE_HORIZONTAL_RIGHT_TO_LEFT,
        CK_FALCON_SCROLL_DIRECTION_TYPE_VERTICAL_TOP_TO_BOTTOM,
        CK_FALCON_SCROLL_DIRECTION_TYPE_VERTICAL_BOTTOM_TO_TOP
    }

    /**
     * Thresholds as fractions of the container's width or height. The check loop starts at index
     * 1, so level 1 means movement past about a third and level 4 means movement past the full
     * size.
     */
    private Double[] ckFalconFlashWhiteBoundaryValueList = new Double[]{0.0, 0.3333, 0.5, 0.6666, 1.0};
    private CKFalconRenderExtraInfo extraInfo = null;
    /**
     * Baseline screen positions and scroll offsets, captured by tryToFindScrollView and compared
     * against in checkScrollDirection and checkImp.
     */
    private int lastScrollX;
    private int lastScrollY;
    private int lastItemX;
    private int lastItemY;
    private int lastScrollContentOffsetX;
    private int lastScrollContentOffsetY;
    /**
     * Shared by all instances; used only to replay a check that was requested before the baseline
     * existed.
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());
    /**
     * isPrepareToCheck turns true once a baseline is captured and blocks any further setExtraInfo
     * or rescan. isNeedCheck and checkRenderId remember a check that came too early.
     * isCheckFinished limits the measurement to one run.
     */
    private boolean isPrepareToCheck = false;
    private boolean isNeedCheck = false;
    private boolean configEnable = false;
    private String checkRenderId = "";
    private boolean isCheckFinished = false;

    public CKFalconFlashWhite(){
        init();
    }

    /**
     * Any value other than exactly "Y", null included, leaves the feature off and turns both
     * public entry points into no-ops.
     */
    private void init() {
        String enable =  CKConfigUtil.getSingleConfig("ck_falcon_flash_white");
        CKLogUtil.i("CKFalconFlashWhite", "init config = " + enable);
        configEnable = TextUtils.equals(enable,"Y");
    }

    /**
     * Before a baseline exists, this only records the render id. Each early call overwrites
     * checkRenderId, so only the latest one is replayed.
     */
    private void checkImp(final String renderId) {
        if(!isPrepareToCheck){
            this.checkRenderId = renderId;
            isNeedCheck = true;
            return;
        }

        // A check after a completed measurement only signals completion again, without measuring
        // or uploading.
        if(isCheckFinished){
            this.extraInfo.instance.get().checkFlashWhiteFinished();
            return;
        }

        CKFalconRenderExtraInfo currentExtraInfo = this.extraInfo;
        // re-wrap the current instance in a fresh weak reference
        currentExtraInfo.instance = new WeakReference<>(this.extraInfo.instance.get());
        View itemView = currentExtraInfo.instance.get().getBindView();
        View scrollView = currentExtraInfo.scrollView.get();
        // These three returns leave isCheckFinished false and signal nothing, so a later check can
        // retry once the view is attached and the container is still alive.
        if(itemView == null){
            return;
        }
        boolean isAttachToParent = itemView.getParent() != null;
        if(!isAttachToParent){
            return;
        }

        if(scrollView == null){
            return;
        }
        // Set before the render-id and direction tests, so a changed id or no detected scrolling
        // still uses up the single measurement.
        this.isCheckFinished = true;
        this.checkScrollDirection();
        String originalRenderId = currentExtraInfo.renderId;
        // The instance may have been re-rendered under another id since the check was requested;
        // that result is not reported.
        if (!TextUtils.equals(renderId,originalRenderId)) {
            CKLogUtil.i("CKFalconFlashWhite renderId is changed. originalRenderId is " + originalRenderId + " checkRenderId is " + renderId);
            this.extraInfo.instance.get().checkFlashWhiteFinished();
            return;
        }

        CKFalconScrollDirectionType scrollDirection = currentExtraInfo.scrollDirection;
        boolean isZero = scrollDirection == CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_NONE;
        if(isZero){
            this.extraInfo.instance.get().checkFlashWhiteFinished();
            return;
        }

        int[] itemViewLoc = new int[2];
        int[] scrollViewLoc = new int[2];
        itemView.getLocationOnScreen(itemViewLoc);
        scrollView.getLocationOnScreen(scrollViewLoc);
        // The item's baseline offset from the container start. If it lay inside the visible span,
        // its absolute movement is measured; otherwise its current position relative to the
        // container is tested.
        int lastItemToScrollStartOffsetX = this.lastItemX - this.lastScrollX;
        int lastItemToScrollStartOffsetY = this.lastItemY - this.lastScrollY;
        int currentItemX = itemViewLoc[0];
        int currentItemY = itemViewLoc[1];
        int currentItemToScrollStartOffsetX = itemViewLoc[0] - scrollViewLoc[0];
        int currentItemToScrollStartOffsetY = itemViewLoc[1] - scrollViewLoc[1];
        // highest boundary index the item has passed; stops at the first boundary not reached
        int reason = 0;
        // Example, top-to-bottom direction, container height 900, item inside at baseline and
        // moved 400px. Since 400 > 0.3333*900 (about 300), reason becomes 1. Since 400 is not
        // above 0.5*900 = 450, the loop breaks and the result is 1.
        int index = 1;
        int boundaryValueListSize = this.ckFalconFlashWhiteBoundaryValueList.length;
        while (index < boundaryValueListSize) {
            Double boundaryValue = this.ckFalconFlashWhiteBoundaryValueList[index];
            CKFalconScrollDirectionType alignedDirection = currentExtraInfo.scrollDirection;
            if ((alignedDirection == CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_HORIZONTAL_LEFT_TO_RIGHT)) {
                // For an item that started outside the span, the test is whether its right edge,
                // measured from the container start, now lies past the boundary fraction of the
                // width.
                if((0<=lastItemToScrollStartOffsetX) && lastItemToScrollStartOffsetX < scrollView.getWidth()){
                    double diff = (double) (currentItemX) - (double) (lastItemX);
                    diff = Math.abs(diff);
                    if(diff > scrollView.getWidth() * boundaryValue){
                        reason = index;
                    }
                }else {
                    boolean notCompletelyVisible = ((double) (itemView.getWidth() + currentItemToScrollStartOffsetX)) > (scrollView.getWidth() * boundaryValue);
                    if(notCompletelyVisible){
                        reason = index;
                    }
                }
            } else if ((alignedDirection == CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_HORIZONTAL_RIGHT_TO_LEFT)) {
                if((0<=lastItemToScrollStartOffsetX) && lastItemToScrollStartOffsetX < scrollView.getWidth()){
                    double diff = (double) (currentItemX) - (double) (lastItemX);
                    diff = Math.abs(diff);
                    if(diff > scrollView.getWidth() * boundaryValue){
                        reason = index;
                    }
                }else if ((double) currentItemToScrollStartOffsetX < ((double) scrollView.getWidth() * (1.0 - boundaryValue))) {
                    reason = index;
                }
            } else if ((alignedDirection == CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_VERTICAL_TOP_TO_BOTTOM)) {
                if((0<=lastItemToScrollStartOffsetY) && lastItemToScrollStartOffsetY < scrollView.getHeight()){
                    double diff = (double) (currentItemY) - (double) (lastItemY);
                    diff = Math.abs(diff);
                    if(diff > scrollView.getHeight() * boundaryValue){
                        reason = index;
                    }
                }else if (((double) (itemView.getHeight() + currentItemToScrollStartOffsetY)) > ((double) scrollView.getHeight() * boundaryValue)) {
                    reason = index;
                }
            } else if ((alignedDirection == CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_VERTICAL_BOTTOM_TO_TOP)) {
                if((0<=lastItemToScrollStartOffsetY) && lastItemToScrollStartOffsetY < scrollView.getHeight()){
                    double diff = (double) (currentItemY) - (double) (lastItemY);
                    diff = Math.abs(diff);
                    if(diff > scrollView.getHeight() * boundaryValue){
                        reason = index;
                    }
                }else if ((double) currentItemToScrollStartOffsetY < ((double) scrollView.getHeight() * (1.0 - boundaryValue))) {
                    reason = index;
                }
            }
            // Stops at the first boundary not reached, so reason counts the consecutive boundaries
            // passed, and is 0 when even the first fails.
            if (reason != index) {
                break;
            }
            ++index;
        }
        CKFalconRenderExtraInfo eventExtraInfo = currentExtraInfo;
        HashMap arrayMap = new HashMap();
        arrayMap.put("templateId", eventExtraInfo.templateId);
        arrayMap.put("sceneId", eventExtraInfo.sceneId);
        arrayMap.put("engineId", eventExtraInfo.engineId);
        arrayMap.put("pageId", eventExtraInfo.pageId);
        // The level is stored as a string next to the identifiers taken from the render info, then
        // uploaded under CKAnalyzerFlashWhite.
        arrayMap.put("isFlashWhite", String.valueOf(reason));
        CKLogUtil.i("CKFalconFlashWhite", "upload " + arrayMap);
        CKMonitorUtil.applyPerformance(ICKPerformanceHandler.PerformanceType.CKAnalyzerFlashWhite, "", eventExtraInfo.engineId, arrayMap, -1l);
        this.extraInfo.instance.get().checkFlashWhiteFinished();
    }



    /**
     * The container's own screen shift is subtracted from the item's shift, so moving the whole
     * container does not count. A direction is chosen only if the container's scroll offset also
     * changed on that axis, and vertical wins when both axes moved. Example: item 50px lower with
     * the container fixed and a changed vertical offset gives TOP_TO_BOTTOM.
     */
    private void checkScrollDirection() {
        CKFalconScrollDirectionType scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_NONE;
        if(this.extraInfo.scrollView != null){
            Reference scrollViewRef = this.extraInfo.scrollView;
            Object scrollViewObj = scrollViewRef.get();
            if(scrollViewObj!=null){
                int[] itemViewLoc = new int[2];
                int[] scrollViewLoc = new int[2];
                WeakReference weakInstance = this.extraInfo.instance;
                CKFalconInstance instance = (CKFalconInstance)weakInstance.get();
                View itemView = instance.getBindView();
                itemView.getLocationOnScreen(itemViewLoc);
                View scrollView = this.extraInfo.scrollView.get();
                scrollView.getLocationOnScreen(scrollViewLoc);
                int scrollXchange = scrollViewLoc[0] - this.lastScrollX;
                int scrollYchange = scrollViewLoc[1] - this.lastScrollY;
                int itemXChange = itemViewLoc[0] - scrollXchange - this.lastItemX;
                int itemYChange = itemViewLoc[1] - scrollYchange - this.lastItemY;
                // scrollXchange and scrollYchange are reused here, now holding the content-offset
                // change rather than the screen shift.
                scrollXchange = this.getScrollDistance(scrollView, 0) - this.lastScrollContentOffsetX;
                boolean hasScrollXChanged = scrollXchange != 0;
                scrollYchange = this.getScrollDistance(scrollView, 1) - this.lastScrollContentOffsetY;
                boolean hasScrollYChanged = scrollYchange != 0;
                if( itemYChange> 0 && hasScrollYChanged){
                    scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_VERTICAL_TOP_TO_BOTTOM;
                } else if( itemYChange< 0 && hasScrollYChanged){
                    scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_VERTICAL_BOTTOM_TO_TOP;
                } else if( itemXChange> 0 && hasScrollXChanged){
                    scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_HORIZONTAL_LEFT_TO_RIGHT;
                } else if( itemXChange< 0 && hasScrollXChanged){
                    scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_HORIZONTAL_RIGHT_TO_LEFT;
                } else{
                    scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_NONE;
                }
                this.extraInfo.scrollDirection = scrollDirection;
                return;
            }
        }
        // With no live container the direction stays NONE, which makes checkImp finish without
        // uploading.
        this.extraInfo.scrollDirection = scrollDirection;
    }

    /**
     * 往上寻找parent直到找到 ScrollView,未找到返回null
     */

    private ViewParent findScrollViewFromView(ViewParent target) {
        // Recursive climb where the first ListView, RecyclerView or ScrollView ancestor wins;
        // other parents are passed over. Reaching the top returns null.
        if (target != null) {
            if (target instanceof ListView) {
                return target;
            } else if (target instanceof RecyclerView) {
                return target;
            } else if (target instanceof ScrollView) {
                return target;
            } else {
                return findScrollViewFromView(target.getParent());
            }
        }
        return null;
    }

    /**
     * direction 0 means horizontal and any other value means vertical. For a ListView, the
     * vertical offset is estimated as first visible position times the first child's height minus
     * its top; position 3, height 100, top -20 gives 320. An empty ListView falls back to
     * getScrollY.
     */
    private int getScrollDistance(View view, int direction) {
        int distance = 0;
        if (view != null) {
            if (view instanceof ListView) {
                if (direction == 0) {
                    distance = view.getScrollX();
                } else {
                    ListView lv = (ListView) view;
                    View first = lv.getChildAt(0);
                    distance = first == null ? view.getScrollY() : lv.getFirstVisiblePosition() * first.getHeight() - first.getTop();
                }
            } else if (view instanceof RecyclerView) {
                RecyclerView rv = (RecyclerView) view;
                if (direction == 0) {
                    distance = rv.computeHorizontalScrollOffset();
                } else {
                    distance = rv.computeVerticalScrollOffset();
                }
            } else if (view instanceof ScrollView) {
                if (direction == 0) {
                    distance = view.getScrollX();
                } else {
                    distance = view.getScrollY();
                }
            } else {
                if (direction == 0) {
                    distance = view.getScrollX();
                } else {
                    distance = view.getScrollY();
                }
            }
        }
        return distance;
    }

    public void checkFlashWhite(String renderId) {
        if (!configEnable) {
            return;
        }
        this.checkImp(renderId);
    }


    /**
     * Accepts info only until a baseline exists, so the baseline always belongs to the first info
     * that found a container. Direction is reset so a caller-supplied value is never used.
     */
    public void setExtraInfo(CKFalconRenderExtraInfo info) {
        if(!configEnable){
            return;
        }
        if(isPrepareToCheck){
            return;
        }
        this.extraInfo = info;
        this.extraInfo.scrollDirection = CKFalconScrollDirectionType.CK_FALCON_SCROLL_DIRECTION_TYPE_NONE;
        this.tryToFindScrollView();
    }

    /**
     * Can be called again until a container is found. It returns quietly while the instance is
     * gone, the view is unbound, or no container ancestor exists.
     */
    public void tryToFindScrollView() {
        if (this.configEnable) {
            View cellView = null;
            if(this.extraInfo.instance.get() == null){
                return;
            }

            if(this.isPrepareToCheck){
                return;
            }

            CKFalconInstance ckFalconInstance = this.extraInfo.instance.get();
            cellView = ckFalconInstance.getBindView();
            if (cellView == null) {
                return;
            } else {
                ViewParent viewParent = cellView.getParent();
                ViewParent scrollView = findScrollViewFromView(viewParent);
                if (scrollView instanceof View) {
                    this.extraInfo.scrollView = new WeakReference<>((View) scrollView);
                    int[] itemViewLoc = new int[2];
                    int[] scrollViewLoc = new int[2];
                    WeakReference weakInstance = this.extraInfo.instance;
                    CKFalconInstance instance = (CKFalconInstance)weakInstance.get();
                    View itemView = instance.getBindView();
                    itemView.getLocationOnScreen(itemViewLoc);
                    View scrollView2 = (View)scrollView;
                    scrollView2.getLocationOnScreen(scrollViewLoc);
                    this.lastItemX = itemViewLoc[0];
                    this.lastItemY = itemViewLoc[1];
                    this.lastScrollX = scrollViewLoc[0];
                    this.lastScrollY = scrollViewLoc[1];
                    this.lastScrollContentOffsetX = this.getScrollDistance(scrollView2, 0);
                    this.lastScrollContentOffsetY = this.getScrollDistance(scrollView2, 1);
                    // From here on the baseline is frozen and later setExtraInfo calls are
                    // ignored.
                    isPrepareToCheck = true;
                    if(isNeedCheck){
                        // Posted rather than run inline, so the deferred check runs on the main
                        // thread after the current work completes, using the last remembered
                        // render id.
                        sMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                CKLogUtil.i("CKFalconFlashWhite1", "isNeedCheck checkImp  " + extraInfo.templateId);
                                checkImp(checkRenderId);
                            }
                        });
                    }
                }
            }
        }
    }

}
