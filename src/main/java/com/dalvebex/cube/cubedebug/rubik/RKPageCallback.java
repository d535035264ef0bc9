/*
 * Callback interface for refreshing page source and setting the title bar.
 */
package com.dalvebex.cube.cubedebug.rubik;

public interface RKPageCallback {

    void refreshWithPageSource(String url, String pageUUID);

    void setTitleBar(String title, int style);

}
