/*
 * ArrayList filled at construction with the four request command strings, in register, show, hide,
 * destroy order; the list stays mutable.
 */
package com.zallezo.sdk.multidisplay.window.component.model;

import java.util.ArrayList;

/**
 * Request commands of the window lifecycle; report commands are not listed here.
 */
class  ApplyCommandList extends ArrayList<String>
{
	public ApplyCommandList() {
		add("window:register");
		add("window:show:apply");
		add("window:hide:apply");
		add("window:destroy");
	}
}
