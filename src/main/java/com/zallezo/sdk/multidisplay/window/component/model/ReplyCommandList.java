/*
 * ArrayList filled at construction with ten reply strings named window:<action>:<outcome>, grouped
 * by action in register, show, hide, destroy order; the list stays mutable.
 */
package com.zallezo.sdk.multidisplay.window.component.model;

import java.util.ArrayList;

/**
 * Replies to the requests in ApplyCommandList: authorized or rejected, plus opt for show and hide.
 */
class  ReplyCommandList extends ArrayList<String>
{
	public ReplyCommandList() {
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
