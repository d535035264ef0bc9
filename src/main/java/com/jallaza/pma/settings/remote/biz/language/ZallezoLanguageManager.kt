/*
 * Maps locales to a fixed set of supported languages, chooses which languages a region code may
 * offer, and pushes a chosen locale into the system configuration. Locale matching everywhere goes
 * through localeEquals, which compares only language and country, so the Context and Locale
 * lookups and setSystemLanguage treat locales alike. Region lists come from a map built lazily on
 * the first non-debug getLanguageList call. setSystemLanguage reads the system Configuration
 * through reflection on hidden activity manager classes, changes its locale and writes it back.
 * getInstance returns the single shared instance held by InnerInstance.
 */
package com.jallaza.pma.settings.remote.biz.language

import android.annotation.SuppressLint
import android.app.backup.BackupManager
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class ZallezoLanguageManager {
    /**
     * Keys are the countryRegion codes passed to getLanguageList, and each list keeps its written
     * order.
     */
    private val languageRegionMap by lazy {
        mutableMapOf<Int, List<ZallezoLanguage>>().apply {
            put(
                1050113, listOf(ZallezoLanguage.CHINA)
            )
            put(
                1050114, listOf(
                    ZallezoLanguage.ENGLISH, ZallezoLanguage.CHINA, ZallezoLanguage.CHINA_HK,
                    ZallezoLanguage.THAI
                )
            )
            put(
                1050115, listOf(
                    ZallezoLanguage.ENGLISH, ZallezoLanguage.GERMAN, ZallezoLanguage.SWEDISH,
                    ZallezoLanguage.NORWEGIAN, ZallezoLanguage.FRENCH, ZallezoLanguage.DUTCH,
                    ZallezoLanguage.ITALIAN, ZallezoLanguage.SPANISH, ZallezoLanguage.DANISH
                )
            )
        }
    }

    fun getZallezoLanguage(context: Context): ZallezoLanguage? {
        // Configuration.locale is the primary locale only, so any secondary locales of the device
        // are ignored.
        return getZallezoLanguage(context.resources.configuration.locale)
    }

    fun getZallezoLanguage(locale: Locale): ZallezoLanguage? {
        // Linear scan in declaration order where the first match wins; for example Locale("en",
        // "US") returns null because ENGLISH is en-GB.
        for (item in ZallezoLanguage.values()) {
            if (localeEquals(locale, item.locale)) {
                return item
            }
        }
        return null
    }

    fun getLanguageList(countryRegion: Int, debug: Boolean = false): List<ZallezoLanguage> {
        // Debug mode ignores countryRegion and returns every entry in declaration order.
        return if (debug) {
            ZallezoLanguage.values().toList()
        } else {
            // An unknown region, for example 0, falls back to CHINA then ENGLISH.
            languageRegionMap[countryRegion]
                ?: listOf(ZallezoLanguage.CHINA, ZallezoLanguage.ENGLISH)
        }
    }

    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    fun setSystemLanguage(context: Context, language: ZallezoLanguage) {
        val currentLocale = context.resources.configuration.locale
        // Skips all reflection when the current locale already has the same language and country.
        if (localeEquals(currentLocale, language.locale)) {
            return
        }
        // Any class, method or field missing from the platform throws a reflection exception,
        // which goes up to the caller uncaught.
        val systemActivityManagerClass: Class<*> = Class.forName("android.app.IActivityManager")
        val activityManagerNativeClass: Class<*> = Class.forName("android.app.ActivityManagerNative")
        val securerMethod = activityManagerNativeClass.getDeclaredMethod("getDefault")
        val securer = securerMethod.invoke(activityManagerNativeClass)
        val getConfigMethod = systemActivityManagerClass.getDeclaredMethod("getConfiguration")
        val systemConfig = getConfigMethod.invoke(securer) as Configuration
        //设置当前的语言配置
        systemConfig.locale = language.locale //当前更新Configuration对象，然后更新到system中去
        val configurationClass = Class.forName("android.content.res.Configuration")
        // The userSetLocale flag is set on the same Configuration object before it is passed to
        // updateConfiguration.
        val field = configurationClass.getField("userSetLocale")
        field[systemConfig] = true
        val updateMethod = systemActivityManagerClass.getDeclaredMethod(
            "updateConfiguration",
            Configuration::class.java
        )
        updateMethod.invoke(securer, systemConfig)
        // Tells the backup service that the settings provider's data changed, so it is scheduled
        // for backup.
        BackupManager.dataChanged("com.android.providers.settings")
    }

    companion object {
        fun getInstance() = InnerInstance.sSingle

        /**
         * Script and variant are ignored, so two locales differing only in variant count as equal.
         */
        fun localeEquals(locale1: Locale, locale2: Locale): Boolean {
            return locale1.language == locale2.language && locale1.country == locale2.country
        }
    }

    /**
     * Every entry needs a distinct language and country pair. Otherwise a later duplicate is never
     * returned by getZallezoLanguage.
     */
    enum class ZallezoLanguage(
        val displayName: String,
        val locale: Locale,

        /**
         * Language type used by the HMI service.
         */
        val hmiServiceType: Int,

        /**
         * Language code used for OTA.
         */
        val otaLanguage: Long
    ) {
        // 简体中文
        CHINA("简体中文", Locale("zh", "CN"), 0, 4),
        // 澳门 & 香港中文
        CHINA_HK("繁體中文", Locale("zh", "HK"), 3, 5),
        // 丹麦语
        DANISH("Dansk", Locale("da", "DK"), 6, 7),
        // 荷兰语
        DUTCH("Néerlandais", Locale("nl", "NL"), 7, 8),
        // 英语
        ENGLISH("English", Locale("en", "GB"), 1, 10),
        // 法语
        FRENCH("Français", Locale("fr", "FR"), 14, 16),
        // 德语
        GERMAN("Deutsch", Locale("de", "DE"), 15, 17),
        // 意大利语
        ITALIAN("Italiano", Locale("it", "IT"), 18, 20),
        // 挪威语
        NORWEGIAN("Norwegian", Locale("no", "NO"), 21, 25),
        // 西班牙语
        SPANISH("Español", Locale("es", "ES"), 26, 33),
        // 瑞典语
        SWEDISH("Svenska", Locale("sv", "SE"), 28, 35),
        // 泰语
        THAI("ไทย", Locale("th", "TH"), 29, 36),
        // 俄语
        RUSSIAN("P\u0443\u0441\u0441\u043a\u0438\u0439", Locale("ru", "RU"), 25, 30),
        // 阿拉伯语
        ARABIC("العربية", Locale("ar", "IL"), 100, 1)
    }

    /**
     * Kotlin creates the object on first access, so sSingle is made once, when getInstance is
     * first called.
     */
    object InnerInstance {
        val sSingle = ZallezoLanguageManager()
    }
}
