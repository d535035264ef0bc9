/*
 * Abstract checked-exception base for the media center, carrying only a message.
 */
package com.zallezo.sdk.mediacenter.exception;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * MediaCenter异常基类
 */
@KeepSDK
public abstract class MediaCenterException extends Exception {

    public MediaCenterException(String message) {
        super(message);
    }
}
