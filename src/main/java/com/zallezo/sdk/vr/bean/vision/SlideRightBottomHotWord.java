/*
 * Hot word preset to the slide_right_bottom type; nothing else is set here.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideRightBottomHotWord extends HotWord {
    public SlideRightBottomHotWord() {
        this.setType("slide_right_bottom");
    }
}
