/*
 * Stateless OnKeyEventCallback with only an empty constructor, so every instance behaves
 * identically.
 */
package com.zallezo.sdk.multidisplay.window.component.presenter;

import com.zallezo.sdk.multidisplay.window.component.model.OnKeyEventCallback;

/**
 * Empty implementation, since the interface declares no methods.
 */
class NoOpKeyEventCallback implements OnKeyEventCallback {
	public NoOpKeyEventCallback() {
	}
}
