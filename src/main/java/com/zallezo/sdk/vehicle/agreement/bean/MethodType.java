/*
 * Operation codes 1 to 7, stored in RequestProperty.methodType; 0 is not assigned.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.annotation.KeepName;

@KeepName
public interface MethodType {
	int SET_VALUE = 1;
	int GET_VALUE = 2;
	int REGISTER = 3;
	int UNREGISTER = 4;
	int IS_SUPPORT = 5;
	int GET_EVENT = 6;
	int GET_ALL_VALUE = 7;
}
