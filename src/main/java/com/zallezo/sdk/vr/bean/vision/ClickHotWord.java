/*
 * Presets the type, action and origin, then adds the origin text as a segment, in that order.
 */
package com.zallezo.sdk.vr.bean.vision;

/**
 * A hot word that clicks: saying the origin text runs the action.
 */
public class ClickHotWord extends HotWord {
    public ClickHotWord(String action, String origin) {
        this.setType("type_click");
        this.setAction(action);
        this.setOrigin(origin);
        this.addSegment(origin);
    }
}
