/*
 * Empty callback type that ZallezoPresenter hands through ZallezoPreModel.present into component
 * registration.
 */
package com.zallezo.sdk.multidisplay.window.component.model;

public interface OnDeviceChangeCallback {
}
