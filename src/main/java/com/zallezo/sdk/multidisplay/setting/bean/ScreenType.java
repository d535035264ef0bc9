/*
 * Lowercase string constants naming kinds of screen; as interface fields they are all implicitly
 * public, static and final.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public interface ScreenType {
    String hud = "hud";
    String csd = "csd";
    String dim = "dim";
    String psd = "psd";
    String backrest = "backrest";
    String door_panel = "door_panel";
    String armrest = "armrest";
    String console = "console";
    String tv = "tv";
    String ceiling = "ceiling";
}
