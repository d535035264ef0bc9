/*
 * A protobuf-annotated holder for one untyped callback object, which starts as null until
 * setCallBack stores one.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class RequestEasMediaCenterPois {


	private Object  callBack;

	public RequestEasMediaCenterPois() {
	}

	public Object getCallBack() {
		return callBack;
	}

	public void setCallBack(Object callBack) {
		this.callBack = callBack;
	}
}
