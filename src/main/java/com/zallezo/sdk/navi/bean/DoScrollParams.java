/*
 * Describes one page-scroll step on the driver-side navigation: which result list to scroll, and
 * whether to scroll up or down. Both are public fields with no accessors.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 主驾导航翻页操作
 */
@ProtobufClass
@KeepSDK
public class DoScrollParams extends NaviBaseModel {

    /**
     * 收藏夹/常去地点/公司地址/家地址结果集翻页
     */
    public static final int TYPE_CHARGE_MAP_RESULT = 0;
    /**
     * 快速回家/上班导航结果集翻页
     */
    public static final int TYPE_AUTO_RESULT = 1;
    /**
     * 长按充电枪页面长按二级结果集翻页
     */
    public static final int TYPE_CHARGE_GUN_RESULT = 2;

    /**
     * Defaults to 0 (TYPE_CHARGE_MAP_RESULT), not to a marker value. An unset type therefore looks
     * the same as an explicit choice of 0.
     */
    public int type = TYPE_CHARGE_MAP_RESULT;       //翻页类型
    /**
     * A boolean defaults to false, so a fresh object scrolls down.
     */
    public boolean up;      //true:向上翻页 false: 向下翻页

    @Override
    public String toString() {
        return "DoScrollParams{" +
                "type=" + type +
                ", up=" + up +
                '}';
    }
}
