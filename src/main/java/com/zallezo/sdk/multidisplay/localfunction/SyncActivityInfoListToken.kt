/*
 * Gson type token for a nullable mutable list of MultiDisplayActivityInfo, used when parsing
 * synced JSON.
 */
package com.zallezo.sdk.multidisplay.localfunction

import com.google.gson.reflect.TypeToken
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo

class SyncActivityInfoListToken : TypeToken<MutableList<MultiDisplayActivityInfo?>?>()
