/*
 * Adds nothing to NaviBaseModel but a constructor that passes the error code and message to it.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * The navi service's error for a request: its code and text.
 */
@KeepSDK
public class NaviErrorModel extends NaviBaseModel {
    public NaviErrorModel(int errorCode, String message) {
        super(errorCode, message);
    }
}
