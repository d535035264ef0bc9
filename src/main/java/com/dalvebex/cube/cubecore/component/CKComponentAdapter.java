/*
 * Decorates one host View with the state every component shares: accessibility data read from
 * props, an animation matrix kept in CKAnimationInfo, a saved AnimatorFrame of view transforms,
 * and a touch delegate manager that is installed lazily. When a matrix is set, checkAnimationLayer
 * recomputes the transformed bounds. If those bounds spill outside the view's drawing rect, it
 * registers a touch delegate on the parent component's adapter so touches in the enlarged area
 * still reach this view. processOnTouchEvent then maps incoming events back through the inverse
 * matrix. Touch delegate registrations and removals climb the parent chain one adapter at a time,
 * offsetting rects by each child's position.
 */
package com.dalvebex.cube.cubecore.component;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.dalvebex.cube.cubecore.accessibility.CKAccessibility;
import com.dalvebex.cube.cubecore.component.animation.CKAnimationInfo;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.container.CKTouchDelegate;
import com.dalvebex.cube.cubecore.component.container.CKTouchDelegateMgr;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;

/**
 * 所有组件通用装饰类
 */
public class CKComponentAdapter {
    /**
     * The view that every method reads and mutates; no method here reassigns it, so each adapter
     * serves the single view given at construction.
     */
    private View hostView;
    private CKAccessibility mAccessibility;
    /**
     * Holds the current animation matrix and the original width and height that
     * getAnimationMatrixRect maps; it is created eagerly so getAnimMatrix never dereferences null.
     */
    private CKAnimationInfo mCkAnimationInfo;
    /**
     * The transform values restored by resetLastAnimatorFrame; it starts as an untransformed
     * frame, with no translation or rotation and a scale of 1.
     */
    private AnimatorFrame mLastAnimatorFrame;
    /**
     * Set by setNeedResetOnAnimationEnd and consumed by onAnimationEnd, which clears it after
     * restoring the frame.
     */
    private boolean isPendingReset = false;

    /**
     * Null until the first addTouchDelegate call, which creates it and installs it as the host
     * view's TouchDelegate; this is why removeTouchDelegate checks it for null.
     */
    private CKTouchDelegateMgr mCkTouchDelegateMgr;
    private String mTransitionName;

    public CKComponentAdapter(View hostView) {
        this.hostView = hostView;
        this.mCkAnimationInfo = new CKAnimationInfo();
        this.mLastAnimatorFrame = new AnimatorFrame();
    }


    /**
     * Registers delegate for rect, which is given in this view's coordinates; the hostView
     * parameter (not the field) is the key that removeTouchDelegate later uses, and it is passed
     * unchanged up the chain. If this view's drawing rect contains rect, one registration is
     * enough. Otherwise the parent would not route those touches here, so the rect is moved into
     * parent coordinates and registered on the parent adapter with this view as delegate,
     * recursing until some level contains it or a parent is not a component.
     */
    public void addTouchDelegate(Rect rect, View delegate, boolean ignore, View hostView) {
        if (null == mCkTouchDelegateMgr) {
            mCkTouchDelegateMgr = new CKTouchDelegateMgr(this.hostView);
            this.hostView.setTouchDelegate(mCkTouchDelegateMgr);
        }
        mCkTouchDelegateMgr.addTouchDelegate(delegate, new CKTouchDelegate(rect, delegate, hostView), ignore);
        Rect all = new Rect();
        this.hostView.getDrawingRect(all);
        if (all.contains(rect)) {
            return;
        }
        ViewParent parent = this.hostView.getParent();
        if (null == parent) {
            return;
        }
        if (parent instanceof ICKComponentProtocolInternal) {
            // Only parents implementing ICKComponentProtocolInternal take part, and only the
            // adapter at index 0 is used.
            CKComponentAdapter parentAdapter = (CKComponentAdapter) ((ICKComponentProtocolInternal) parent).getAdapter(0);
            if (parentAdapter != null) {
                Rect rect0 = new Rect(rect);
                // Example: a rect of (-20,0,120,40) on a view at x=50, y=10 becomes (30,10,170,50)
                // in the parent's space.
                rect0.offset((int) this.hostView.getX(), (int) this.hostView.getY());
                parentAdapter.addTouchDelegate(rect0, this.hostView, false, hostView);
            }
        }
    }


    /**
     * Re-syncs touch delegates with the current matrix. This view's old entry is first removed
     * along the parent chain, so a matrix that shrinks back inside the view leaves no stale
     * enlarged area. A new entry is then added only when the transformed bounds reach past the
     * drawing rect, passing true for ignore, whereas addTouchDelegate's own recursion passes
     * false.
     */
    public void checkAnimationLayer() {
        Rect animRect = getAnimationMatrixRect();

        if (this.hostView.getParent() != null && this.hostView.getParent() instanceof ICKComponentProtocolInternal) {
            CKComponentAdapter parentAdapter = (CKComponentAdapter) ((ICKComponentProtocolInternal) this.hostView.getParent()).getAdapter(0);
            if (parentAdapter != null) {
                parentAdapter.removeTouchDelegate(this.hostView, this.hostView);
                if (null != animRect) {
                    Rect drawRect = new Rect();
                    this.hostView.getDrawingRect(drawRect);
                    if (drawRect.contains(animRect)) {
                        // drawRect 包含 animRect
                    } else {// 需要改变 touchDelegate 行为
                        CKLogUtil.d("CKComponentAdapter", "touchDelegate rect:" + animRect + "  dx=" + this.hostView.getX() + " dy=" + this.hostView.getY() + " hash=" + this.hostView.hashCode());
                        // touchDelegate 扩展
                        animRect.offset((int) this.hostView.getX(), (int) this.hostView.getY());
                        // animRect is in this view's coordinates, so it is shifted by the view's x
                        // and y into the parent's space before being registered there.
                        parentAdapter.addTouchDelegate(animRect, this.hostView, true, this.hostView);
                    }

                }
            }
        }

    }

    /**
     * Returns the role description set through updateAccessibilityData, or null when no data is
     * set or the description is empty.
     */
    public String getAccessibilityClassName() {
        if (null != mAccessibility
                && !TextUtils.isEmpty(mAccessibility.m_RoleDes)) {
            return mAccessibility.m_RoleDes;
        }
        return null;
    }

    public Matrix getAnimMatrix() {
        return this.mCkAnimationInfo.getMatrix();

    }

    /**
     * Returns the bounding box, in this view's coordinates, of the origin-size rectangle after the
     * matrix is applied, or null when there is no matrix. The extremes start at 0, so the result
     * always includes (0,0). Example: an origin of 100×50 under scale 2 gives (0,0,200,100). A
     * translation of 30 on x maps x to 30..130, but left stays 0, giving (0,0,130,50). The casts
     * truncate toward zero.
     */
    public Rect getAnimationMatrixRect() {
        Rect retRect = null;
        Matrix animMatrix = this.getAnimMatrix();
        if (null != animMatrix) {
            float[] originRect = new float[9];
            animMatrix.getValues(originRect);
            float[] original_xys = new float[]{0, 0, this.mCkAnimationInfo.getOriginWidth(), 0, 0, this.mCkAnimationInfo.getOriginHeight(), this.mCkAnimationInfo.getOriginWidth(), this.mCkAnimationInfo.getOriginHeight()};
            float[] mapped_xys = new float[8];
            animMatrix.mapPoints(mapped_xys, original_xys);
            int minx = 0;
            int miny = 0;
            int maxx = 0;
            int maxy = 0;
            // Even indexes hold x and odd indexes hold y. The else-if cannot miss a maximum,
            // because min ≤ 0 ≤ max means a value below min cannot also exceed max.
            for (int i = 0; i < mapped_xys.length; i += 2) {
                if (mapped_xys[i] < minx) {
                    minx = (int) mapped_xys[i];
                } else if (mapped_xys[i] > maxx) {
                    maxx = (int) mapped_xys[i];
                }
                if (mapped_xys[i + 1] < miny) {
                    miny = (int) mapped_xys[i + 1];
                } else if (mapped_xys[i + 1] > maxy) {
                    maxy = (int) mapped_xys[i + 1];
                }
            }
            retRect = new Rect();
            retRect.left = minx;
            retRect.top = miny;
            retRect.right = maxx;
            retRect.bottom = maxy;

        }
        return retRect;
    }

    public AnimatorFrame getLastAnimatorFrame() {
        return mLastAnimatorFrame;
    }


    public CKAnimationInfo getmCkAnimationInfo() {
        return mCkAnimationInfo;
    }

    public String getmTransitionName() {
        return mTransitionName;
    }

    /**
     * If a reset was requested, this restores the saved frame and clears the request, so one
     * request causes at most one restore.
     */
    public void onAnimationEnd() {
        if (isPendingReset) { // 有需要重置 AnimatorFrame
            CKLogUtil.d("resetLastAnimatorFrame", "startAnimation onAnimationEnd hasPendingAnimatorReset view:" + this.hostView.hashCode() + " last frame：" + mLastAnimatorFrame.toString());
            this.resetLastAnimatorFrame();
            isPendingReset = false;
        }
    }

    /**
     * Returns false when the touch should be dropped; it only acts when the transformed bounds
     * overflow the drawing rect. The event is mapped through the inverse matrix and its location
     * is overwritten in place, so the caller sees the new coordinates afterwards. Example: on a
     * 100×50 view with a scale-2 matrix, a touch at (150,40) maps to (75,20) and is kept, while
     * (250,40) maps to (125,20), which lies outside, so false is returned. If the matrix cannot be
     * inverted, tmpMatrix stays identity and the point is unchanged.
     */
    public boolean processOnTouchEvent(MotionEvent e) {
        boolean flag = true;
        Rect drawRect = new Rect();
        this.hostView.getDrawingRect(drawRect);
        Rect animRect = getAnimationMatrixRect();
        CKLogUtil.i("CKComponentAdapter", "processOnTouchEvent drawRect:" + drawRect + "  animRect:" + animRect + " animMatrix=" + this.getAnimMatrix());
        if (null != animRect && !drawRect.contains(animRect)) {
            float[] xys = new float[]{e.getX(), e.getY()};
            Matrix tmpMatrix = new Matrix();
            if (null != this.getAnimMatrix()) {
                this.getAnimMatrix().invert(tmpMatrix);
                tmpMatrix.mapPoints(xys);
                CKLogUtil.i("CKComponentAdapter", "event:" + e.getX() + "_" + e.getY() + "  newEvent:" + xys[0] + "_" + xys[1]);
                e.setLocation(xys[0], xys[1]);
            }
            // child 控件有位移或者缩放，需要进行坐标换算
            if (!drawRect.contains((int) e.getX(), (int) e.getY())) {
                // 矩阵计算事件落点无法满足条件，返回不处理，直接拦截
                CKLogUtil.i("CKComponentAdapter", "processOnTouchEvent ignore");
                flag = false;
            }
        }
        return flag;
    }

    /**
     * Removes the entry keyed by the hostView parameter, then repeats at the parent with this view
     * as delegate, mirroring addTouchDelegate's climb. Unlike adding, it always climbs to every
     * component ancestor, since it cannot know where the earlier registration stopped.
     */
    public void removeTouchDelegate(View delegate, View hostView) {
        if (null != mCkTouchDelegateMgr) {
            mCkTouchDelegateMgr.removeTouchDelegate(hostView);
        }
        ViewParent parent = this.hostView.getParent();
        if (null == parent) {
            return;
        }
        if (parent instanceof ICKComponentProtocolInternal) {
            CKComponentAdapter parentAdapter = (CKComponentAdapter) ((ICKComponentProtocolInternal) parent).getAdapter(0);
            if (parentAdapter != null) {
                parentAdapter.removeTouchDelegate(this.hostView, hostView);
            }
        }
    }

    /**
     * Clears accessibility data and animation info; touch delegates, the saved frame, the
     * pending-reset flag and the transition name are kept.
     */
    public void reset() {
        mAccessibility = null;
        resetAnimation();
    }

    public void resetAnimation() {
        this.mCkAnimationInfo.reset();
    }


    /**
     * Writes the saved translation, rotation and scale back onto the view. Alpha and background
     * are taken from CKContainerView fields rather than from the frame, and only for that view
     * type.
     */
    public void resetLastAnimatorFrame() {
        this.hostView.setTranslationX(mLastAnimatorFrame.translationX);
        this.hostView.setTranslationY(mLastAnimatorFrame.translationY);
        this.hostView.setRotation(mLastAnimatorFrame.rotation);// 顺时针为正向
        this.hostView.setRotationX(mLastAnimatorFrame.rotationX);
        this.hostView.setRotationY(mLastAnimatorFrame.rotationY);
        this.hostView.setScaleX(mLastAnimatorFrame.scaleX);
        this.hostView.setScaleY(mLastAnimatorFrame.scaleY);

        if (this.hostView instanceof CKContainerView) {
            // A value of -1 means no alpha was stored, in which case the view is made fully
            // opaque.
            if (((CKContainerView) hostView).aniAlpha != -1) {
                this.hostView.setAlpha(((CKContainerView) hostView).aniAlpha);
            } else {
                this.hostView.setAlpha(1.0f);
            }

            // A transparent stored color is treated as unset, so the current background stays.
            if (((CKContainerView) hostView).aniBackgroundColor != Color.TRANSPARENT) {
                this.hostView.setBackgroundColor(((CKContainerView) hostView).aniBackgroundColor);
            }
        }


        CKLogUtil.d("resetLastAnimatorFrame", "startAnimation view:" + this.hostView.hashCode() + " last frame：" + mLastAnimatorFrame.toString());
    }

    /**
     * setMatrix must come before checkAnimationLayer, which reads the new matrix to rebuild touch
     * delegates. applyTransformation ignores interpolatedTime and writes the whole matrix on every
     * frame, so the view jumps straight to it. fillAfter keeps that transform applied after the
     * animation ends.
     */
    public void setCkAnimationMatrix(final Matrix matrix) {
        mCkAnimationInfo.setMatrix(matrix);
        checkAnimationLayer();// 检测动画布局问题

        Animation anim = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                t.getMatrix().set(matrix);
                super.applyTransformation(interpolatedTime, t);
            }
        };
        anim.setFillAfter(true);
        this.hostView.startAnimation(anim);
    }

    /**
     * 设置动画完成后需要重置位移
     */
    public void setNeedResetOnAnimationEnd(boolean flag) {
        CKLogUtil.d("resetLastAnimatorFrame", "startAnimation setNeedResetOnAnimationEnd view:" + this.hostView.hashCode() + " last frame：" + mLastAnimatorFrame.toString());
        isPendingReset = flag;
    }

    public void setmTransitionName(String mTransitionName) {
        this.mTransitionName = mTransitionName;
    }

    /**
     * Null props or a missing key leave the current data as it is, and a key holding null clears
     * it. A value of another type fails the cast; that failure is logged and the current data is
     * kept.
     */
    public void updateAccessibilityData(Map<String, Object> props) {
        if (null == props) {
            return;
        }

        //Accessibility
        try {
            if (props.containsKey("ckAccessibility")) {
                mAccessibility = (CKAccessibility) props.get("ckAccessibility");
            }
        } catch (Exception e) {
            CKLogUtil.e("CKComponentAdapter", "updateAccessibilityData error:", e);
        }
    }


    /**
     * An inner holder for a view's transform values; the defaults describe an untransformed view.
     */
    public class AnimatorFrame {
        public float translationX = 0f;
        public float translationY = 0f;
        public float scaleX = 1f;
        public float scaleY = 1f;
        public float alpha = 1f;
        public float rotation = 0f;
        public float rotationX = 0f;
        public float rotationY = 0f;

        @Override
        public String toString() {
            return "AnimatorFrame{" +
                    "translationX=" + translationX +
                    ", translationY=" + translationY +
                    ", scaleX=" + scaleX +
                    ", scaleY=" + scaleY +
                    ", alpha=" + alpha +
                    ", rotation=" + rotation +
                    ", rotationX=" + rotationX +
                    ", rotationY=" + rotationY +
                    '}';
        }
    }

}
