/*
 * Builds 32-bit property ids by OR-ing a domain prefix, an id-type flag and a 12-bit index, and
 * holds the allowed constants for each part plus a set of zone constants.
 */
package com.zallezo.sdk.vehicle.base.utils;

import androidx.annotation.IntDef;
import androidx.annotation.IntRange;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class FeatureIdHelper {
    /**
     * 属性typeId分段：
     * bit的高12位用作Domain域ID的具体划分
     * bit[16]用于区分功能ID和Feature ID
     * bit[0-11]用于每个domain下的ID划分
     */
    public static int generateId(@DOMAIN_ID.DomainId int domainID, @ID_TYPE.IdType int type,
                                 @IntRange(from = 0L, to = 0xFFFL) int id){
        // Example: generateId(CLIMATE_ID, FEATURE_ID, 0x005) gives 0x100000 | 0x10000 | 0x5 =
        // 0x110005. IntRange is only a lint check, so an id above 0xFFF is not rejected and its
        // high bits would mix with the type and domain bits.
        return domainID | type | id;
    }
    /**
     * bit [31-20]
     */
    public interface DOMAIN_ID {
        /**
         * Lets lint accept only these constants as generateId's domainID.
         */
        @IntDef({CLIMATE_ID,CAR_ID,POWER_ID, DRIVE_ID, SENSOR_ID})
        @interface DomainId {}
        int CLIMATE_ID = 0x10_0000;
        int CAR_ID = 0x20_0000;
        int POWER_ID = 0x30_0000;
        int DRIVE_ID = 0x40_0000;


        //Sensor 属性id前缀
        int SENSOR_ID = 0x7FF0_0000;
    }
    public interface ID_TYPE {
        @IntDef({FUNC_ID, FEATURE_ID})
        @interface IdType {}
        /**
         * FUNC_ID adds no bits, so a function id is one with bit 16 clear.
         */
        int FUNC_ID = 0x0000_0000;
        int FEATURE_ID = 0x0001_0000;
    }

    /**
     * Plain constants, not built through generateId.
     */
    public interface ZONE {
        int ZONE_1_LEFT = 0x19111;
        int ZONE_1_RIGHT = 0x19113;
        int ZONE_2_LEFT = 0x19121;
        int ZONE_2_CENTER = 0x19122;
        int ZONE_2_RIGHT = 0x19123;
        int ZONE_3_LEFT = 0x19131;
        int ZONE_3_CENTER = 0x19132;
        int ZONE_3_RIGHT = 0x19133;
    }
}
