/*
 * Reports whether the map surface view is shown, as one flag on top of the inherited widget mode.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 地图显示状态变更模型
 */
@ProtobufClass
@KeepSDK
public class MapSurfaceChanedModel extends BaseWidgetModel {

    /**
     * true为显示,false为不显示
     */
    private boolean bShowSurfaceView;

    public boolean isShowSurfaceView() {
        return bShowSurfaceView;
    }

    /**
     * Returns void, so it cannot be chained. The flag starts false until it is set.
     */
    public void setShowSurfaceView(boolean showSurfaceView) {
        bShowSurfaceView = showSurfaceView;
    }

    @Override
    public String toString() {
        return "MapSurfaceChanedModel{" +
                "bShowSurfaceView=" + bShowSurfaceView +
                ", " + "{base=" + super.toString() + "}; " +
                '}';
    }
}
