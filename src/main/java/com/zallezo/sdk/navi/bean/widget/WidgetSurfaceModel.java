/*
 * Describes adding or removing an Android Surface for a widget. The action field selects
 * SURFACE_ADD or SURFACE_REMOVE, width and height give the control size, roadWidth and roadHeight
 * the area the surface actually shows, and offsetX and offsetY an offset stored as doubles. Every
 * setter returns void, so each field is set in its own statement.
 */
package com.zallezo.sdk.navi.bean.widget;

import android.view.Surface;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class WidgetSurfaceModel extends BaseWidgetModel {
    /**
     * 表示添加surface
     */
    public static final int SURFACE_ADD = 0;
    /**
     * 表示移除surface
     */
    public static final int SURFACE_REMOVE = 1;
    /**
     * 控件surface
     */
    private Surface widgetSurface;
    /**
     * 操作类型，添加或移除
     */
    private int action;
    /**
     * 控件的高度
     */
    private int height;
    /**
     * 控件的宽度
     */
    private int width;
    /**
     * surface实际展示的高度
     */
    private int roadHeight;
    /**
     * surface实际展示的宽度
     */
    private int roadWidth;

    /**
     * Defaults to 0.0; no unit is defined in this class.
     */
    private double offsetX;

    /**
     * setOffsetY takes an int that widens to this double, so only whole-number Y offsets can be
     * set, while setOffsetX accepts fractions.
     */
    private double offsetY;

    /**
     * An unset action reads 0, which equals SURFACE_ADD, so a model whose action is never set
     * reads as an add.
     */
    public int getAction() {
        return action;
    }

    public int getHeight() {
        return height;
    }

    public double getOffsetX() {
        return offsetX;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public int getRoadHeight() {
        return roadHeight;
    }

    public int getRoadWidth() {
        return roadWidth;
    }

    public Surface getWidgetSurface() {
        return widgetSurface;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Stores any int; only SURFACE_ADD and SURFACE_REMOVE have names here.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public void setRoadHeight(int roadHeight) {
        this.roadHeight = roadHeight;
    }

    public void setRoadWidth(int roadWidth) {
        this.roadWidth = roadWidth;
    }

    /**
     * Keeps the Surface reference as given, and this class does not override release to free it.
     */
    public void setWidgetSurface(Surface widgetSurface) {
        this.widgetSurface = widgetSurface;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "WidgetSurfaceModel{" +
                ", widgetSurface=" + widgetSurface +
                ", action=" + action +
                ", height=" + height +
                ", width=" + width +
                ", roadHeight=" + roadHeight +
                ", roadWidth=" + roadWidth +
                ", offsetX=" + offsetX +
                ", offsetY=" + offsetY +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}
