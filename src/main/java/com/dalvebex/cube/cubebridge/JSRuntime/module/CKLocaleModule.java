/*
 * Answers JavaScript queries for the device locale by reading the application Resources'
 * Configuration. getLanguage reports the primary locale as country first, then language.
 * getLanguages reports every configured locale as a list of language tags.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.context.ContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CKLocaleModule extends CKModule {

    /**
     * Lowercases only the country and puts it first, so Locale("en", "US") gives "us-en" and a
     * locale with no country gives "-en".
     */
    private String toString(Locale locale) {
        String country = locale.getCountry();
        String language = locale.getLanguage();
        return country.toLowerCase() + '-' + language;
    }

    @JsMethod
    public void getLanguage(JSCallback callback) {
        Resources resources = ContextHolder.getApplicationContext().getResources();
        // When resources are unavailable, the callback is never invoked.
        if (resources == null) {
            return;
        }
        Configuration configuration = resources.getConfiguration();
        if (callback != null) {
            callback.invoke(toString(configuration.locale));
        }
    }

    @JsMethod
    public void getLanguages(JSCallback callback) {
        Resources resources = ContextHolder.getApplicationContext().getResources();
        if (resources == null) {
            return;
        }
        Configuration configuration = resources.getConfiguration();
        List<String> localeList = new ArrayList<>();
        // toLanguageTags joins the locales with commas, so "en-US,fr-FR" splits into ["en-US",
        // "fr-FR"]; these keep language-country order, unlike getLanguage.
        localeList.addAll(Arrays.asList(configuration.getLocales().toLanguageTags().split(",")));
        if (callback != null) {
            callback.invoke(localeList);
        }
    }
}
