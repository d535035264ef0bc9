/*
 * Captures the generic type List<MultiDisplayActivityInfo> so that Gson can turn a JSON array into
 * a typed list.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ActivityInfoListTypeToken extends TypeToken<List<MultiDisplayActivityInfo>> {
    public ActivityInfoListTypeToken() {
    }
}
