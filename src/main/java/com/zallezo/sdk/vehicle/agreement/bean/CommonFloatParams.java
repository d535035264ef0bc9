/*
 * Pairs a zone id with a float value in a protobuf-annotated bean, the float form of CommonParams.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class CommonFloatParams {

	private int zoneId;
	private float value;

	/**
	 * Fields start at zoneId 0 and value 0.0f.
	 */
	public CommonFloatParams() {
	}

	public CommonFloatParams(int zoneId, float value) {
		this.zoneId = zoneId;
		this.value = value;
	}

	public float getValue() {
		return value;
	}

	public int getZoneId() {
		return zoneId;
	}

	public void setValue(float value) {
		this.value = value;
	}

	public void setZoneId(int zoneId) {
		this.zoneId = zoneId;
	}
}
