/*
 * Lists the trigger keywords for each scenario: every entry pairs a scenario id with its keywords
 * and an extras string, and any number of entries may be held.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

/**
 * <p>
 * 场景触发关键词
 */
@ProtobufClass
@KeepSDK
public class ScenarioKeywords {

    @ProtobufClass
    @KeepSDK
    public static class Keywords {
        /* 场景 ID */
        public String key;
        /* 触发关键词列表 */
        public List<String> keywords;
        /* 扩展字段 */
        public String extras;
    }

    public List<Keywords> keywordsList;
}
