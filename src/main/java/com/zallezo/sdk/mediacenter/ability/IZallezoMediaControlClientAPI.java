package com.zallezo.sdk.mediacenter.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.control.MediaControlClient;
import com.zallezo.sdk.mediacenter.control.MediaControlClientV2;

/**
 * 媒体中心控制客户端接口
 */
@ProtobufClass
@KeepSDK
public interface IZallezoMediaControlClientAPI {

    /**
     * 设置悬浮窗可见性
     *
     * @param updateContent
     * @param type
     * @param packageName
     * @param currentPosition
     */
    void setFloatViewVisibility(int updateContent, int type,
                                String packageName, String currentPosition);

    /**
     * 设置悬浮窗显示模式
     *
     * @param type
     * @param flag
     * @param updatePos
     */
    public void setFloatViewShowMode(String type, String flag, int updatePos);

    /**
     * 注册控制客户端到媒体中心
     *
     * @param packageName   客户端包名
     * @param mediaControlClient    媒体中心控制客户端
     * @return 注册标识
     */
    public Object register(String packageName, MediaControlClient mediaControlClient);

    /**
     * 注册控制客户端到媒体中心
     *
     * @param packageName   客户端包名
     * @param mediaControlClient    媒体中心控制客户端
     * @return 注册标识
     */
    Object register(String packageName, MediaControlClientV2 mediaControlClient);

    /**
     * 注销
     *
     * @param obj   注册时的返回值
     * @return 是否注销成功
     */
    public boolean unregister(Object obj);

    /**
     * 请求被控制
     *
     * @param screenId   注册时的返回值
     * @return 是否成功
     */
    public boolean requestControlled(Object screenId);

    /**
     * 请求更新屏幕状态
     *
     * @param clientPackageName   客户端包名
     * @param clientDesc          内容
     */
    public void requestUpdateScreenStatus(String clientPackageName, String clientDesc);

    /**
     * 请求更新屏幕视频消息
     *
     * @param mediaInfo   媒体信息
     * @param mediaType   媒体类型
     */
    public void requestUpdateScreenVideoMessage(String mediaInfo, String mediaType);

}
