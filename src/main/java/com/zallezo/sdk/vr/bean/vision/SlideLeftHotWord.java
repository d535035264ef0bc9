/*
 * Hot word preset to the slide_left type; this class sets nothing else.
 */
package com.zallezo.sdk.vr.bean.vision;

public class SlideLeftHotWord extends HotWord {
    public SlideLeftHotWord() {
        this.setType("slide_left");
    }
}
