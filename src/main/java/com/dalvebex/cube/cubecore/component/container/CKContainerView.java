/*
 * A view group that hosts engine-rendered content. It takes a frame and canvas segments from
 * native code, keeps each segment in a CKPView split view near the front of its children, and
 * draws its own background, rounded clipping and borders around them. Touches are first offered by
 * hand to the topmost child that accepts them in drawing order. Otherwise they go through
 * CKContainerJNI, where a native hit test on DOWN decides what the rest of the gesture consumes,
 * and a GestureDetector adds taps and long presses that bubble up the container chain. Under a
 * CRScrollView it mirrors scroll moves, and when sticky it hides tagged descendants that are far
 * off screen. reset and clearCanvas return it to a blank state so it can be reused.
 */
package com.dalvebex.cube.cubecore.component.container;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Property;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvebex.cube.cubecore.api.CKFalconView;
import com.dalvebex.cube.cubecore.component.CKAnimationServer;
import com.dalvebex.cube.cubecore.component.CKComponentAdapter;
import com.dalvebex.cube.cubecore.component.CKComponentFactory;
import com.dalvebex.cube.cubecore.component.CKContainerEventListener;
import com.dalvebex.cube.cubecore.component.CKContainerInterface;
import com.dalvebex.cube.cubecore.component.CKGestureType;
import com.dalvebex.cube.cubecore.component.CKStickyController;
import com.dalvebex.cube.cubecore.component.animation.SkewAnimation;
import com.dalvebex.cube.cubecore.component.animation.threedimens.CK3DTransformer;
import com.dalvebex.cube.cubecore.component.animation.threedimens.LayerSortHelper;
import com.dalvebex.cube.cubecore.component.widget.CKPView;
import com.dalvebex.cube.cubecore.component.widget.CKViewTag;
import com.dalvebex.cube.cubecore.component.widget.CRScrollView;
import com.dalvebex.cube.cubecore.component.widget.ScrollView.CKScrollViewItem;
import com.dalvebex.cube.cubecore.draw.CKDrawCenter;
import com.dalvebex.cube.cubecore.draw.CKViewBorderRadius;
import com.dalvebex.cube.cubecore.jni.CKContainerJNI;
import com.dalvebex.cube.platform.component.ICKComponentEventProcessorBase;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 自定义控件
 *
 */
public class CKContainerView extends ViewGroup implements GestureDetector.OnGestureListener,
    CKContainerInterface, CKContainerEventListener, ICKComponentEventProcessorBase,
    BitmapManager.OnCacheDestroyed, ICKComponentProtocolInternal {

    private static final String TAG = "CKContainerView";

    /**
     * Animation-driven alpha and background values; reset and clearCanvas put them back to these
     * starting values.
     */
    public float aniAlpha = -1;
    public int aniBackgroundColor = 0;

    /**
     * Cached result of enableRoundSize(); it stays null until the first size is parsed and is then
     * shared by every instance.
     */
    private static Boolean enableRoundSize = null;

    public boolean isCrap = false;

    private GestureDetector mGestureDetector;   //手势探测器
    /**
     * Holds accessibility data, animation-end handling and reset state for this view; it is
     * created in init and is never null after construction.
     */
    private CKComponentAdapter mCKComponentAdapter;

    //动画
    private AnimatorSet mAnimatorSet;
    /**
     * Reverse counterpart of mAnimatorSet, set together with it through setCubeAnimatorSet;
     * resetAnimation cancels it only when a forward set is present.
     */
    private AnimatorSet mReverseAnimationSet;
    /**
     * A nonzero style makes resetAnimation call end() before cancel(), so the animation jumps to
     * its final values instead of stopping where it is.
     */
    private int mAnimationStyle;
    /**
     * Raw screen coordinates recorded on DOWN; isMoveTouch measures later MOVE travel from here
     * against mTouchSlop.
     */
    private float mLastTouchX;
    private float mLastTouchY;
    private int mTouchSlop;
    /**
     * Child that accepted the DOWN event; later events of the same gesture go to it first. It is
     * cleared on the next DOWN, or on UP/CANCEL when the child does not consume them.
     */
    private View mMotionEventTarget;
    /**
     * Latch for "finger moved past the slop", reset only on DOWN in onTouchEvent.
     */
    private boolean isMoveTouch;

    /**
     * Bit mask returned by the native hit test on DOWN. 0x00 means the gesture is ignored and bit
     * 0x10 lets MOVE events through to native. It is cleared on UP and CANCEL.
     */
    private int shouldDealEvent = 0x00;
    /**
     * A nonzero skew on either axis starts a SkewAnimation on every dispatchDraw.
     */
    private float skewX = 0;
    private float skewY = 0;
    /**
     * Drawable used for outline clipping when all four corner radii are equal; it is created once
     * and reused.
     */
    private RoundRectDrawable roundBackground;
    /**
     * Pivot as fractions of width and height, stored so updateFrame can reapply them to each new
     * size.
     */
    private float pivotXPercent;
    private float pivotYPercent;
    /**
     * Numeric id copied from the CKViewTag by parseTag. Every native call parses it with
     * Long.parseLong, so it must hold a decimal number at that point.
     */
    private String uniqeId;
    /**
     * Number of segment layers: 1 after a single-segment update, segcount after a multi-segment
     * one, and 0 after a size change or reset.
     */
    private int subViewCount = 0;
    private boolean isAnimationRunning = false;

    //touch type flags
    private static final int CKV_CONTROL_TOUCH_EVENTS_DOWN = 8;     //0x08
    private static final int CKV_CONTROL_TOUCH_EVENTS_MOVE = 16;     //0x10
    private static final int CKV_CONTROL_TOUCH_EVENTS_UP = 32;      //0x20
    private static final int CKV_CONTROL_TOUCH_EVENTS_CANCEL = 64;  //0x40

    // support scrollview
    private CKStickyController mStickyController = new CKStickyController(this);
    /**
     * Removed from the view tree observer and cleared when the view is detached.
     */
    private ViewTreeObserver.OnScrollChangedListener mScrollChangeListener;

    /**
     * Canvas holders indexed by segment number; each is inserted at child index 0 when it is
     * added.
     */
    private ArrayList<CKPView> splitViews = new ArrayList<>();

    /**
     * Corner radii set from the "cornerRadius" property. When all four are zero, clipRound does
     * nothing and onDrawSelf fills a plain rectangle.
     */
    private float topLeftRadius = 0;
    private float topRightRadius = 0;
    private float bottomLeftRadius = 0;
    private float bottomRightRadius = 0;
    /**
     * Drawing objects reused on every frame so that onDrawSelf and clipRound allocate nothing;
     * backGroundPath is reset around each use.
     */
    private Paint backgroundPaint;
    private RectF backgroundRect;
    private Path backGroundPath;

    /**
     * Per-side border values from the "border" property. Any width above zero makes dispatchDraw
     * draw the border over the children.
     */
    private float borderTopWidth;
    private float borderBottomWidth;
    private float borderLeftWidth;
    private float borderRightWidth;
    private int borderTopColor;
    private int borderBottomColor;
    private int borderLeftColor;
    private int borderRightColor;
    private int borderTopStyle;
    private int borderBottomStyle;
    private int borderLeftStyle;
    private int borderRightStyle;

    /**
     * Copied from backgroundPaint in init, so it starts anti-aliased with FILL style.
     */
    private Paint borderPaint;
    private Path borderPath;

    /**
     * Clip frame and corner radii that this view's parent applies in drawChild. The frame is given
     * in the parent's drawing coordinates, and a null frame means no clip.
     */
    private CKViewBorderRadius selfClipRadius = null;
    private RectF mSelfClipFrame = null;
    /**
     * Scratch path the parent reuses for each child it clips.
     */
    private Path mClipSelfChildPath = new Path();

    /**
     * Background fill used only by onDrawSelf; an alpha of 0 skips the fill unless clip-to-bound
     * is on.
     */
    private int backgroundColor = 0;
    /**
     * Message id for single-segment content, with msgIds holding one id per segment and
     * msgBlockcount holding the segment count of the last setMsgId call.
     */
    private long msgId = -1;
    private HashMap<Integer, Long> msgIds = new HashMap<>();
    private int msgBlockcount = 1;

    private boolean needIntercept = false;
    /**
     * Children sorted by layer for custom drawing order; getChildDrawingOrder rebuilds it whenever
     * its size differs from the child count.
     */
    private LinkedList<View> viewsByOrder = new LinkedList<>();
    /**
     * Read once when the class loads. When true, destroy() does nothing.
     */
    private static boolean cube_ani_destroy_rollback = CKConfigUtil
        .getSingleBooleanConfig("cb_ani_des_rollback", false);

    /**
     * Read once when the class loads. When true, an unhandled long press does not bubble to the
     * parent container.
     */
    private static boolean cube_longpress_rollback = CKConfigUtil
        .getSingleBooleanConfig("cb_longpress_rollback", false);

    /**
     * Scroll offsets of the last visibility check, with -1 meaning no check has run yet.
     */
    private int lastClipCheckY = -1;
    private int lastClipCheckX = -1;
    private boolean mbClipToBound = false;

    /**
     * Hash of the owning engine, taken in onAdd and given to each CKPView when it is created.
     */
    private int falconEngineHash;

    /**
     * Animator property for skewX. Each set goes through setSkewX, so the view is invalidated on
     * every animation frame.
     */
    public static final Property<CKContainerView, Float> SKEW_X = new Property<CKContainerView, Float>(
        Float.class, "skewX") {
        @Override
        public Float get(CKContainerView object) {
            return object.getSkewX();
        }

        @Override
        public void set(CKContainerView object, Float value) {
            object.setSkewX(value);
        }
    };

    public static final Property<CKContainerView, Float> SKEW_Y = new Property<CKContainerView, Float>(
        Float.class, "skewY") {
        @Override
        public Float get(CKContainerView object) {
            return object.getSkewY();
        }

        @Override
        public void set(CKContainerView object, Float value) {
            object.setSkewY(value);
        }
    };

    public CKContainerView(Context context) {
        this(context, null);
    }

    public CKContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every instance goes through init.
     */
    public CKContainerView(Context context, @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Recursively marks tagged views hidden or shown by whether they fall inside the screen rect.
     * Coordinates accumulate each child's left/top, and sizes come from layout params. A view is
     * hidden only if no descendant is visible, it is not animating, it has a positive size and it
     * misses the rect. For example, with the rect spanning y -4000..8000, a child at y 20000 with
     * height 300 is hidden. Views without a CKViewTag return false and are left unchanged.
     */
    private boolean childcheck(Rect screen, View child, int parentX, int parentY) {
        Object tag = null;
        boolean visiableChild = false;
        tag = child.getTag();
        if (tag instanceof CKViewTag) {
            // Scroll views are not searched, so their contents keep their own visibility state.
            if (child instanceof ViewGroup && !(child instanceof CRScrollView)) {
                //递归
                ViewGroup childGroup = (ViewGroup) child;
                for (int i = 0; i < childGroup.getChildCount(); i++) {
                    View grandChild = childGroup.getChildAt(i);
                    if (childcheck(screen, grandChild, parentX + grandChild.getLeft(),
                        parentY + grandChild.getTop())) {
                        visiableChild = true;
                    }
                }
            }
            CKViewTag ckViewTag = (CKViewTag) tag;
            Rect subRect = new Rect(parentX, parentY, parentX + child.getLayoutParams().width,
                parentY + child.getLayoutParams().height);
            if (!visiableChild && !ckViewTag.getAnimation() && subRect.width() > 0
                && subRect.height() > 0 && !Rect.intersects(screen, subRect)) {
                ckViewTag.setScrollHidden(child, true);
                return false;
            }
            ckViewTag.setScrollHidden(child, false);
            return true;
        }
        return false;
    }

    /**
     * Called only from onDrawSelf in clip-to-bound mode. Equal radii use outline clipping through
     * a rounded background and zero elevation. Unequal radii clip the canvas to a path where each
     * corner uses its radius for both x and y.
     */
    private void clipRound(Canvas canvas) {
        if (topLeftRadius == 0 && topRightRadius == 0 && bottomLeftRadius == 0
            && bottomRightRadius == 0) {
            return;
        }
        if (topLeftRadius == topRightRadius && topLeftRadius == bottomLeftRadius
            && topLeftRadius == bottomRightRadius) {
            setClipToOutline(true);
            setBackground(getRoundBackground(topLeftRadius));
            setElevation(0);
        } else {
            backGroundPath.reset();
            backGroundPath.addRoundRect(backgroundRect,
                new float[] {topLeftRadius, topLeftRadius,
                    topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius, bottomLeftRadius},
                Path.Direction.CW);
            canvas.clipPath(backGroundPath);
        }
    }

    /**
     * Finds the deepest container that accepts a native tap at the point. It searches children
     * from last to first, converts the point into each child's space by subtracting its left/top,
     * and recurses into container children only. If none accepts, this view tries its own tap. An
     * untagged view returns false straight away.
     */
    private boolean dealAccessibleClick(int parentX, int parentY) {

        if (getTag() == null) {
            return false;
        }

        parseTag();

        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            int tempX = parentX - child.getLeft();
            int tempY = parentY - child.getTop();
            if (child instanceof CKContainerView) {
                if (((CKContainerView) child).dealAccessibleClick(tempX, tempY)) {
                    return true;
                }
            }
        }

        return gestureGesture(CKGestureType.MFContainerView_tap.getCode(), parentX, parentY);
    }

    /**
     * Rounding is on unless the config value is exactly "false", and a missing value also enables
     * it.
     */
    private static boolean enableRoundSize() {
        if (enableRoundSize == null) {
            enableRoundSize = !TextUtils
                .equals(CKConfigUtil.getSingleConfig("ENABLE_SIZE_ROUND"), "false");
        }
        return enableRoundSize;
    }

    /**
     * Asks native whether this view handles the gesture type at (x, y) and sends it only if so,
     * returning whether it was sent.
     */
    private boolean gestureGesture(int type, float x, float y) {
        parseTag();
        boolean b = CKContainerJNI
            .shouldDealSpecifiedEvent(x, y, type, Long.parseLong(uniqeId));
        if (b) {
            CKContainerJNI.gestureEvent(x, y, type, Long.parseLong(uniqeId));
            return true;
        }
        return false;
    }

    /**
     * Under custom order this goes through getChildDrawingOrder, which rebuilds viewsByOrder when
     * the child count has changed.
     */
    private View getChildByDrawIndex(int index) {
        View child;
        if (isChildrenDrawingOrderEnabled()) {
            child = getChildAt(getChildDrawingOrder(getChildCount(), index));
        } else {
            child = getChildAt(index);
        }
        return child;
    }

    /**
     * The drawable is built on first use with the view's size at that moment; later calls only
     * change its radius.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private RoundRectDrawable getRoundBackground(float radius) {
        if (roundBackground == null) {
            roundBackground = new RoundRectDrawable(radius,
                new Rect(0, 0, getWidth(), getHeight()));
            return roundBackground;
        }
        roundBackground.setRadius(radius);
        return roundBackground;
    }

    /**
     * 初始化
     */
    private void init() {
        // Long press is enabled explicitly because onLongPress forwards long presses to native and
        // bubbles them up.
        mGestureDetector = new GestureDetector(getContext(), this);
        mGestureDetector.setIsLongpressEnabled(true);
        // Clipping is off by default so that children drawn outside the bounds remain visible.
        setClipToBound(false);

        setClipChildren(false);

        mCKComponentAdapter = new CKComponentAdapter(this);
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundRect = new RectF();
        backGroundPath = new Path();

        borderPaint = new Paint(backgroundPaint);
        borderPath = new Path();

        // 开启辅助功能的 Huawei Mate 9 增加点击事件监听，为辅助功能提供支持
        if (MFSystemInfo.isAccessibilityEnableWithoutUpdate() && isHuaweiMate9()) {
            this.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performAccessibilityClick();
                }
            });
        }

        // The slop is read from the application context and is later compared with raw screen
        // distances in isMoveTouch.
        mTouchSlop = ViewConfiguration
            .get(ContextHolder.getApplicationContext()).getScaledTouchSlop();
    }

    /**
     * Compares the manufacturer and product strings case-insensitively.
     */
    private boolean isHuaweiMate9() {
        return Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")
            && Build.PRODUCT.equalsIgnoreCase("MHA-AL00");
    }

    /**
     * Once the travel on either axis exceeds the slop, the result stays true for the rest of the
     * gesture. With a slop of 24 and DOWN at raw x 100, a MOVE to x 130 (30 > 24) latches true,
     * and returning to x 100 keeps it true.
     */
    private boolean isMoveTouch(MotionEvent event) {
        if (isMoveTouch) {
            return isMoveTouch;
        }
        isMoveTouch =
            Math.abs(event.getRawX() - mLastTouchX) > mTouchSlop || Math
                .abs(event.getRawY() - mLastTouchY) > mTouchSlop;
        return isMoveTouch;
    }

    /**
     * Null or empty input gives 0, and unparsable input is logged and gives 0. With rounding
     * enabled, "12.6" becomes 13 and "12.4" becomes 12; otherwise the float is kept as parsed.
     */
    private float parseFloatSize(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            float v = Float.parseFloat(value);
            if (enableRoundSize()) {
                return Math.round(v);
            } else {
                return v;
            }
        } catch (Exception ex) {
            CKLogUtil.w(ex.getMessage());
        }
        return 0f;
    }

    /**
     * Parses a decimal int and returns 0 for null, empty or unparsable input. A color must
     * therefore arrive as a signed decimal int, such as -16777216.
     */
    private int parseInt(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception ex) {
            CKLogUtil.w(ex.getMessage());
        }
        return 0;
    }

    /**
     * The child must be visible. A container child accepts any point and leaves hit testing to its
     * own native check, while other children need the point inside their measured size, edges
     * included.
     */
    private boolean pointIn(float x, float y, View view) {
        return view.getVisibility() == VISIBLE && (view instanceof CKContainerView ||
            (!(x < 0) && !(y < 0) && !(x > view.getMeasuredWidth()) && !(y > view.getMeasuredHeight())));
    }

    /**
     * Only for the older scroll view and a direct CRScrollView parent. It installs a listener that
     * scrolls this view by or to the reported offset, then reruns the off-screen check with the
     * clip offsets. The scroll parent is captured when the listener is created.
     */
    private void registerMoveListener() {
        if (!CKComponentFactory.useNewScrollView() && getParent() != null
            && getParent() instanceof CRScrollView) {
            ((CRScrollView) getParent()).setMoveListener(new OnMoveListener() {
                CRScrollView scrollParent = ((CRScrollView) getParent());
                @Override
                public void onMove(int dx, int dy, int clipX, int clipY) {
                    CKContainerView.this.scrollBy(dx, dy);

                    clipForChange(scrollParent, clipX, clipY);
                }

                @Override
                public void onMoveTo(int x, int y, int clipX, int clipY) {
                    CKContainerView.this.scrollTo(x, y);

                    clipForChange(scrollParent, clipX, clipY);
                }
            });
        }
    }

    /**
     * Undoes the outline clipping set by clipRound, and removes the background only if one is set.
     */
    private void resetClipOutLine() {
        setClipToOutline(false);
        if (getBackground() != null) {
            setBackground(null);
        }
    }

    /**
     * Sends a touch phase to native with the pointer id under the "identifier" key.
     */
    private void touchGesture(int type, float x, float y, int pointerId) {
        parseTag();
        HashMap params = new HashMap();
        params.put("identifier", pointerId);
        CKContainerJNI.touchEvent(x, y, type, Long.parseLong(uniqeId), params, false);
    }

    /**
     * Maps the event through the view's 3D transformer when the tag has one; otherwise the same
     * event object is returned.
     */
    @Nullable
    private MotionEvent transformMotionEventByMatrix(MotionEvent ev) {
        final CK3DTransformer transformer =
            (getTag() instanceof CKViewTag)
                ? ((CKViewTag) getTag()).get3DTransformer()
                : null;
        if (transformer != null) {
            return transformer.transformMotionEvent(ev);
        } else {
            return ev;
        }
    }

    @Override
    public boolean canReuse() {
        if (mAnimatorSet != null) {
            return false;
        }
        String transitionName = CKAnimationServer.getTransitionName(this);
        return transitionName == null || transitionName.length() <= 0;
    }

    /**
     * A lighter reset: it detaches every split view's canvas and clears tag, animation and message
     * ids, but keeps the children, frame, radii and borders.
     */
    public void clearCanvas() {

        for (int i = 0; i < splitViews.size(); i++) {
            CKPView splitView = splitViews.get(i);
            splitView.updateCanvas(null);
        }

        mCKComponentAdapter.reset();
        CKAnimationServer.resetPropertys(this, true);

        aniAlpha = -1;
        aniBackgroundColor = 0;
        setTag(null);
        setVisibility(VISIBLE);
        msgIds.clear();
        msgId = -1;
        lastClipCheckY = -1;
        lastClipCheckX = -1;
    }

    /**
     * Hides far-off descendants of a sticky container as its scroll parent moves. Each axis uses a
     * window larger than the scroll view and reruns the check only after the offset drifts past a
     * threshold from the last check. Nothing happens without a layout manager or when not sticky.
     */
    public void clipForChange(CRScrollView scrollParent, int parentScrollx, int parentScrolly) {

        if (scrollParent.mLayoutManager != null) {
            if (scrollParent.mLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
                if (mStickyController != null && mStickyController.isSticky()) {
                    // 仅在首次检查或滚动距离足够大时重新检查子 view 可见性
                    boolean isLastCheckAvailable = (lastClipCheckY != -1);
                    boolean isDeltaLess = Math.abs(lastClipCheckY - parentScrolly) <= 2000;
                    // The delta compares against the offset of the last check, so small steady
                    // scrolls re-run the check once they add up past the threshold.
                    if (!isLastCheckAvailable || !isDeltaLess) {
                        // The window starts 4000 px above the scroll offset and spans the view
                        // height plus 8000. With height 2000 and offset 5000 it covers y
                        // 1000..11000, and the next check runs once the offset passes 7000 or
                        // drops below 3000.
                        int checkBufferHeight = 8000;
                        int scrollviewHeight = scrollParent.getHeight();
                        int sizeBasedHeight = scrollviewHeight + checkBufferHeight;
                        int topClipOffset = 4000;
                        int clipTop = parentScrolly - topClipOffset;
                        Rect rect = new Rect(0, clipTop, scrollParent.getWidth(),
                            clipTop + sizeBasedHeight);
                        this.childcheck(rect, this, 0, 0);
                        // Stored only when a check runs. Negative overscroll offsets are stored
                        // as 0, so -1 keeps meaning "never checked".
                        lastClipCheckY = Math.max(parentScrolly, 0);
                    }
                }
            } else {
                if (mStickyController != null && mStickyController.isSticky()) {
                    // 仅在首次检查或滚动距离足够大时重新检查子 view 可见性
                    boolean isLastCheckAvailable = (lastClipCheckX != -1);
                    boolean isDeltaLess = Math.abs(lastClipCheckX - parentScrollx) <= 800;
                    if (!isLastCheckAvailable || !isDeltaLess) {

                        // The window starts 1600 px before the scroll offset and spans the width
                        // plus 3200, rechecked after 800 px of drift. With width 1080 and offset
                        // 2000 it covers x 400..4680.
                        int checkBufferHeight = 3200;
                        int scrollviewHeight = scrollParent.getWidth();
                        int sizeBasedHeight = scrollviewHeight + checkBufferHeight;
                        int topClipOffset = 1600;
                        int clipLeft = parentScrollx - topClipOffset;

                        Rect rect = new Rect(clipLeft, 0, clipLeft + sizeBasedHeight,
                            scrollParent.getHeight());
                        this.childcheck(rect, this, 0, 0);
                        lastClipCheckX = Math.max(parentScrollx, 0);
                    }
                }
            }
        }
    }

    @Override
    public View createView(Map<String, Object> data, View oldView, int width, int height) {
        setClipChildren(false);
        return this;
    }

    @Override
    public void destroy() {
        if (!cube_ani_destroy_rollback) {

            int childCount = getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                if (!(child instanceof CKPView)) {
                    break;
                }
                ((CKPView) child).onDestroy();
            }

            reset();
        }
    }

    @Override
    public void didFrameUpdated() {
        mStickyController.didUpdateStickyLocation();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.setDrawFilter(CKSDKUtils.paintFlagsSmoothingDrawFilter);
        if (skewX != 0f || skewY != 0f) {
            float scaleSkewX = skewX * getHeight() / getWidth();
            float scaleSkewY = skewY * getWidth() / getHeight();
            startAnimation(new SkewAnimation(scaleSkewX, scaleSkewY));
        }
        this.onDrawSelf(canvas);
        super.dispatchDraw(canvas);

        if (borderTopWidth > 0 || borderBottomWidth > 0 || borderLeftWidth > 0
            || borderRightWidth > 0) {
            // The border is sized from the canvas dimensions, with each corner radius used for
            // both axes.
            float currWidth = canvas.getWidth();
            float currHeight = canvas.getHeight();
            CKDrawCenter.drawBorder(canvas, 0f, 0f, currWidth, currHeight, 1f,
                topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                bottomLeftRadius, bottomLeftRadius, bottomRightRadius, bottomRightRadius,
                borderLeftStyle, borderTopStyle, borderRightStyle, borderBottomStyle, borderTopWidth,
                borderTopColor, borderBottomWidth, borderBottomColor,
                borderLeftWidth, borderLeftColor, borderRightWidth, borderRightColor, borderPaint,
                borderPath);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        canvas.setDrawFilter(CKSDKUtils.paintFlagsSmoothingDrawFilter);
        boolean needRestoreSC = false;
        boolean needRestoreBC = false;
        if (child instanceof CKContainerView) {
            CKContainerView containerView = (CKContainerView) child;
            if (containerView.mSelfClipFrame != null) {
                needRestoreSC = true;
                canvas.save();
                CKViewBorderRadius clipRadiusParam = containerView.selfClipRadius;
                mClipSelfChildPath.reset();
                if (clipRadiusParam != null) {
                    // The radius pairs are in the order Path expects: top-left, top-right,
                    // bottom-right, bottom-left, each as an x then y value.
                    float[] arrPointsInPath = new float[] {
                        clipRadiusParam.topLeftX, clipRadiusParam.topLeftY,
                        clipRadiusParam.topRightX, clipRadiusParam.topRightY,
                        clipRadiusParam.bottomRightX, clipRadiusParam.bottomRightY,
                        clipRadiusParam.bottomLeftX, clipRadiusParam.bottomLeftY};
                    mClipSelfChildPath
                        .addRoundRect(containerView.mSelfClipFrame, arrPointsInPath,
                            Path.Direction.CW);
                } else {
                    mClipSelfChildPath.addRect(containerView.mSelfClipFrame, Path.Direction.CW);
                }
                canvas.clipPath(mClipSelfChildPath);
            }
        }
        if (mbClipToBound && (borderRightWidth > 0) && (borderBottomWidth > 0)) {
            //如果超出宿主layer的边界 则进行裁剪处理
            //先确保没出现 上下左右没有border宽度的情况
            needRestoreBC = true;
            canvas.save();
            // Insets the clip by each border width from the canvas edges. For example, on a
            // 200×100 canvas with all borders 2, children draw within 2..198 × 2..98.
            canvas.clipRect(borderLeftWidth, borderTopWidth,
                canvas.getWidth() - borderRightWidth,
                canvas.getHeight() - borderBottomWidth);
        }
        boolean ret = super.drawChild(canvas, child, drawingTime);
        if (needRestoreBC) {
            canvas.restore();
        }
        if (needRestoreSC) {
            canvas.restore();
        }
        return ret;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        String accessibilityClassName = mCKComponentAdapter.getAccessibilityClassName();
        if (accessibilityClassName != null) {
            return accessibilityClassName;
        } else {
            return super.getAccessibilityClassName();
        }
    }

    @Override
    public Object getAdapter(int tag) {
        return mCKComponentAdapter;
    }

    public AnimatorSet getAnimatorSet() {
        return this.mAnimatorSet;
    }

    @Override
    public int getChildDrawingOrder(int childCount, int i) {
        if (viewsByOrder.size() != childCount) {
            viewsByOrder.clear();
            for (int j = 0; j < childCount; j++) {
                viewsByOrder.add(getChildAt(j));
            }
        }
        LayerSortHelper.sortViews(viewsByOrder);
        int index = indexOfChild(viewsByOrder.get(i));
        if (index >= 0 && index < childCount) {
            return index;
        }
        return super.getChildDrawingOrder(childCount, i);
    }

    @Override
    public boolean getIntercept() {
        return needIntercept;
    }

    public int getLayerCount() {
        return subViewCount;
    }

    @Override
    public long getMsgId(int segment, int segcount) {
        if (segcount <= 1) {
            return msgId;
        }
        if (msgIds.containsKey(segment)) {
            Long ret = msgIds.get(segment);
            return ret == null ? 0 : ret;
        }
        return msgId;
    }

    public float getSkewX() {
        return skewX;
    }

    public float getSkewY() {
        return skewY;
    }

    @Override
    public boolean hasOverlappingRendering() {
        return false;
    }

    public boolean isCKAnimationRunning() {
        return this.isAnimationRunning;
    }

    /**
     * True when any chain of container parents ends at a scroll item or scroll view.
     */
    public boolean isScrollableView() {
        if (getParent() instanceof CKScrollViewItem) {
            return true;
        }
        if (getParent() instanceof CRScrollView) {
            return true;
        }
        if (getParent() instanceof CKContainerView) {
            return ((CKContainerView) getParent()).isScrollableView();
        }
        return false;
    }

    /**
     * Link, long-press and lifecycle callbacks that have no body here are no-ops for this view.
     */
    @Override
    public void linkPress(String urlString, float x, float y) {

    }

    @Override
    public void linkTaped(Object url) {

    }

    @Override
    public void longPressGesture(long blockID, long tagID, float x, float y) {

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
        resetAnimation();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (!(child instanceof CKPView)) {
                break;
            }
            ((CKPView) child).onDestroy();
        }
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
    public void onAdd(ViewGroup viewGroup) {
        if (viewGroup instanceof CKFalconView) {
            falconEngineHash = ((CKFalconView) viewGroup).getEngine().hashCode();
        } else if (viewGroup instanceof CKContainerView) {
            falconEngineHash = ((CKContainerView) viewGroup).falconEngineHash;
        } else {
            falconEngineHash = 0;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mStickyController.onAttachedToWindow();
    }

    /**
     * Clears the running flag before notifying the adapter, so code reacting to the end sees the
     * animation as stopped.
     */
    public void onCKAnimationEnd() {
        isAnimationRunning = false;
        if (mCKComponentAdapter != null) {
            mCKComponentAdapter.onAnimationEnd();
        }
    }

    @Override
    public void onDetachedFromWindow() {

        mStickyController.onDetachedFromWindow();

        super.onDetachedFromWindow();
        if (mScrollChangeListener != null) {
            getViewTreeObserver().removeOnScrollChangedListener(mScrollChangeListener);
            mScrollChangeListener = null;
        }
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    /**
     * In clip-to-bound mode it applies the corner clip and fills the full rectangle, even when the
     * color is transparent. Otherwise it clears outline clipping each frame, skips a transparent
     * fill, and draws a plain, uniformly rounded or per-corner rounded shape.
     */
    public void onDrawSelf(Canvas canvas) {

        backgroundPaint.setColor(backgroundColor);
        backgroundRect.set(0, 0, canvas.getWidth(), canvas.getHeight());
        if (mbClipToBound) {
            clipRound(canvas);
            canvas.drawRect(backgroundRect, backgroundPaint);
            return;
        }

        resetClipOutLine();

        if (Color.alpha(backgroundColor) == 0) {
            return;
        }
        if (topLeftRadius == topRightRadius && topLeftRadius == bottomLeftRadius && topLeftRadius == bottomRightRadius) {
            if (topLeftRadius == 0) {
                canvas.drawRect(backgroundRect, backgroundPaint);
            } else {
                canvas.drawRoundRect(backgroundRect, topLeftRadius, topLeftRadius, backgroundPaint);
            }
        } else {
            // The path is reset after drawing so that the next call starts from an empty path.
            backGroundPath.addRoundRect(backgroundRect, new float[] {topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius,
                bottomLeftRadius}, Path.Direction.CW);
            canvas.drawPath(backGroundPath, backgroundPaint);
            backGroundPath.reset();
        }
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        super.onInterceptTouchEvent(ev);
        return true;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        if (getParent() != null && (getParent() instanceof CKScrollViewItem || getParent() instanceof CRScrollView)) {
            post(new Runnable() {
                @Override public void run() {
                    registerMoveListener();
                }
            });
        }
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            int childLeft = child.getLeft();
            int childTop = child.getTop();
            child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }

    @Override
    public void onLongPress(MotionEvent e) {

        if (getTag() == null) {
            return;
        }
        if (!gestureGesture(CKGestureType.MFContainerView_longPress.getCode(), e.getX(), e.getY())) {
            //chain sub vews including invisablee one
            if (getParent() instanceof CKContainerView && !cube_longpress_rollback) {
                CKContainerView tmp = (CKContainerView) getParent();
                float[] point = new float[] {e.getX(), e.getY()};
                MotionEvent newEvent = MotionEvent.obtain(e);
                point[0] = point[0] + this.getX() + tmp.getScrollX();
                point[1] = point[1] + this.getY() + tmp.getScrollY();
                newEvent.setLocation(point[0], point[1]);
                tmp.onLongPress(newEvent);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int width = widthSpecSize;
        int height = heightSpecSize;

        int childCount = getChildCount();

        if (widthSpecMode != MeasureSpec.EXACTLY) {
            width = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                width = Math.max(child.getMeasuredWidth(), width);
            }
        }

        if (heightSpecMode != MeasureSpec.EXACTLY) {
            height = 0;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                height = Math.max(child.getMeasuredHeight(), height);
            }
        }
        setMeasuredDimension(width, height);

    }

    @Override
    public void onRemove(ViewGroup viewGroup) {
        resetAnimation();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (getTag() == null) {
            return false;
        }
        return gestureGesture(CKGestureType.MFContainerView_tap.getCode(), e.getX(), e.getY());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int childCount = getChildCount();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean handled = false;
            mMotionEventTarget = null;
            isMoveTouch = false;
            for (int i = childCount - 1; i >= 0; i--) {
                View child = getChildByDrawIndex(i);
                MotionEvent motionEvent = transFormEvent(event, child);
                if (pointIn(motionEvent.getX(), motionEvent.getY(), child)) {
                    if (child.dispatchTouchEvent(motionEvent)) {
                        handled = true;
                        mMotionEventTarget = child;
                        break;
                    }
                }
                motionEvent.recycle();
            }
            if (handled) {
                mLastTouchX = event.getRawX();
                mLastTouchY = event.getRawY();
                return true;
            }
        }
        // The target keeps getting events even after the finger leaves it, except a container that
        // pointIn rejects; a visible container is never rejected.
        if (mMotionEventTarget != null) {
            MotionEvent motionEvent = transFormEvent(event, mMotionEventTarget);
            if (!(mMotionEventTarget instanceof CKContainerView)
                || pointIn(motionEvent.getX(), motionEvent.getY(), mMotionEventTarget)) {
                if (mMotionEventTarget.dispatchTouchEvent(motionEvent)) {
                    motionEvent.recycle();
                    return true;
                }
            }
            motionEvent.recycle();
            // The target is dropped only when it declines the final event; a target that consumes
            // UP is replaced on the next DOWN instead.
            if (MotionEvent.ACTION_CANCEL == event.getAction() || MotionEvent.ACTION_UP == event
                .getAction()) {
                mMotionEventTarget = null;
            }
        }
        return processEvent(event);
    }

    /**
     * When the tag is not a CKViewTag, the error is logged and the previous uniqeId is kept.
     */
    public void parseTag() {
        Object tag = getTag();
        if (tag instanceof CKViewTag) {
            CKViewTag vtag = (CKViewTag) tag;
            uniqeId = vtag.tag;
        } else {
            CKLogUtil.e(TAG, "parseTag : tag == null");
        }
    }

    /**
     * Builds a tap at this view's center, moved into the outermost container's space by adding
     * each left/top up the chain. For example, a 200×100 view at left 30, top 40 under the root
     * gives (130, 90). The root then searches depth-first through dealAccessibleClick. Scroll
     * offsets are not included.
     */
    public void performAccessibilityClick() {
        if (!MFSystemInfo.isAccessibilityEnableWithoutUpdate()) {
            return;
        }
        int clickX = getWidth() / 2;

        int clickY = getHeight() / 2;

        CKContainerView target = this;
        while (target.getParent() instanceof CKContainerView) {
            clickX += target.getLeft();
            clickY += target.getTop();
            target = (CKContainerView) target.getParent();
        }

        if (target == this) {
            gestureGesture(CKGestureType.MFContainerView_tap.getCode(), clickX, clickY);
        } else {
            target.dealAccessibleClick(clickX, clickY);
        }
    }

    @Override
    public boolean processEvent(MotionEvent event) {
        parseTag();

        if (TextUtils.isEmpty(uniqeId) || getParent() == null) {
            CKLogUtil.e(TAG, "processEvent ignore.  uniqueId=" + uniqeId);
            return false;
        }

        MotionEvent transformedMotionEvent = transformMotionEventByMatrix(event);

        final int pointerId = transformedMotionEvent.getPointerId(0);

        View parent = (View) getParent();
        long parentTag = -1;
        if (parent instanceof CRScrollView) {
            ((CRScrollView) parent).parseTag();
            parentTag = Long.parseLong(((CRScrollView) parent).uniqeId);
        }
        boolean consume = false;
        switch (transformedMotionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastTouchX = event.getRawX();
                mLastTouchY = event.getRawY();
                // A zero mask returns before the gesture detector sees the DOWN, so the rest of
                // that gesture gets no tap or long press from it.
                shouldDealEvent = CKContainerJNI.shouldDealEvent(transformedMotionEvent.getX(),
                    transformedMotionEvent.getY(), Long.parseLong(uniqeId), parentTag);
                if (shouldDealEvent == 0x00) {
                    return false;
                }
                touchGesture(CKV_CONTROL_TOUCH_EVENTS_DOWN, transformedMotionEvent.getX(),
                    transformedMotionEvent.getY(), pointerId);
                break;
            case MotionEvent.ACTION_UP:
                touchGesture(CKV_CONTROL_TOUCH_EVENTS_UP, transformedMotionEvent.getX(),
                    transformedMotionEvent.getY(), pointerId);
                break;
            case MotionEvent.ACTION_MOVE:
                //for scroll
                consume = (shouldDealEvent & 0x10) == 0x10;

                if (consume) {
                    touchGesture(CKV_CONTROL_TOUCH_EVENTS_MOVE, transformedMotionEvent.getX(),
                        transformedMotionEvent.getY(), pointerId);
                }

                // A MOVE is consumed only while the finger stays within the slop, so moves past it
                // are reported as unconsumed.
                if (!isMoveTouch(event) && shouldDealEvent != 0x00) {
                    consume = true;
                } else {
                    consume = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                touchGesture(CKV_CONTROL_TOUCH_EVENTS_CANCEL, transformedMotionEvent.getX(),
                    transformedMotionEvent.getY(), pointerId);
                break;
            default:
                break;
        }
        boolean gestureHandled = mGestureDetector.onTouchEvent(transformedMotionEvent);
        if (MotionEvent.ACTION_MOVE != transformedMotionEvent.getAction()) {
            // Phases other than MOVE are consumed whenever the DOWN mask was nonzero.
            consume = shouldDealEvent != 0x00;
        }
        if (MotionEvent.ACTION_UP == transformedMotionEvent.getAction()
            || MotionEvent.ACTION_CANCEL == transformedMotionEvent.getAction()) {
            // The mask is cleared so a new gesture must pass the native hit test again.
            shouldDealEvent = 0x00;
            // 手势未处理时不消费结束事件
            if (!gestureHandled) {
                consume = false;
            }
        }

        return consume;
    }

    @Override
    public void reset() {
        setEnabled(true);
        setClipToBound(false);
        setClipChildren(false);
        scrollTo(0, 0);
        for (int i = 0; i < splitViews.size(); i++) {
            CKPView splitView = splitViews.get(i);
            splitView.updateCanvas(null);
            removeView(splitView);
        }
        mMotionEventTarget = null;

        //clear split view
        splitViews.clear();
        removeAllViews();

        mCKComponentAdapter.reset();

        resetAnimation();

        subViewCount = 0;

        CKAnimationServer.resetPropertys(this, true);

        aniAlpha = -1;
        aniBackgroundColor = 0;
        setTag(null);
        setVisibility(VISIBLE);
        msgIds.clear();
        msgId = -1;
        falconEngineHash = 0;
        msgBlockcount = 1;
        lastClipCheckY = -1;
        lastClipCheckX = -1;
        mStickyController.reset();

        topLeftRadius = 0;
        topRightRadius = 0;
        bottomLeftRadius = 0;
        bottomRightRadius = 0;

        borderTopWidth = 0;
        borderBottomWidth = 0;
        borderLeftWidth = 0;
        borderRightWidth = 0;

        borderTopColor = 0;
        borderBottomColor = 0;
        borderLeftColor = 0;
        borderRightColor = 0;

        borderTopStyle = 0;
        borderBottomStyle = 0;
        borderLeftStyle = 0;
        borderRightStyle = 0;
        resetClipOutLine();

        mSelfClipFrame = null;
        mClipSelfChildPath.reset();

        selfClipRadius = null;
    }

    public void resetAnimation() {
        // Cancels the forward and reverse sets and removes their listeners after the cancel
        // callbacks have run. The sets stay referenced, so canReuse keeps returning false until
        // setCubeAnimatorSet replaces them. It also clears the adapter's animation state and any
        // view animation such as a skew.
        if (mAnimatorSet != null) {
            if (mAnimationStyle != 0) {
                mAnimatorSet.end();
            }
            mAnimatorSet.cancel();
            mAnimatorSet.removeAllListeners();
            if (mReverseAnimationSet != null) {
                if (mAnimationStyle != 0) {
                    mAnimatorSet.end();
                }
                mReverseAnimationSet.cancel();
                mReverseAnimationSet.removeAllListeners();
            }
        }
        isAnimationRunning = false;
        mCKComponentAdapter.resetAnimation();
        clearAnimation();
    }

    /**
     * While an animation runs, it only asks the adapter to reset when the animation ends;
     * otherwise the last animated frame is reset at once.
     */
    public void resetLastAnimation() {
        if (mAnimatorSet != null && isAnimationRunning) {
            CKLogUtil.d(TAG, "startAnimation:  CKContainerView resetLastAnimation setflag only View: "+this.hashCode());
            mCKComponentAdapter.setNeedResetOnAnimationEnd(true);
        } else {
            CKLogUtil.d(TAG, "startAnimation:  CKContainerView resetLastAnimation reset View: "+this.hashCode());
            mCKComponentAdapter.resetLastAnimatorFrame();
        }
    }

    public void setAnimationRunning(boolean animationRunning) {
        this.isAnimationRunning = animationRunning;
    }

    public void setAnimatonStyle(int animationStyle) {
        this.mAnimationStyle = animationStyle;
    }

    @Override
    public void setBackgroundColor(int color) {
        if (this.backgroundColor != color) {
            backgroundColor = color;
            invalidate();
        }
    }

    public void setCanChangeDrawingOrder(boolean canChangeDrawingOrder) {
        setChildrenDrawingOrderEnabled(canChangeDrawingOrder);
    }

    /**
     * Clip bounds follow the layout-param size. Without layout params the bounds are cleared even
     * though the flag stays set; updateFrame calls this again once a size exists.
     */
    public void setClipToBound(boolean mbClipToBound) {
        this.mbClipToBound = mbClipToBound;
        ViewGroup.LayoutParams viewParam = getLayoutParams();
        if (mbClipToBound && viewParam != null) {
            setClipBounds(new Rect(0, 0, viewParam.width, viewParam.height));
        } else {
            setClipBounds(null);
            resetClipOutLine();
        }
        CKLogUtil.d(TAG, "setClipToBound:" + mbClipToBound);
    }

    /**
     * The matrix must suit ColorMatrix, which is 4×5 (20 floats). It affects only the background
     * fill, because borderPaint was copied before any filter existed.
     */
    public void setColorFilter(float[] colorCorrectMatrix) {
        if (colorCorrectMatrix != null) {
            ColorMatrix colorMatrix = new ColorMatrix(colorCorrectMatrix);
            backgroundPaint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        } else if (backgroundPaint.getColorFilter() != null) {
            backgroundPaint.setColorFilter(null);
        }
    }

    public void setCubeAnimatorSet(AnimatorSet forward,
        AnimatorSet reverse) {
        this.mAnimatorSet = forward;
        this.mReverseAnimationSet = reverse;
    }

    @Override
    public void setIntercept(boolean isIntercept) {
        needIntercept = isIntercept;
    }

    @Override
    public void setMsgId(long srcMsgId, int segment, int segcount) {
        if (segcount <= 1) {
            msgId = srcMsgId;
            msgIds.clear();
            msgBlockcount = segcount;
        } else {
            if (msgBlockcount != segcount) {
                msgIds.clear();
            }
            msgIds.put(segment, srcMsgId);
            msgBlockcount = segcount;
            msgId = srcMsgId;
        }
    }

    /**
     * Needs layout params. With 0.5 and 0.5 on a 200×100 frame, the pivot is (100, 50).
     */
    public void setPivotPercent(float horizonPercent, float verticalPercent) {
        this.pivotXPercent = horizonPercent;
        this.pivotYPercent = verticalPercent;
        setPivotX(getLayoutParams().width * horizonPercent);
        setPivotY(getLayoutParams().height * verticalPercent);
    }

    /**
     * postInvalidate lets the skew be changed from outside the UI thread.
     */
    public void setSkewX(float skewX) {
        this.skewX = skewX;
        postInvalidate();
    }

    public void setSkewY(float skewY) {
        this.skewY = skewY;
        postInvalidate();
    }

    @Override
    public float[] sizeOfView(Object component, Map<String, String> styles,
        Map<String, Object> attrs, int constraintWidth, int constraintHeight) {
        return null;
    }

    /**
     * Returns a new event in the child's local coordinates, which the caller must recycle. The
     * coordinates are truncated to int, the child's x/y is subtracted and its scroll is added. For
     * example, (150.7, 80.2) over a child at x 100, y 50 scrolled to y 20 becomes (50, 50).
     */
    public MotionEvent transFormEvent(MotionEvent event, View child) {
        float[] point = new float[] {(int) (event.getX()), (int) (event.getY())};
        MotionEvent motionEvent = MotionEvent.obtain(event);
        point[0] = child.getScrollX() - child.getX() + point[0];
        point[1] = child.getScrollY() - child.getY() + point[1];
        motionEvent.setLocation(point[0], point[1]);
        return motionEvent;
    }

    @Override
    public void updateBaseProperty(String property, Object value) {
        if (TextUtils.equals(property, "cornerRadius")) {
            if (value instanceof HashMap) {
                HashMap styleMap = (HashMap) value;
                bottomLeftRadius = parseFloatSize((String) styleMap.get("bottomLeft"));
                bottomRightRadius = parseFloatSize((String) styleMap.get("bottomRight"));
                topLeftRadius = parseFloatSize((String) styleMap.get("topLeft"));
                topRightRadius = parseFloatSize((String) styleMap.get("topRight"));
                invalidate();
            }
        } else if (TextUtils.equals("clipToBounds", property)) {
            if (value instanceof Boolean) {
                setClipToBound((Boolean) value);
            }
        } else if (TextUtils.equals("location", property)) {
            if (value instanceof HashMap) {
                HashMap param = (HashMap) value;
                mStickyController.updateSticky(param);
            }
        } else if (TextUtils.equals("selfClipFrame", property)) {
            if (value instanceof HashMap) {
                HashMap param = (HashMap) value;
                String validValue = (String) param.get("valid");
                boolean valid = (validValue != null && validValue.equals("true"));
                if (valid) {
                    float originX = parseFloatSize((String) param.get("x"));
                    float originY = parseFloatSize((String) param.get("y"));
                    float width = parseFloatSize((String) param.get("width"));
                    float height = parseFloatSize((String) param.get("height"));
                    mSelfClipFrame = new RectF(originX, originY, originX + width, originY + height);

                    String hasRadiusValue = (String) param.get("hasCornerRadius");
                    boolean hasRadius = (hasRadiusValue != null && hasRadiusValue.equals("true"));
                    if (hasRadius) {
                        selfClipRadius = new CKViewBorderRadius();
                        selfClipRadius.topLeftX = parseFloatSize((String) param.get("cornerTLX"));
                        selfClipRadius.topLeftY = parseFloatSize((String) param.get("cornerTLY"));
                        selfClipRadius.topRightX = parseFloatSize((String) param.get("cornerTRX"));
                        selfClipRadius.topRightY = parseFloatSize((String) param.get("cornerTRY"));
                        selfClipRadius.bottomLeftX = parseFloatSize((String) param.get("cornerBLX"));
                        selfClipRadius.bottomLeftY = parseFloatSize((String) param.get("cornerBLY"));
                        selfClipRadius.bottomRightX = parseFloatSize((String) param.get("cornerBRX"));
                        selfClipRadius.bottomRightY = parseFloatSize((String) param.get("cornerBRY"));
                    } else {
                        selfClipRadius = null;
                    }
                } else {
                    mSelfClipFrame = null;
                }
            }
        } else if (TextUtils.equals("border", property)) {
            if (value instanceof HashMap) {
                HashMap param = (HashMap) value;
                borderTopWidth = parseFloatSize((String) param.get("topWidth"));
                borderBottomWidth = parseFloatSize((String) param.get("bottomWidth"));
                borderLeftWidth = parseFloatSize((String) param.get("leftWidth"));
                borderRightWidth = parseFloatSize((String) param.get("rightWidth"));

                borderTopColor = parseInt((String) param.get("topColor"));
                borderBottomColor = parseInt((String) param.get("bottomColor"));
                borderLeftColor = parseInt((String) param.get("leftColor"));
                borderRightColor = parseInt((String) param.get("rightColor"));

                borderTopStyle = parseInt((String) param.get("topStyle"));
                borderBottomStyle = parseInt((String) param.get("bottomStyle"));
                borderLeftStyle = parseInt((String) param.get("leftStyle"));
                borderRightStyle = parseInt((String) param.get("rightStyle"));
            }
        }
    }

    @Override
    public void updateCanvas(CKCanvas ckCanvas, long msgId, int segment, int segcount, int x, int y,
        int width, int height) {
        if (segcount <= 1) {
            CKPView buffer = null;
            for (int i = 0; i < splitViews.size(); i++) {
                if (i == 0) {
                    buffer = splitViews.get(i);
                } else {
                    CKPView splitView = splitViews.get(i);
                    splitView.updateCanvas(null);
                    removeView(splitView);
                }
            }
            splitViews.clear();
            if (buffer == null) {
                // New buffers go in at index 0 so that other children draw above them. A 3D
                // transformer acting as a parent is told to update, since a child was added.
                buffer = new CKPView(getContext(), this, falconEngineHash);
                addView(buffer, 0);
                CK3DTransformer registedTransformer = CK3DTransformer
                    .get3DTransformer(CKContainerView.this);
                if (registedTransformer != null && registedTransformer.isParent()) {
                    registedTransformer.updateState();
                }
            } else {
                if (buffer.getParent() == null) {
                    addView(buffer, 0);
                }
            }
            splitViews.add(buffer);
            LayoutParams params = buffer.getLayoutParams();
            // With one segment, the size and position are applied when either changes.
            if (width != params.width || height != params.height
                || x != buffer.getLeft() || y != buffer.getTop()) {
                params.width = width;
                params.height = height;
                buffer.setLayoutParams(params);
                buffer.setLeft(x);
                buffer.setTop(y);
            }
            buffer.updateCanvas(ckCanvas);
            subViewCount = 1;
        } else {
            subViewCount = segcount;
            // 移除多余的分片 view
            for (int i = segcount; i < splitViews.size(); i++) {
                CKPView splitView = splitViews.get(i);
                splitView.updateCanvas(null);
                removeView(splitView);
                splitViews.remove(i);
                subViewCount = segcount;
                i--;
            }
            for (int i = 0; i < splitViews.size(); i++) {
                View current = splitViews.get(i);
                if (current.getParent() == null) {
                    addView(current, 0);
                }
            }
            // Each new view is inserted at index 0. Segments created in order 0, 1, 2 therefore
            // end up as children [2, 1, 0, ...].
            for (int i = splitViews.size(); i < segcount; i++) {
                CKPView newSplitView = new CKPView(getContext(), this, falconEngineHash);
                splitViews.add(newSplitView);
                addView(newSplitView, 0);
            }
            CKPView target = splitViews.get(segment);
            if (width != target.getLayoutParams().width || height != target.getLayoutParams().height
                || x != target.getLeft() || y != target.getTop()) {
                LayoutParams params = target.getLayoutParams();
                params.width = width;
                params.height = height;
                target.setLayoutParams(params);
                target.setLeft(x);
                target.setTop(y);
            }
            target.updateCanvas(ckCanvas);
        }
    }

    @Override
    public void updateComponentData(Map<String, Object> properties) {
        mCKComponentAdapter.updateAccessibilityData(properties);
    }

    @Override
    public void updateFrame(int x, int y, int width, int height) {
        try {
            LayoutParams params = getLayoutParams();
            if (params == null) {
                params = new LayoutParams(0, 0);
            }
            boolean frameChanged = false;
            frameChanged =
                !(getTop() == y && getLeft() == x && params.width == width && params.height ==
                    height);
            if (!frameChanged) {
                CKLogUtil.d(TAG, "updateFrame, no changed");
            }
            if (frameChanged) {
                Object tag = getTag();
                if (tag instanceof CKViewTag) {
                    CKViewTag ckViewTag = (CKViewTag) tag;
                    ckViewTag.setScrollHidden(this, false);
                }
                if (params.width != width || params.height != height) {
                    for (int i = 0; i < splitViews.size(); i++) {
                        CKPView view = splitViews.get(i);
                        view.updateCanvas(null);
                        if (view.getParent() != null) {
                            removeView(view);
                        }
                    }
                    subViewCount = 0;
                }
                registerMoveListener();
                params.width = width;
                params.height = height;
                setLayoutParams(params);
                setLeft(x);
                setTop(y);

                // Pivot fractions follow the new size; with 0.5 on a new width of 300, pivotX
                // becomes 150.
                setPivotX(pivotXPercent * width);
                setPivotY(pivotYPercent * height);
            }
            setClipToBound(mbClipToBound);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void vrGestureHappend(long gstId, long ctxId, int gesType, float x, float y) {

    }

    /**
     * onMove carries a relative offset and onMoveTo an absolute one. Both pass the parent's
     * current scroll offsets for the off-screen check.
     */
    public interface OnMoveListener {
        void onMove(int dx, int dy, int clipX, int clipY);

        void onMoveTo(int x, int y, int clipX, int clipY);
    }
}
