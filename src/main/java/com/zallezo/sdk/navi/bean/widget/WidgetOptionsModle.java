/*
 * Holds a single integer widgetLine as a widget model, with a chaining setter and a toString that
 * nests the base text.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class WidgetOptionsModle extends BaseWidgetModel {

    /**
     * Defaults to 0; the setter accepts any int with no range check.
     */
    private int widgetLine;

    public int getWidgetLine() {
        return widgetLine;
    }

    public WidgetOptionsModle setWidgetLine(int widgetLine) {
        this.widgetLine = widgetLine;
        return this;
    }

    @Override
    public String toString() {
        return "WidgetOptionsModle{" +
                "widgetLine=" + widgetLine +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}
