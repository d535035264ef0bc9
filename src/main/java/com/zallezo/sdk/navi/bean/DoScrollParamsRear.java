/*
 * Same scroll request as DoScrollParams, plus a RearTargetParams that names the device type the
 * scroll is meant for. Type and direction are public fields; the target is reached through its
 * getter and setter.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 后装/仪表导航翻页操作
 */
@ProtobufClass
@KeepSDK
public class DoScrollParamsRear extends NaviBaseModel {

    /*-- 收藏夹/常去地点/公司地址/家地址结果集翻页 --*/
    public static final int TYPE_CHARGE_MAP_RESULT = 0;
    /*-- 快速回家/上班导航结果集翻页 --*/
    public static final int TYPE_AUTO_RESULT = 1;
    /*-- 长按充电枪页面长按二级结果集翻页 --*/
    public static final int TYPE_CHARGE_GUN_RESULT = 2;

    /**
     * Defaults to 0 (TYPE_CHARGE_MAP_RESULT); up defaults to false, which means scroll down.
     */
    public int type = TYPE_CHARGE_MAP_RESULT;                        //翻页类型
    public boolean up;                                               //true:向上翻页 false: 向下翻页

    /**
     * Created at once, so getTarget on a fresh object returns an object, not null.
     */
    private RearTargetParams target = new RearTargetParams();   //目标设备类型信息

    public RearTargetParams getTarget() {
        return target;
    }

    public void setTarget(RearTargetParams target) {
        // Stores the given reference as is. Passing null makes getTarget return null, and toString
        // then prints target=null.
        this.target = target;
    }

    @Override
    public String toString() {
        // Adds the target's own toString to the type and up values.
        return "DoScrollParams{" +
                "type=" + type +
                ", up=" + up +
                ", target=" + target +
                '}';
    }
}
