/*
 * Declares a hook through which the host can swap the uri of a resource a page asks for with a
 * different one.
 */
package com.dalvebex.cube.platform.handler;

import android.net.Uri;

public interface ICKUriRedirectHandler {
    /** Returns the uri to load for a resource of the given type ("image", "font", "request", "bundle") asked by the page at pageUrl. */
    Uri redirect(String pageUrl, String type, Uri uri);
}
