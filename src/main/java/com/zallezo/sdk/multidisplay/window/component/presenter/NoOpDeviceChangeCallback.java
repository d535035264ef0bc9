/*
 * Stateless OnDeviceChangeCallback whose instances carry no data, so any two instances behave the
 * same.
 */
package com.zallezo.sdk.multidisplay.window.component.presenter;

import com.zallezo.sdk.multidisplay.window.component.model.OnDeviceChangeCallback;

/**
 * Empty implementation, since the interface declares no methods.
 */
class NoOpDeviceChangeCallback implements OnDeviceChangeCallback {
	public NoOpDeviceChangeCallback() {
	}
}
