/*
 * Declares the hooks a plugin implements: a match test over a string map, plus open, close,
 * failure and text-message callbacks.
 */
package com.dalvebex.cube.cubedebug.rubik;

import java.util.Map;

public interface IRKPluginAndroid {

    public boolean matched(final Map<String, String> result);

    public void onOpened();

    public void onClosed(int code, String reason, boolean remote);

    public void onFailed(int code, String reason);

    public void receiveMessage(final String message);
}
