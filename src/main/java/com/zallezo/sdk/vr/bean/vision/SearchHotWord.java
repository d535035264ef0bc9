/*
 * Preset hot word whose type is set to "type_search" when it is constructed.
 */
package com.zallezo.sdk.vr.bean.vision;

/**
 * @Description 搜索热词类
 */
public class SearchHotWord extends HotWord {
    public SearchHotWord() {
        this.setType("type_search");
    }
}
