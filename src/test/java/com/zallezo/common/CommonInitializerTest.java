/*
 * Checks the common initializer run by the androidx startup provider. It keeps the application for
 * later static access. It migrates old SharedPreferences into MMKV, marking isMigrate in the
 * default store and isMigrateMultiProcess in the multi-process launcher store. The import is
 * guarded by that mark, so a create() with the mark already set copies nothing.
 */
package com.zallezo.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import androidx.startup.InitializationProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class CommonInitializerTest {

    /** As Android does at process start: the manifest's startup provider runs its initializers. */
    @Before
    public void startTheApp() {
        // The second argument is the authority that the provider is installed under.
        Robolectric.setupContentProvider(InitializationProvider.class, "jallatec.launcher3.androidx-startup");
    }

    /** The manifest's InitializationProvider runs CommonInitializer. */
    @Test
    public void startupHoldsTheAppContextAndMarksTheStoresMigrated() {
        Application app = RuntimeEnvironment.getApplication();
        // Companion is how Java reaches the application held in the Kotlin companion object.
        assertSame(app, CommonInitializer.Companion.getApplication());
        assertTrue(MMKV.defaultMMKV().decodeBool("isMigrate"));
        assertTrue(MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).decodeBool("isMigrateMultiProcess"));
    }

    /** Old SharedPreferences are imported only while the store is not yet marked migrated. */
    @Test
    public void launcherPrefsAreImportedOnlyBeforeTheMigrationMark() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("launcher_apps", Context.MODE_PRIVATE).edit()
                .putString("home_app", "com.example.nav").commit();
        // The mark is reset to false so the next create() takes the import branch again, copying
        // home_app into the default MMKV store.
        MMKV.defaultMMKV().encode("isMigrate", false);
        new CommonInitializer().create(app);
        assertEquals("com.example.nav", MMKV.defaultMMKV().decodeString("home_app"));

        // A changed value must not be copied now that the mark is set again, so home_app still
        // holds the first value.
        app.getSharedPreferences("launcher_apps", Context.MODE_PRIVATE).edit()
                .putString("home_app", "com.example.other").commit();
        new CommonInitializer().create(app);
        assertEquals("com.example.nav", MMKV.defaultMMKV().decodeString("home_app"));
    }
}
