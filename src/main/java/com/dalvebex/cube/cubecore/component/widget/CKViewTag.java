/*
 * Holds per-view state for a widget: node id, tag, three visibility flags and an optional 3D
 * transformer. Each visibility setter stores its flag only when the value changes, then recomputes
 * the parent view's visibility in one shared method, so the result always depends on all three
 * flags together. The 3D style flag is kept here and copied to the transformer whenever either one
 * is set, so the order of the two calls does not matter.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.view.View;

import com.dalvebex.cube.cubecore.component.animation.threedimens.CK3DTransformer;

public class CKViewTag {
    public String nodeId = "";
    public String tag = "";
    private boolean isFrameAnimation = false;
    private boolean isHidden = false;
    private boolean isScrollHidden = false;
    private boolean is3DStyle = false;
    private CK3DTransformer ck3DTransformer;

    public void set3DTransformer(CK3DTransformer ck3DTransformer) {
        this.ck3DTransformer = ck3DTransformer;
        // Passes on the style that is already stored, so a transformer attached after setIs3DStyle
        // still receives it.
        this.ck3DTransformer.setIs3DStyle(is3DStyle);
    }

    public Boolean getAnimation() {
        return isFrameAnimation;
    }

    public void setFrameAnimation(View parent, boolean isFrameAnimation) {
        if (this.isFrameAnimation != isFrameAnimation) {
            this.isFrameAnimation = isFrameAnimation;
            updateHidden(parent);
        }
    }

    public void setHidden(View parent, boolean isHidden) {
        if (this.isHidden != isHidden) {
            this.isHidden = isHidden;
            updateHidden(parent);
        }
    }

    // Scroll hiding is ignored while a frame animation runs
    private void updateHidden(View parent) {
        // Explicit hiding wins over everything else. For example, isHidden false, isFrameAnimation
        // true and isScrollHidden true gives VISIBLE. Each branch writes the visibility only when
        // it differs from the current value.
        if (isHidden) {
            if (parent.getVisibility() != View.INVISIBLE) {
                parent.setVisibility(View.INVISIBLE);
            }
        } else if (!isFrameAnimation && isScrollHidden) {
            if (parent.getVisibility() != View.INVISIBLE) {
                parent.setVisibility(View.INVISIBLE);
            }
        } else {
            if (parent.getVisibility() != View.VISIBLE) {
                parent.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setScrollHidden(View parent, boolean isScrollHidden) {
        if (this.isScrollHidden != isScrollHidden) {
            this.isScrollHidden = isScrollHidden;
            updateHidden(parent);
        }
    }

    public void setIs3DStyle(boolean is3DStyle) {
        this.is3DStyle = is3DStyle;
        if (ck3DTransformer != null) {
            ck3DTransformer.setIs3DStyle(is3DStyle);
        }
    }

    public CK3DTransformer get3DTransformer() {
        return ck3DTransformer;
    }
}
