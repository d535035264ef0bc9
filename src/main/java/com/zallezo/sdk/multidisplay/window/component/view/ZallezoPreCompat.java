package com.zallezo.sdk.multidisplay.window.component.view;

import android.content.Context;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.R;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreBasic;

@KeepSDK
public class ZallezoPreCompat extends ZallezoPreBasic {
	public ZallezoPreCompat(Context context,int width,int height) {
		this(context, width, height, R.style.Theme_Presentation);
	}

	public ZallezoPreCompat(Context context, int width, int height,  int themeRes) {
		// Same as ZallezoPreIncompat, but priority is fixed at 1000 and the fifth argument is 1.
		super(context, width, height, 1000, 1, themeRes);
	}
}
