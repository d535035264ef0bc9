/*
 * Codes for the kind of result: a value, an event or a support status.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface ReturnType {

	int VALUE = 0;
	int EVENT = 1;
	int SUPPORT = 2;
}
