/*
 * Mutable holder for one window's placement, size, gravity, stacking layer, theme, animation,
 * priority and device id, read and written directly by ZallezoPreBasic.
 */
package com.zallezo.sdk.multidisplay.window.component.base;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.TextBuilders;

@KeepSDK
public class ZallezoPreParams {
    public int gravity;
    public int height;
    public int priority;
    public int deviceId;
    public int projectionType;
    public int mThemeId;
    public int windowAnim;
    public int windowLayer;
    public int x;
    public int y;
    public int width;
    public String className;

    @Override
    public String toString() {
        // x and y print as originX and originY; gravity and mThemeId are left out.
        final StringBuilder builder = TextBuilders.start("ZallezoPreParams{originX=");
        builder.append(this.x);
        builder.append(", originY=").append(this.y);
        builder.append(", width=").append(this.width);
        builder.append(", height=").append(this.height);
        builder.append(", windowLayer=").append(this.windowLayer);
        builder.append(", windowAnim=").append(this.windowAnim);
        builder.append(", projectionType=").append(this.projectionType);
        builder.append(", priority=").append(this.priority);
        builder.append(", deviceId=").append(this.deviceId);
        builder.append(", className='").append(this.className).append('\'');
        builder.append('}');
        return builder.toString();
    }
}
