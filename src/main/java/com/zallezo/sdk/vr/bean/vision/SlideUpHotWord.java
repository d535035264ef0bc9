/*
 * Hot word preset to the slide_up type; this class sets nothing else.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideUpHotWord extends HotWord {
    public SlideUpHotWord() {
        this.setType("slide_up");
    }
}
