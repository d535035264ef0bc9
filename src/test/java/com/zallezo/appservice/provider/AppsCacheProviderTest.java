/*
 * Tests the AppsCacheProvider that other apps ask for the blacklist, through a ContentResolver
 * against the provider registered under its authority. The inBlackList call takes a package/class
 * string and answers a Bundle with a boolean under the same key. Before LauncherAppsManager.init
 * it answers false; after init, the entries added to AppFilter's component filters decide the
 * answer. A query on black_list returns one row whose first column is JSON text of the entries,
 * and any other path returns null.
 */
package com.zallezo.appservice.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.mmkv.MMKV;
import com.zallezo.appcore.LauncherAppsManager;
import com.zallezo.appcore.LauncherAppsOption;
import com.zallezo.appcore.mode.AppFilter;
import com.zallezo.appcore.viewmodel.AppModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The blacklist other apps read: the app filter's entries, and whether one component is in it. */
@RunWith(RobolectricTestRunner.class)
public class AppsCacheProviderTest {

    private static final Uri PROVIDER = Uri.parse("content://com.zallezo.appservice.provider");

    @Test
    public void blacklistFollowsTheAppFilterOnceTheManagerIsUp() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Robolectric.setupContentProvider(AppsCacheProvider.class, "com.zallezo.appservice.provider");
        ContentResolver resolver = app.getContentResolver();

        // Before the manager is up nothing is blacklisted and the list is empty.
        Bundle before = resolver.call(PROVIDER, "inBlackList", "com.android.settings/com.android.settings.Settings", null);
        assertFalse(before.getBoolean("inBlackList"));

        // The filter is fetched from AppModelProvider's cache after init, and entries go straight
        // into its live component filters; the provider sees them with no refresh call.
        LauncherAppsManager.INSTANCE.init(app, new LauncherAppsOption());
        AppFilter filter = AppModelProvider.INSTANCE.getCachedViewModel(AppFilter.class);
        // A bare package entry covers every component of that package: com.android.settings
        // matches com.android.settings/com.android.settings.Settings below.
        filter.getComponentFilters().add("com.android.settings");
        // A package/class entry covers only that component: com.example.maps.Main matches, while
        // com.example.maps.Car in the same package does not.
        filter.getComponentFilters().add("com.example.maps/com.example.maps.Main");

        assertTrue(resolver.call(PROVIDER, "inBlackList", "com.android.settings/com.android.settings.Settings", null)
                .getBoolean("inBlackList"));
        assertTrue(resolver.call(PROVIDER, "inBlackList", "com.example.maps/com.example.maps.Main", null)
                .getBoolean("inBlackList"));
        assertFalse(resolver.call(PROVIDER, "inBlackList", "com.example.maps/com.example.maps.Car", null)
                .getBoolean("inBlackList"));
        // An empty argument is refused with IllegalArgumentException, which reaches the caller
        // through the resolver call.
        assertThrows(IllegalArgumentException.class, () -> resolver.call(PROVIDER, "inBlackList", "", null));

        try (Cursor cursor = resolver.query(Uri.parse("content://com.zallezo.appservice.provider/black_list"),
                null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            // Column 0 of the first row carries the whole list as one JSON string, so the entries
            // are checked as quoted substrings rather than parsed.
            String json = cursor.getString(0);
            assertTrue(json.contains("\"com.android.settings\""));
            assertTrue(json.contains("\"com.example.maps/com.example.maps.Main\""));
        }
        // An unknown path gets null rather than an empty cursor.
        assertEquals(null, resolver.query(Uri.parse("content://com.zallezo.appservice.provider/other"),
                null, null, null, null));
    }
}
