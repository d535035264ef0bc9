/*
 * Hot word preset to the slide_down type; this class sets nothing else.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideDownHotWord extends HotWord {
    public SlideDownHotWord() {
        this.setType("slide_down");
    }
}
