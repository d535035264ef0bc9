package com.zallezo.sdk.policy.ability;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 车机存储策略管理接口<br>
 * 1、获取卷标名称<br>
 * 2、获取卷全路径<br>
 */
@KeepSDK
public interface IStoragePolicy {

    /**
     * 车机存储策略
     * USB存储
     */
    int VOLUME_USB_FLASH_DISK_1 = 1;

    /**
     * 车机存储策略
     * USB存储
     */
    int VOLUME_USB_FLASH_DISK_2 = 2;

    /**
     * 车机存储策略
     * VR资源
     */
    int VOLUME_GKUI_PRIVATE_VR_RES = 3;

    /**
     * 车机存储策略
     * Map资源
     */
    int VOLUME_GKUI_PRIVATE_MAP = 4;

    /**
     * 车机存储策略
     * 公共资源
     */
    int VOLUME_GKUI_PRIVATE_COMMON = 5;

    /**
     * Marks the int codes 1 to 5 above. It is SOURCE-only, so getVolumeName and getVolumeFullPath
     * still accept any int at runtime.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @interface VolumeType {
    }

    /**
     * 通过类型获取存储卷名称
     *
     * @param type  设备类型,参照VolumeType
     * @return 存储卷名称
     */
    String getVolumeName(@VolumeType int type);


    /**
     * 获取存储卷路径
     *
     * @param type 设备类型
     * @return 存储卷路径
     */
    String getVolumeFullPath(@VolumeType int type);
}
