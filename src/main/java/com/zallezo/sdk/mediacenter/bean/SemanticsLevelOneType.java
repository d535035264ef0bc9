/*
 * Integer codes for top-level semantic categories, each k × 0x2000000 for k from 1 (CONTROL) to 11
 * (COMMON). Every value is distinct, and only bits 25 to 28 are used; for example, MUSIC is 2 ×
 * 0x2000000 = 0x4000000.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@ProtobufClass
@KeepSDK
public class SemanticsLevelOneType {
    public static final int COMMON =0x16000000;
    public static final int VIDEO =0x14000000;
    public static final int PLATE =0x12000000;
    public static final int NEWS =0xC000000;
    public static final int NETRADIO =0xA000000;
    public static final int TUNER =0xE000000;
    public static final int BLUETOOTH =0x6000000;
    public static final int USB =0x8000000;
    public static final int MUSIC =0x4000000;
    public static final int QUERY =0x10000000;
    public static final int CONTROL =0x2000000;

    /**
     * Marker annotation with no members; the compiler does not check that a tagged value is one of
     * the constants above.
     */
    @Retention(RetentionPolicy.SOURCE)//注解保留的时间长短,SOURCE为不保留
    public @interface SemanticsLevelOneTypeUsage{}
}
