/*
 * The callback contract for KTV enable changes and for switch on/off changes.
 */
package com.zallezo.mediawidget.ui.ktv;

public interface SwitchStateListener {
    void onKtvEnableChange(boolean enable);

    void onKtvSwitchChange(boolean isOn);
}
