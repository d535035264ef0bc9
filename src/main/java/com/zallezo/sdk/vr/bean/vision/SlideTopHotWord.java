/*
 * Hot word preset to the slide_top type; this class sets nothing else.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideTopHotWord extends HotWord {
    public SlideTopHotWord() {
        this.setType("slide_top");
    }
}
