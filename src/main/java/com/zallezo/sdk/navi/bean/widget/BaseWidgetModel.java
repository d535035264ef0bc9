/*
 * Base model for navigation widget data, adding an integer widget mode to NaviBaseModel. The
 * widget models in this package that extend it inherit the mode and its chainable setter.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * support to navi fix widget
 */
@ProtobufClass
@KeepSDK
public class BaseWidgetModel extends NaviBaseModel {
    private int widgetMode;

    public int getWidgetMode() {
        return widgetMode;
    }

    /**
     * The body is empty, so calling it on this class releases nothing; a subclass must override it
     * to free anything.
     */
    public void release() {
    }

    public BaseWidgetModel setWidgetMode(int widgetMode) {
        this.widgetMode = widgetMode;
        return this;
    }

    @Override
    public String toString() {
        return "BaseWidgetModel{" +
                "widgetMode=" + widgetMode +
                ", " + "{base=" + super.toString() + "}; " +
                '}';
    }
}
