/*
 * Hot word preset to the slide_left_bottom type; nothing else is set here.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideLeftBottomHotWord extends HotWord {
    public SlideLeftBottomHotWord() {
        this.setType("slide_left_bottom");
    }
}
