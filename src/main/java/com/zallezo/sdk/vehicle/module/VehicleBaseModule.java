package com.zallezo.sdk.vehicle.module;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.vehicle.base.IRecover;

/**
 * TAG is assigned during base construction, before subclass fields are initialised, so getTag()
 * must not depend on subclass instance state.
 */
public abstract class VehicleBaseModule implements IRecover {
    /** String 类型的 TAG标签 */
    protected final String TAG = getTag();

    /**
     * 获取 String 类型的 TAG标签
     *
     * @return String
     */
    public abstract String getTag();

    /**
     * 获取服务别名
     *
     * @return String
     */
    public abstract String getServiceAlias();

    /**
     * 获取模块名字
     *
     * @return String
     */
    public abstract String getModuleName();

    /**
     * 获取带有服务别名和模块名字的通用 ZallezoPlatformMessage
     *
     * @return ZallezoPlatformMessage
     */
    public ZallezoPlatformMessage getCommonPlatformMsg() {
        // A new message is built on each call, so data attached for one request never carries into
        // another.
        return new ZallezoPlatformMessage(getServiceAlias(), getModuleName());
    }

    @Override
    public synchronized void recoverRegistered() {
    }
}
