/*
 * Holds a package name and uuid for a media control client registration, set either through the
 * setters after construction or by the three-argument constructor.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.mediacenter.control.MediaControlClient;

/**
 * A media control client's registration request. The client itself does not travel in it: its
 * binder goes with the registration call.
 */
@ProtobufClass
@KeepSDK
public class RequestMediaControlClientPois {

	private String packageName;
	private String uuid;

	/**
	 * Leaves both fields null; fill them with the setters.
	 */
	public RequestMediaControlClientPois() {
	}

	public RequestMediaControlClientPois(String packageName, MediaControlClient client, String uuid) {
		// Stores packageName and uuid as given, without checks for null or empty values.
		this.packageName = packageName;
		this.uuid = uuid;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
