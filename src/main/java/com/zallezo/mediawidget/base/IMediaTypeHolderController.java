/*
 * Marker interface with no methods, so implementers provide nothing.
 */
package com.zallezo.mediawidget.base;

public interface IMediaTypeHolderController {
}
