package com.zallezo.sdk.multidisplay.window.component.view;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.R;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreBasic;

@KeepSDK
public class ZallezoPreIncompat extends ZallezoPreBasic {
	public ZallezoPreIncompat(Context context, int width,int height,int priority) {
		this(context, width, height, priority, R.style.Theme_Presentation);
	}

	/**
	 * The caller chooses the priority. The fifth argument is 2, where ZallezoPreCompat passes 1 and
	 * fixes priority at 1000.
	 */
	public ZallezoPreIncompat(Context context, int width, int height, int priority, int themeRes) {
		super(context, width, height,priority, 2, themeRes);
	}
}
