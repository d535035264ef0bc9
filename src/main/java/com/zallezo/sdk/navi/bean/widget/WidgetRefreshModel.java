/*
 * Adds no fields, so an instance carries only the base widget model's data, which toString wraps
 * under this class name.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class WidgetRefreshModel extends BaseWidgetModel {

    @Override
    public String toString() {
        return "WidgetRefreshModel{" +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}
