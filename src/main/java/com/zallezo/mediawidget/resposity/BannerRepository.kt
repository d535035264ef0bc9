/*
 * Builds the banner list for a media package from three sources: app banners taken from the
 * recommend data, JSON caches in SharedPreferences handled through BannerCache, and a cloud
 * request through CodeBannerModel. getAllBanner first settles the app banners, from the recommend
 * data or else the app cache. It returns early when the code cache holds unexpired banners;
 * otherwise it fetches cloud banners and hands them to convert2CommonBanner. That method merges
 * both sources and writes both caches. In every merged list, code banners come before app banners.
 */
package com.zallezo.mediawidget.resposity

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zallezo.mediawidget.data.Banner
import com.zallezo.mediawidget.data.BannerItems
import com.zallezo.mediawidget.data.CommonBanner
import com.zallezo.mediawidget.data.ResponseData
import com.zallezo.mediawidget.resposity.retrofit.RetrofitHelper
import com.zallezo.mediawidget.utils.ContextUtil
import com.zallezo.mediawidget.utils.LogHelper.printLog
import com.zallezo.mediawidget.utils.PackageUtils
import com.zallezo.sdk.mediacenter.bean.IMediaPartTotal

/**
 * Holds no state of its own. getAllBanner and convert2CommonBanner take the application context
 * from ContextUtil and skip all cache work when it is null.
 */
object BannerRepository {
    private const val TAG = "BannerRepository"
    /**
     * Invokes the callback synchronously with the code cache's expiry state; the app cache is not
     * checked here.
     */
    fun checkCacheExpired(context: Context, pkgName: String, function: (isExpired: Boolean) -> Unit) {
        val isCodeCacheExpired = BannerCache.isCodeCacheExpired(context, pkgName)
        if (isCodeCacheExpired) {
            printLog(Log.INFO, "checkBannerCache is isExpired.", TAG)
        }
        function(isCodeCacheExpired)
    }

    /**
     * With useCache false, both cache reads are skipped, so the result always comes from the cloud
     * path; app banners from the recommend data are still merged in.
     */
    suspend fun getAllBanner(
        pkgName: String,
        recommend: IMediaPartTotal,
        useCache: Boolean
    ): ResponseData<*> {
        printLog(
            Log.VERBOSE,
            "getBanner>pkg:${pkgName};recommend.pkg:${recommend.packAgeName};useCache:$useCache",
            TAG
        )
        var localAppBanners: List<CommonBanner>? = null
        val appContext = ContextUtil.getAppContext()
        if (appContext != null) {
            appContext.applicationContext?.let { context ->
                if (recommend.mediaPartTabList.isNotEmpty()) {
                    if (pkgName == recommend.packAgeName) {
                        var appBanners = listOf<CommonBanner>()
                        // Only the first tab is scanned, and the loop stops at the first entry
                        // with data type 3 and display type 0; later matching entries are ignored,
                        // and a null mediaPartList in the match yields an empty list.
                        for (listInfo in recommend.mediaPartTabList[0].mediaPartList) {
                            if (listInfo.mediaListDataType == 3 && listInfo.mediaListDisplayType == 0) {
                                val mediaPartBanners = listInfo.mediaPartList
                                appBanners = mediaPartBanners?.map {
                                    // Missing pic or url become empty strings; the pendingIntent
                                    // is kept on CommonBanner, not inside Banner.
                                    CommonBanner(Banner(
                                        androidPic = it.mediaPartBannerGather?.pic?.toString() ?: "",
                                        appSource = it.mediaPartBannerGather?.url ?: "",
                                        bannerForm = "app",
                                        packageName = pkgName
                                    ),
                                        pendingIntent =it.mediaPartBannerGather?.pendingIntent
                                    )
                                } ?: emptyList()
                                break
                            }
                        }
                        printLog(Log.VERBOSE, "getMediaPartBanners:$appBanners", TAG)
                        // An empty mapping leaves localAppBanners null, so the app cache below can
                        // still fill it.
                        if (appBanners.isNotEmpty()) {
                            printLog(Log.VERBOSE, "getAppBanner from app:$appBanners", TAG)
                            localAppBanners = appBanners
                        }
                    }
                }
                // A missing timestamp counts as not expired
                val appCacheTime = context.getSharedPreferences(BannerCache.PREFS_NAME, Context.MODE_PRIVATE)
                    .getLong(BannerCache.makeAppKey(pkgName) + BannerCache.TIMESTAMP_SUFFIX, 0L)
                // Math.abs makes a future timestamp expire too: appCacheTime equal to now plus
                // EXPIRE_MS counts as expired, just as now minus EXPIRE_MS does.
                val isAppCacheExpired = appCacheTime != 0L &&
                        Math.abs(appCacheTime - System.currentTimeMillis()) >= BannerCache.EXPIRE_MS
                // The app cache is only a fallback, so banners found in the recommend data always
                // win over it.
                if (useCache && localAppBanners == null && !isAppCacheExpired) {
                    val appKey = BannerCache.makeAppKey(pkgName)
                    val appCache = context.getSharedPreferences(BannerCache.PREFS_NAME, Context.MODE_PRIVATE)
                        .getString(appKey, "")
                    var localBanner: List<CommonBanner>? = null
                    if (!TextUtils.isEmpty(appCache)) {
                        // The key's own expiry is checked again, and an expired entry is deleted
                        // instead of being returned.
                        val isExpired = BannerCache.isKeyCacheExpired(context, appKey)
                        printLog(
                            Log.DEBUG,
                            "get local $appKey cache is $appCache; isExpired:$isExpired",
                            BannerCache.TAG
                        )
                        if (isExpired) {
                            BannerCache.deleteExpiredCache(context, appKey)
                        } else {
                            // Malformed JSON or a wrong shape is logged and treated as no cache,
                            // never thrown to the caller.
                            localBanner = try {
                                Gson().fromJson<Any>(
                                    appCache, object : TypeToken<List<CommonBanner>>() {}.type
                                ) as List<CommonBanner>
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                                null
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                null
                            }
                            if (localBanner == null) {
                                printLog(Log.DEBUG, "get local cache is null.", BannerCache.TAG)
                            }
                        }
                    } else {
                        printLog(Log.DEBUG, "get local cache is null.", BannerCache.TAG)
                    }
                    // An empty parsed list leaves localAppBanners as it was.
                    if (!localBanner.isNullOrEmpty()) {
                        printLog(
                            Log.VERBOSE,
                            "getAppBanner from cache:$localBanner",
                            TAG
                        )
                        localAppBanners = localBanner
                    }
                }
                // Evaluated even when useCache is false, because it also guards the early return
                // below.
                val isCodeCacheExpired = BannerCache.isCodeCacheExpired(context, pkgName)
                printLog(
                    Log.VERBOSE,
                    "getBanner from cache:${isAppCacheExpired} | ${isCodeCacheExpired}",
                    TAG
                )
                var cacheCodeBanners: List<CommonBanner>? = null
                // Same read, expiry check, delete and parse steps as the app cache, but under the
                // code key.
                if (useCache && !isCodeCacheExpired) {
                    val codeKey = BannerCache.makeCodeKey(pkgName)
                    val codeCache = context.getSharedPreferences(BannerCache.PREFS_NAME, Context.MODE_PRIVATE)
                        .getString(codeKey, "")
                    if (!TextUtils.isEmpty(codeCache)) {
                        val isExpired = BannerCache.isKeyCacheExpired(context, codeKey)
                        printLog(
                            Log.DEBUG,
                            "get local $codeKey cache is $codeCache; isExpired:$isExpired",
                            BannerCache.TAG
                        )
                        if (isExpired) {
                            BannerCache.deleteExpiredCache(context, codeKey)
                        } else {
                            cacheCodeBanners = try {
                                Gson().fromJson<Any>(
                                    codeCache, object : TypeToken<List<CommonBanner>>() {}.type
                                ) as List<CommonBanner>
                            } catch (e: JsonSyntaxException) {
                                e.printStackTrace()
                                null
                            } catch (e: ClassCastException) {
                                e.printStackTrace()
                                null
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                                null
                            }
                            if (cacheCodeBanners == null) {
                                printLog(Log.DEBUG, "get local cache is null.", BannerCache.TAG)
                            }
                        }
                    } else {
                        printLog(Log.DEBUG, "get local cache is null.", BannerCache.TAG)
                    }
                    if (!cacheCodeBanners.isNullOrEmpty()) {
                        printLog(
                            Log.VERBOSE,
                            "getCodeBanner from cache:$cacheCodeBanners",
                            TAG
                        )
                    }
                }
                // Because let is inline, this return leaves getAllBanner itself and skips the
                // network. Cached code banners come first, then any app banners. An empty or
                // unreadable code cache falls through to the cloud request.
                if (!isCodeCacheExpired && !cacheCodeBanners.isNullOrEmpty()) {
                    printLog(Log.VERBOSE, "getBanners from cache。", TAG)
                    return map2CommonBanner(localAppBanners, cacheCodeBanners, "缓存获取的数据")
                }
            }
        }
        // For this package, a missing context or an installed version code below
        // PackageUtils.VERSION_CODE_LIMIT means no cloud request is made. The result is then built
        // from a default ResponseData plus localAppBanners.
        if (pkgName == "com.zallezo.media") {
            val mediaContext = ContextUtil.getAppContext()
            if (mediaContext == null ||
                PackageUtils.getVersionCode(mediaContext, pkgName) < PackageUtils.VERSION_CODE_LIMIT
            ) {
                return convert2CommonBanner(pkgName, ResponseData<Any>(), localAppBanners)
            }
        }
        printLog(Log.DEBUG, "getBanner env:${RetrofitHelper.getEnv()}", TAG)
        // Reached when the cache gave no usable code banners; convert2CommonBanner refreshes both
        // caches from this response.
        val cloudBanners = CodeBannerModel.getBanner(pkgName)
        printLog(Log.VERBOSE, "cloudBanners>${cloudBanners}", TAG)
        return convert2CommonBanner(pkgName, cloudBanners, localAppBanners)
    }

    /**
     * Keeps the cloud response's code and errorMsg but replaces its data with the merged banner
     * list.
     */
    private fun convert2CommonBanner(
        pkgName: String, cloudBanners: ResponseData<*>, appBanners: List<CommonBanner>?
    ): ResponseData<*> {
        try {
            // Assumes data is BannerItems or null; any other type throws and ends in the catch
            // below.
            val items = (cloudBanners.data as BannerItems?)?.items
            printLog(Log.VERBOSE, "cloudBanners:$items", TAG)
            val banners: List<CommonBanner>? = if (!items.isNullOrEmpty()) {
                // Every resource of every item becomes one CommonBanner carrying that item's
                // advertisementCode and pointCode, in item order. Example: item A with two
                // resources, item B with one, and one app banner give four banners: A1, A2, B1,
                // then the app banner.
                buildList(2) {
                    items.forEach {
                        it.resourceList.forEach { banner ->
                            add(
                                CommonBanner(
                                    banner = banner,
                                    pendingIntent = null,
                                    advertisementCode = it.advertisementCode,
                                    pointCode = it.pointCode
                                )
                            )
                        }
                    }
                    // Written before the app banners are appended, so the code cache receives only
                    // cloud banners; in the example above, those are three.
                    ContextUtil.getAppContext()?.applicationContext?.let {
                        printLog(Log.VERBOSE, "put cache from network:$this", TAG)
                        BannerCache.putCodeBanners(it, pkgName, this)
                    }
                    // App banners follow the cloud ones and are stored under the app key; a null
                    // or empty list only logs.
                    if (appBanners != null && appBanners.isNotEmpty()) {
                        addAll(appBanners)
                        ContextUtil.getAppContext()?.applicationContext?.let {
                            printLog(Log.VERBOSE, "put cache from app:$appBanners", TAG)
                            BannerCache.putAppBanners(it, pkgName, appBanners)
                        }
                    } else {
                        printLog(
                            Log.INFO, "convert2CommonBanner>>app banner缓存为空", TAG
                        )
                    }
                }
            } else if (!appBanners.isNullOrEmpty()) {
                // With no cloud items, the app banners alone are cached and returned, and the code
                // cache is left untouched.
                ContextUtil.getAppContext()?.applicationContext?.let {
                    printLog(Log.VERBOSE, "put cache from app2:$appBanners", TAG)
                    BannerCache.putAppBanners(it, pkgName, appBanners)
                }
                appBanners
            } else {
                printLog(Log.INFO, "convert2CommonBanner>>缓存为空", TAG)
                // Neither source has banners, so an empty list is returned, still carrying the
                // cloud code and errorMsg.
                emptyList()
            }
            return ResponseData(cloudBanners.code, banners, cloudBanners.errorMsg)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        // Reached only after a caught Throwable, so cast or cache failures yield a default
        // response rather than an exception.
        return ResponseData<Any>()
    }

    /**
     * 将 code Banners 、app Banners 转换为[CommonBanner]的list
     */
    private fun map2CommonBanner(
        appBanners: List<CommonBanner>?, cacheCodeBanners: List<CommonBanner>?, msg: String
    ): ResponseData<List<CommonBanner>> {
        // Code 0 is fixed, since this path has no cloud response; null or empty inputs are
        // skipped, keeping the code-then-app order used by convert2CommonBanner.
        val result = ResponseData(0, buildList {
            if (!cacheCodeBanners.isNullOrEmpty()) {
                addAll(cacheCodeBanners)
            } else {
                printLog(Log.INFO, "map2CommonBanner>>云端缓存为空", TAG)
            }
            if (!appBanners.isNullOrEmpty()) {
                addAll(appBanners)
            } else {
                printLog(Log.INFO, "map2CommonBanner>>app banner缓存为空", TAG)
            }
        }, msg)
        return result
    }
}
