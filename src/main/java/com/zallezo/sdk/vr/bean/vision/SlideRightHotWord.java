/*
 * Hot word preset to the slide_right type; this class sets nothing else.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideRightHotWord extends HotWord {
    public SlideRightHotWord() {
        this.setType("slide_right");
    }
}
