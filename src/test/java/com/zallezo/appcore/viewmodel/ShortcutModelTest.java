/*
 * Tests ShortcutModel's mini-app and phone-app lists against content providers that Robolectric
 * registers under the authorities the models query. AppletProvider answers any query with three
 * fixed rows and records the URIs it is asked to delete. HiCarProvider answers with one phone app.
 * The phone-app test waits with Loopers.runUntil while the model loads from the provider and then
 * from PhoneAppModelTestReceiver broadcasts. The mini-app test polls the model directly, checks
 * which rows it keeps, and removes one to see which URI is deleted. MMKV is initialized before any
 * model is created.
 */
package com.zallezo.appcore.viewmodel;

import static com.zallezo.appcore.Loopers.runUntil;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.tencent.mmkv.MMKV;
import com.zallezo.appcore.mode.AppMetaData;
import com.zallezo.appcore.mode.AppType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The shortcut lists of the app model: mini apps as the app market's applet provider lists them,
 * phone apps as HiCar's provider or the phone-app test receiver gives them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShortcutModelTest {

    /** The app market's applet list, as this test's partner app serves it. */
    public static class AppletProvider extends ContentProvider {
        /**
         * Static so the test can read what the instance that Robolectric created received; entries
         * are only ever added.
         */
        static final List<Uri> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row with dataType 2 sits between two rows of dataType 1, so the test sees it
            // skipped while the order is kept: Weather, then Music.
            MatrixCursor cursor = new MatrixCursor(new String[] {"id", "name", "dataType", "appletByteArray"});
            cursor.addRow(new Object[] {7L, "Weather", 1, new byte[0]});
            cursor.addRow(new Object[] {8L, "Widget only", 2, new byte[0]});
            cursor.addRow(new Object[] {9L, "Music", 1, new byte[0]});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            deleted.add(uri);
            // Reports one row deleted for any URI, so the model always sees its removal succeed.
            return 1;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** HiCar's phone apps, as this test's phone-link app serves them. */
    public static class HiCarProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // One row only, so the phone-app list holds exactly one app before any receiver
            // broadcast.
            MatrixCursor cursor = new MatrixCursor(new String[] {"mName", "mPackageName"});
            cursor.addRow(new Object[] {"Phone Maps", "com.huawei.maps"});
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void thePhoneAppTestReceiverHandsItsAppsToThePhoneAppModel() {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        // If the provider were registered under any other authority, the model would find no app
        // and the first runUntil would reach its timeout.
        Robolectric.setupContentProvider(HiCarProvider.class, "com.raldeno.connect.core.HiCarAppListPropertiesProvider");
        BaseObserverModel phoneApps = AppModelProvider.INSTANCE.getCachedViewModel(ShortcutModel.class).getPhoneAppModel();
        runUntil(() -> phoneApps.getApps().size() == 1);

        // With connect true, the model's list becomes the 14 phone apps the receiver supplies, the
        // first titled HiCar0; with connect false below, the list empties.
        new PhoneAppModelTestReceiver().onReceive(app, new Intent().putExtra("connect", true));
        runUntil(() -> phoneApps.getApps().size() == 14);
        assertEquals("HiCar0", phoneApps.getApps().get(0).getTitle());
        assertEquals(AppType.PHONE_APP, phoneApps.getApps().get(0).getAppType());

        new PhoneAppModelTestReceiver().onReceive(app, new Intent().putExtra("connect", false));
        runUntil(() -> phoneApps.getApps().isEmpty());
    }

    @Test
    public void miniAppsSkipDataType2AndRemovingOneDeletesItsApplet() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Robolectric.setupContentProvider(AppletProvider.class, "com.raldeno.market.AppletPropertiesProvider");

        ShortcutModel model = new ShortcutModel(app);
        // Polls at most 100 rounds of 20 ms of real time and idles the main looper each round,
        // since the list arrives asynchronously; if nothing arrives, the size assertion fails.
        for (int i = 0; i < 100 && model.getAppsByType(AppType.MINI_APP).isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        List<AppMetaData> minis = model.getAppsByType(AppType.MINI_APP);
        assertEquals(2, minis.size());
        assertEquals("Weather", minis.get(0).getTitle());
        // The second entry is Music, so its applet id is its row id, 9, while row 8, of dataType
        // 2, was left out.
        assertEquals(9L, minis.get(1).getAppletId());
        assertEquals(AppType.MINI_APP, minis.get(1).getAppType());
        // Mini apps are the only apps loaded here, so the model's full list equals them.
        assertEquals(minis, model.getAllApps());

        model.getModelByType(AppType.MINI_APP).removeItem(minis.get(0));
        // The deleted URI is the provider's authority plus query/ and the removed app's applet id:
        // 7, for Weather.
        assertEquals(Uri.parse("content://com.raldeno.market.AppletPropertiesProvider/query/7"),
                AppletProvider.deleted.get(0));
    }
}
