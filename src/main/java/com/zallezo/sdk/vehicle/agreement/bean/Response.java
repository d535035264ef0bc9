/*
 * Wraps the list of ResponseProperty results in a protobuf-annotated bean, the reply counterpart
 * of Request.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import util.StringBuilderUtils;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.vehicle.StringBuilderHelper;

import java.util.List;

@ProtobufClass
@KeepSDK
public class Response {

	/**
	 * Stored as given, and null when the no-arg constructor is used.
	 */
	private List<ResponseProperty> properties;
	public Response() {
	}

	public Response(List<ResponseProperty> properties) {
		this.properties = properties;
	}

	public List<ResponseProperty> getProperties() {
		return properties;
	}

	public void setProperties(List<ResponseProperty> properties) {
		this.properties = properties;
	}

  /**
   * Hands the builder, already holding "Response{properties=", together with the list and the
   * closing brace to StringBuilderUtils.appendAndToString, which produces the final text.
   */
  @Override
  public String toString() {
    return StringBuilderUtils
		  .appendAndToString(StringBuilderHelper.newBuilder("Response{").append("properties="), properties, '}');
  }
}
