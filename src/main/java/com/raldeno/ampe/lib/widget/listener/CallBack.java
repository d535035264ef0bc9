/*
 * Empty root interface that the other listener interfaces extend directly.
 */
package com.raldeno.ampe.lib.widget.listener;

public interface CallBack {
}
