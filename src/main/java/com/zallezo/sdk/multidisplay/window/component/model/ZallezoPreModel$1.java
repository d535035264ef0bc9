package com.zallezo.sdk.multidisplay.window.component.model;

import java.util.ArrayList;

/**
 * Request commands of the window lifecycle; report commands are not listed here.
 */
class  ZallezoPreModel$1 extends ArrayList<String>
{
	public ZallezoPreModel$1() {
		add("window:register");
		add("window:show:apply");
		add("window:hide:apply");
		add("window:destroy");
	}
}
