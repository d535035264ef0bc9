/*
 * Hot word preset to the slide_bottom type; this class sets nothing else.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideBottomHotWord extends HotWord {
    public SlideBottomHotWord() {
        this.setType("slide_bottom");
    }
}
