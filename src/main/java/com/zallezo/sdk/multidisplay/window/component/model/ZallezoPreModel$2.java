package com.zallezo.sdk.multidisplay.window.component.model;

import java.util.ArrayList;

/**
 * Replies to the requests in ApplyCommandList: authorized or rejected, plus opt for show and hide.
 */
class  ZallezoPreModel$2 extends ArrayList<String>
{
	public ZallezoPreModel$2() {
		add("window:register:auth");
		add("window:register:reject");
		add("window:show:auth");
		add("window:show:opt");
		add("window:show:reject");
		add("window:hide:auth");
		add("window:hide:opt");
		add("window:hide:reject");
		add("window:destroy:auth");
		add("window:destroy:reject");
	}
}
