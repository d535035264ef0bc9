/*
 * Carries a list of property requests and the caller's package name in a protobuf-annotated bean;
 * toString prints both.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.vehicle.StringBuilderHelper;

import java.util.List;

@ProtobufClass
@KeepSDK
public class Request {

	/**
	 * Stored as given, with no copy, so later changes to the caller's list show up here.
	 */
	private List<RequestProperty> properties;

    private String packageName;

    public Request() {
    }

	/**
	 * Leaves packageName null; set it with setPackageName.
	 */
	public Request(List<RequestProperty> properties) {
		this.properties = properties;
	}

	public String getPackageName() {
		return packageName;
	}

	public List<RequestProperty> getProperties() {
		return properties;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

  public void setProperties(List<RequestProperty> properties) {
		this.properties = properties;
	}

  /**
   * Builds the text through StringBuilderHelper; a null list or a null package name prints as
   * null.
   */
  @Override
  public String toString() {
    return StringBuilderHelper
      .newBuilder("Request{")
      .append("properties=").append(properties)
      .append(", packageName='").append(packageName).append('\'')
      .append('}')
      .toString();
  }
}
