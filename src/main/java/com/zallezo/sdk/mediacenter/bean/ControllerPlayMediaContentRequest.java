/*
 * Request carrying content as a JSON string, together with the package name of the target media
 * app.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ControllerPlayMediaContentRequest {
    public String contentJson;
    public String packageName;

}
