/*
 * Carries one icon in up to three forms, a Bitmap behind deprecated accessors, an SVG string and
 * an icon id, as a widget model. release first runs the base model's release, then recycles the
 * bitmap.
 */
package com.zallezo.sdk.navi.bean.widget;

import android.graphics.Bitmap;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class TBTIconModel extends BaseWidgetModel {

    private Bitmap tbtIcon;
    /**
     * tbt的svg图标
     */
    private String tbtSvg;
    /**
     * 诱导icon id
     */
    private int tbtIconId;

    @Deprecated
    public Bitmap getTbtIcon() {
        return tbtIcon;
    }

    public int getTbtIconId() {
        return tbtIconId;
    }

    public String getTbtSvg() {
        return tbtSvg;
    }

    @Override
    public void release() {
        super.release();
        // The isRecycled check turns a second release into a no-op for the bitmap; the reference
        // is kept, so getTbtIcon still returns the recycled bitmap, which must not be drawn.
        if (tbtIcon != null && !tbtIcon.isRecycled())
            tbtIcon.recycle();
    }

    @Deprecated
    public TBTIconModel setTbtIcon(Bitmap tbtIcon) {
        this.tbtIcon = tbtIcon;
        return this;
    }

    public TBTIconModel setTbtIconId(int tbtIconId) {
        this.tbtIconId = tbtIconId;
        return this;
    }

    public TBTIconModel setTbtSvg(String tbtSvg) {
        this.tbtSvg = tbtSvg;
        return this;
    }

    @Override
    public String toString() {
        // Prints only the bitmap's byte count rather than its pixels, and "null" when no bitmap is
        // set.
        return "TBTIconModel{" +
                "tbtIcon=" + (tbtIcon == null ? "null" : ("bytecount:" + tbtIcon.getByteCount())) +
                ", tbtSvg='" + tbtSvg + '\'' +
                ", tbtIconId=" + tbtIconId +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}
