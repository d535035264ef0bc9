/*
 * Keeps a view pinned to the top or left edge of an enclosing scrolling container while it scrolls
 * past, and puts it back afterward. updateSticky turns attributes into a sticky flag and an edge
 * rectangle. updateIsSticky then registers or unregisters the controller with the nearest ancestor
 * that implements both CKListActionInterface and CKStickyContainerInterface. layoutStickyChild,
 * given that container, offsets the view while the scroll has passed it, saving its original spot
 * in mOriginalLocation on the first move and restoring it when the scroll returns. The window
 * attach and detach hooks repeat the registration using the same condition.
 */
package com.dalvebex.cube.cubecore.component;

import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;

public class CKStickyController {
    private ViewGroup mView = null;
    private CKListActionInterface mStickyParent = null;
    private boolean mIsSticky = false;
    /**
     * True while the view is displaced from its own layout position; mOriginalLocation then holds
     * the spot to restore.
     */
    private boolean mIsStuck = false;
    /**
     * A side equal to 1E21 is unset; layout reads only top, or left when top is unset.
     */
    private RectF mStickyEdge = new RectF();
    private PointF mOriginalLocation = new PointF();

    public CKStickyController(ViewGroup view) {
        this.mView = view;
        // detachStickyView does nothing here because mStickyParent is still null.
        reset();
    }

    public boolean isSticky() {
        return this.mIsSticky;
    }

    private void attachStickyView() {
        ViewParent parent = null;
        // Stops at the first ancestor implementing both interfaces; with none, parent ends null
        // and nothing is registered.
        for (parent = this.mView.getParent(); parent != null; parent = parent.getParent()) {
            if ((parent instanceof CKListActionInterface) && (parent instanceof CKStickyContainerInterface)) {
                break;
            }
        }

        this.mStickyParent = (CKListActionInterface)parent;
        if (parent != null) {
            ((CKStickyContainerInterface)parent).attachStickyController(this);
        }
    }

    private void detachStickyView() {
        if (this.mStickyParent != null) {
            ((CKStickyContainerInterface)this.mStickyParent).detachStickyController(this);
            this.mStickyParent = null;
        }
    }

    public void onAttachedToWindow() {
        // Uses the same condition as updateIsSticky so each attach is paired with a detach.
        if (this.mIsSticky && !isEdgeInvalid(this.mStickyEdge)) {
            attachStickyView();
        }
    }

    public void onDetachedFromWindow() {
        if (this.mIsSticky && !isEdgeInvalid(this.mStickyEdge)) {
            detachStickyView();
        }
    }

    private void restoreStickyLocation() {
        CKLogUtil.d("CKStickyController", "will restoreStickyLocation, top: " + this.mView.getTop() + ", left: " + this.mView.getLeft() + ", y: " + this.mOriginalLocation.y + ", x: " + this.mOriginalLocation.x);
        // Offsets move the view relative to where it is, so the difference from the saved position
        // is applied; the int cast drops any fraction.
        this.mView.offsetLeftAndRight((int)(this.mOriginalLocation.x - (float)this.mView.getLeft()));
        this.mView.offsetTopAndBottom((int)(this.mOriginalLocation.y - (float)this.mView.getTop()));
        CKLogUtil.d("CKStickyController", "did restoreStickyLocation, top: " + this.mView.getTop() + ", left: " + this.mView.getLeft());
    }

    private void updateStickyX(float newX) {
        this.mView.offsetLeftAndRight((int)(newX - (float)this.mView.getLeft()));
    }

    private void updateStickyY(float newY) {
        this.mView.offsetTopAndBottom((int)(newY - (float)this.mView.getTop()));
    }

    public void layoutStickyChild(CKListActionInterface parent) {
        if (this.mView != null && !isEdgeInvalid(this.mStickyEdge)) {
            if (parent instanceof ViewGroup) {
                // Gives the saved location in container coordinates by adding the position of each
                // ancestor between the view and the container.
                PointF childLocation = convertViewLocation(this.mOriginalLocation, this.mView, (ViewGroup)parent);
                Point offset = parent.getScrollOffset();
                float viewHeight = (float)this.mView.getMeasuredHeight();
                float viewWidth = (float)this.mView.getWidth();
                float contentHeight = parent.getContentHeight();
                float contentWidth = parent.getContentWidth();
                // A set top takes precedence; left is used only when top is unset, and right and
                // bottom are not read here.
                if (this.mStickyEdge.top != 1.0000000200408773E21) {
                    float top = this.mStickyEdge.top;
                    CKLogUtil.d("CKStickyController", "sticky childLocation.y: " + childLocation.y + ", offset.y: " + offset.y + ", top: " + this.mStickyEdge.top + ", contentHeight: " + contentHeight + ", viewHeight: " + viewHeight + ", mOriginalLocation.y: " + this.mOriginalLocation.y + ", mIsStuck: " + this.mIsStuck);
                    // Keeps the pinned view inside the content: with contentHeight 1000,
                    // viewHeight 100 and offset.y 950, a top of 20 becomes -50, so newY is 900 and
                    // the view ends at 1000.
                    if (top > contentHeight - viewHeight - (float)offset.y) {
                        top = contentHeight - viewHeight - (float)offset.y;
                    }

                    // Sticks once the pinned line passes the child: with childLocation.y 300, top
                    // 0 and offset.y 310, 310 > 300, so the view moves to y 310.
                    if ((float)offset.y + top > childLocation.y) {
                        if (!this.mIsStuck) {
                            this.mIsStuck = true;
                            // Saved only on the transition, so the moves that follow don't
                            // overwrite the restore point.
                            this.mOriginalLocation.set((float)this.mView.getLeft(), (float)this.mView.getTop());
                        }

                        float newY = top + (float)offset.y;
                        updateStickyY(newY);
                        CKLogUtil.d("CKStickyController", "sticky move y: " + newY);
                    } else {
                        if (this.mIsStuck) {
                            this.mIsStuck = false;
                            this.restoreStickyLocation();
                        }

                        CKLogUtil.d("CKStickyController", "sticky restore");
                    }
                } else if (this.mStickyEdge.left != 1.0000000200408773E21) {
                    float left = this.mStickyEdge.left;
                    CKLogUtil.d("CKStickyController", "sticky childLocation.x: " + childLocation.x + ", offset.x: " + offset.x + ", left: " + this.mStickyEdge.left + ", contentWidth: " + contentWidth + ", viewWidth: " + viewWidth + ", mOriginalLocation.x: " + this.mOriginalLocation.x + ", mIsStuck: " + this.mIsStuck);
                    if (left > contentWidth - viewWidth - (float)offset.x) {
                        left = contentWidth - viewWidth - (float)offset.x;
                    }

                    if ((float)offset.x + left > childLocation.x) {
                        if (!this.mIsStuck) {
                            this.mIsStuck = true;
                            this.mOriginalLocation.set((float)this.mView.getLeft(), (float)this.mView.getTop());
                        }

                        float newX = left + (float)offset.x;
                        this.updateStickyX(newX);
                        CKLogUtil.d("CKStickyController", "sticky move x: " + newX);
                    } else {
                        if (this.mIsStuck) {
                            this.mIsStuck = false;
                            this.restoreStickyLocation();
                        }

                        CKLogUtil.d("CKStickyController", "sticky restore");
                    }
                }

            }
        }
    }

    public void reset() {
        // Detaches before the flags are cleared so the container stops receiving this controller.
        this.detachStickyView();
        this.mIsSticky = false;
        this.mIsStuck = false;
        resetEdgeInvalid(this.mStickyEdge);
        this.mOriginalLocation.set(0.0F, 0.0F);
    }

    public void updateIsSticky(boolean isSticky, RectF edge) {
        // RectF.equals compares all four sides, so an identical update does nothing.
        if (this.mIsSticky != isSticky || !this.mStickyEdge.equals(edge)) {
            boolean isPrevAttach = this.mIsSticky && !isEdgeInvalid(this.mStickyEdge);
            this.mIsSticky = isSticky;
            // Keeps the caller's rectangle; updateSticky passes its own copy.
            this.mStickyEdge = edge;
            boolean isNewAttach = isSticky && !isEdgeInvalid(this.mStickyEdge);
            // The registration changes only when the attach condition flips, never twice in a row.
            if (isPrevAttach && !isNewAttach) {
                this.detachStickyView();
            } else if (!isPrevAttach && isNewAttach) {
                this.attachStickyView();
            }

        }
    }

    public void didUpdateStickyLocation() {
        // Captures the view's current layout position as the new original, then reapplies sticking
        // against the registered container.
        this.mOriginalLocation.set((float)this.mView.getLeft(), (float)this.mView.getTop());
        if (this.mStickyParent != null) {
            this.layoutStickyChild(this.mStickyParent);
        }

    }

    public void updateSticky(HashMap<String, String> attrs) {
        if (attrs != null) {
            boolean isSticky = this.mIsSticky;
            // edge is a copy of mStickyEdge, so updateIsSticky can compare the new sides with the
            // current ones.
            RectF edge = new RectF(this.mStickyEdge);
            boolean edgeChange = false;
            boolean stickyExist = attrs.containsKey("position");
            if (stickyExist) {
                edgeChange = true;
                // Any value other than "sticky" clears the flag; a null value becomes the string
                // "null", which also clears it.
                String position = String.valueOf(attrs.get("position"));
                isSticky = TextUtils.equals("sticky", position);
            }

            String left = attrs.get("left");
            String top = attrs.get("top");
            String right = attrs.get("right");
            String bottom = attrs.get("bottom");
            // If any side key is present all four sides are replaced, and missing ones become
            // unset: {"top":"10"} gives (1E21, 10, 1E21, 1E21). A value that is not a number makes
            // Float.parseFloat throw NumberFormatException.
            if (attrs.containsKey("left") || attrs.containsKey("top") || attrs.containsKey("right") || attrs.containsKey("bottom")) {
                edgeChange = true;
                edge.left = left == null ? 1.0E21F : Float.parseFloat(left);
                edge.top = top == null ? 1.0E21F : Float.parseFloat(top);
                edge.right = right == null ? 1.0E21F : Float.parseFloat(right);
                edge.bottom = bottom == null ? 1.0E21F : Float.parseFloat(bottom);
            }

            // Attributes with neither position nor side keys leave the state untouched.
            if (edgeChange) {
                this.updateIsSticky(isSticky, edge);
            }

        }
    }

    // An edge value of 1E21 marks that side as unset.
    private static boolean isEdgeInvalid(RectF edge) {
        // The double literal is 1.0E21F widened to double, so it matches the float sides written
        // by resetEdgeInvalid and updateSticky.
        return edge.left == 1.0000000200408773E21 && edge.top == 1.0000000200408773E21 && edge.right == 1.0000000200408773E21 && edge.bottom == 1.0000000200408773E21;
    }

    private static void resetEdgeInvalid(RectF edge) {
        edge.left = 1.0E21F;
        edge.top = 1.0E21F;
        edge.right = 1.0E21F;
        edge.bottom = 1.0E21F;
    }

    private static PointF convertViewLocation(PointF location, ViewGroup view, ViewGroup dstView) {
        PointF dstLocation = new PointF(location.x, location.y);
        View parent;
        // getX and getY include each ancestor's translation as well as its layout position.
        for (parent = (ViewGroup) view.getParent(); parent != null && parent != dstView; parent = (ViewGroup) parent.getParent()) {
            dstLocation.set(dstLocation.x + parent.getX(), dstLocation.y + parent.getY());
        }

        // If dstView is not an ancestor of the view, the loop ends at null and the result is (0,
        // 0).
        if (parent == null) {
            dstLocation.set(0.0F, 0.0F);
        }

        return dstLocation;
    }
}
