/*
 * Maps the vehicle type string from Device.create(context).getVehicleType() to an integer code by
 * substring matching. It returns 0xFF when there is no device, when the type is null, when nothing
 * matches or when any exception occurs. The type is read once and cached in the singleton's
 * vehicleType field. A null type is not cached, so later calls ask again. isTargetVehicle is true
 * for codes 8, 9 and 10.
 */
package com.zallezo.mediawidget.utils;

import static com.zallezo.mediawidget.utils.LogHelper.INFO;

import android.content.Context;

import com.jallatec.xui.adaptapi.device.Device;

public class VehicleTypeUtils {

  public static volatile VehicleTypeUtils mVehicleTypeUtils = null;

  public String vehicleType = null;


  /**
   * Double-checked locking on the volatile field makes concurrent first calls create a single
   * instance.
   */
  public static VehicleTypeUtils getInstance() {
    if (mVehicleTypeUtils == null) {
      synchronized (VehicleTypeUtils.class) {
        if (mVehicleTypeUtils == null) {
          mVehicleTypeUtils = new VehicleTypeUtils();
        }
      }
    }

    return mVehicleTypeUtils;
  }

  //获取车型
  public final int getVehicleTypeCode(Context context) {


    try {
      if (vehicleType == null) {

        if (Device.create(context) == null) {
          LogHelper.printLog(
              INFO, "Device.create(context) == null", "VehicleTypeUtils");
          return 0xFF;
        }
        String vehicleType = Device.create(context).getVehicleType();
        LogHelper
            .printLog(INFO, "getVehicleTypeByAdapteApi vehicleType: " + vehicleType,
                "VehicleTypeUtils");
        this.vehicleType = vehicleType;
      }
      if (vehicleType == null) {
        return 0xFF;
      }

      LogHelper.printLog(INFO, "VehicleType: " + vehicleType, "VehicleTypeUtils");
      // Order matters because matching uses contains: the "-EU" strings are tested before their
      // shorter prefixes, so a type containing "CX1E-EU" returns 8 rather than 4, and one
      // containing "CC1E-EU" returns 10 rather than 12.
      if (vehicleType.contains("CS1E")) {
        return 0;
      } else if (vehicleType.contains("DC1E-A2")) {
        return 1;
      } else if (vehicleType.contains("CM2E")) {
        return 2;
      } else if (vehicleType.contains("EF1E-M-R")) {
        return 9;
      } else if (vehicleType.contains("EF1E-4S")) {
        return 5;
      } else if (vehicleType.contains("EF1E-A1")) {
        return 6;
      } else if (vehicleType.contains("CX1E-EU")) {
        return 8;
      } else if (vehicleType.contains("CC1E-EU")) {
        return 10;
      } else if (vehicleType.contains("CC1E")) {
        return 12;
      } else if (vehicleType.contains("CX1E")) {
        return 4;
      } else if (vehicleType.contains("EX1E")) {
        return 7;
      } else if (vehicleType.contains("BX1E")) {
        return 11;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return 0xFF;
  }

  public final boolean isTargetVehicle(Context context) {
    return getVehicleTypeCode(context) == 9 || getVehicleTypeCode(context) == 8
        || getVehicleTypeCode(context) == 10;
  }
}
