/*
 * Empty CallBack subtype that adds no methods of its own.
 */
package com.raldeno.ampe.lib.widget.listener;

public interface GetUserInfoCallBack extends CallBack {
}
