/*
 * A request model whose parameters all travel as one JSON string, annotated for the SDK's protobuf
 * encoding like the other request models.
 */
package com.zallezo.sdk.navi.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.navi.bean.NaviBaseModel;

/**
 * A navi request whose parameters travel as one JSON string.
 */
@ProtobufClass
@KeepSDK
public class CommonBeanReq extends NaviBaseModel {
    /**
     * Held as plain text with no parsing or checks here, so a null or malformed string is passed
     * on unchanged.
     */
    private String jsonParams;

    public String getJsonParams() {
        return jsonParams;
    }

    public void setJsonParams(String jsonParams) {
        this.jsonParams = jsonParams;
    }
}
