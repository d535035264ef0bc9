/*
 * Protobuf bean with one public field, packageName, that callers set directly. It is null until
 * assigned, and toString prints it as it stands.
 */
package com.zallezo.sdk.user.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * A request for the user's labels, on behalf of a package.
 */
@ProtobufClass
@KeepSDK
public class FetchUserLabelBean {
    public String packageName;

    @Override
    public String toString() {
        return "FetchUserLabelBean{packageName=" + packageName + "}";
    }
}
