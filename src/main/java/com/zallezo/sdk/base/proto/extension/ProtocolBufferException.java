/*
 * A checked exception that extends IOException, so any catch of IOException also catches it; it
 * carries either a message text or a wrapped cause.
 */
package com.zallezo.sdk.base.proto.extension;

import com.zallezo.sdk.base.annotation.KeepSDK;

import java.io.IOException;

/**
 * Raised when data of a platform message can't be encoded or decoded.
 */
@KeepSDK
public class ProtocolBufferException extends IOException {

    public ProtocolBufferException(String message) {
        super(message);
    }

    public ProtocolBufferException(Throwable cause) {
        super(cause);
    }
}
