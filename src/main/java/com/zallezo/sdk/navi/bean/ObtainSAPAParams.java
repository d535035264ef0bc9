/*
 * Asks for a service-area search, either along the rest of the route or along the whole route,
 * chosen by one boolean.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 服务区检索参数
 */
@ProtobufClass
@KeepSDK
public class ObtainSAPAParams extends NaviBaseModel {

    /**
     * Defaults to false, so an unset object searches the whole route.
     */
    private boolean isFindRemainPath;       //true：检索剩余路径，false：检索全路径

    /**
     * true：检索剩余路径，false：检索全路径
     */
    public boolean isFindRemainPath() {
        return isFindRemainPath;
    }

    public void setFindRemainPath(boolean findRemainPath) {
        isFindRemainPath = findRemainPath;
    }

    @Override
    public String toString() {
        return "ObtainSAPAParams{" +
                "isFindRemainPath=" + isFindRemainPath +
                '}';
    }
}
