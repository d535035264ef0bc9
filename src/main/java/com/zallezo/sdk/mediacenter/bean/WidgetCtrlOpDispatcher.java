/*
 * Implements the widget-control callback by passing each code and message to one static
 * MusicClientWrapper helper. The helper is chosen by an int op type fixed at construction, and the
 * platform callback, also fixed, is passed along with them. Both fields are final, so a given
 * instance always routes to the same helper.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.mediacenter.callback.OnWidgetCtrlOpCallback;

public final class WidgetCtrlOpDispatcher implements OnWidgetCtrlOpCallback {
	public final int opType;
	public final IZallezoPlatformCallback callback;

	public WidgetCtrlOpDispatcher(IZallezoPlatformCallback callback, int opType) {
		this.opType = opType;
		this.callback = callback;
	}

	@Override
	public final void onWidgetCtrlOp(int code, String message) {
		int opType = this.opType;
		IZallezoPlatformCallback callback = this.callback;
		// forwards the widget operation result to the handler matching this op type
		switch (opType) {
			case 0:
				MusicClientWrapper.callLoopModeChangeResult(callback, code, message);
				return;
			case 1:
				MusicClientWrapper.callPauseResult(callback, code, message);
				return;
			case 2:
				MusicClientWrapper.callNextResult(callback, code, message);
				return;
			case 3:
				MusicClientWrapper.callMediaSelectedPlayResult(callback, code, message);
				return;
			case 4:
				MusicClientWrapper.callPlayResult(callback, code, message);
				return;
			case 5:
				MusicClientWrapper.callCtrlCollectResult(callback, code, message);
				return;
			// Every op type outside 0 to 5, such as 6 or -1, ends up here at callPreviousResult;
			// op type 2, by contrast, goes to callNextResult.
			default:
				MusicClientWrapper.callPreviousResult(callback, code, message);
				return;
		}
	}
}
