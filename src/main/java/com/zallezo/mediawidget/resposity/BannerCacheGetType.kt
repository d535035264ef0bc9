/*
 * Gson TypeToken for List<CommonBanner>, with the same generic type as its siblings.
 */
package com.zallezo.mediawidget.resposity

import com.google.gson.reflect.TypeToken
import com.zallezo.mediawidget.data.CommonBanner

class BannerCacheGetType : TypeToken<List<CommonBanner>>()
