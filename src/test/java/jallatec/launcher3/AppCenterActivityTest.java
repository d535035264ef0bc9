package jallatec.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.google.gson.Gson;
import com.zallezo.appcore.mode.AppMetaData;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.localfunction.ActivityCallbackStub;
import com.zallezo.sdk.multidisplay.setting.bean.ActivityConfig;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app center as the app feeds it: the app model starts from the app's startup, the
 * multi-display service sends the centre screen's apps, and they show in the app center's list.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCenterActivityTest {

    private static void install(Application app, String pkg, String label) {
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    private static List<String> titles(AppCenterActivity center) {
        List<String> titles = new ArrayList<>();
        for (AppMetaData item : center.getAppsFragment().getAppsRepo().getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    @Test
    public void theServicesAppsShowInTheList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.nav", "Nav");
        install(app, "com.example.music", "Music");
        // androidx.startup runs AppsInitializer; the host's user reads as locked, so the app model
        // starts by the initializer's own 10 s fallback and then listens to the service.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppCenterActivity center = Robolectric.buildActivity(AppCenterActivity.class).setup().get();

        // The multi-display service sends the apps of the centre screen ("csd").
        List<MultiDisplayActivityInfo> apps = new ArrayList<>();
        for (String[] entry : List.of(new String[]{"com.example.nav", "Nav"}, new String[]{"com.example.music", "Music"})) {
            List<ActivityConfig> configs = new ArrayList<>(List.of(new ActivityConfig()));
            apps.add(new MultiDisplayActivityInfo(entry[0], entry[1], entry[0] + ".Main", configs, 2, 0));
        }
        String json = new Gson().toJson(new MultiDisplayActivityInfoChangeBean(null, apps, 0));
        new ActivityCallbackStub().onCall(new ZallezoPlatformCallbackMessage(
                "notifyScreenActivityInfoChangeV2", MsgSerializationUtil.str2ByteArray(json), null));

        // The app's own scan of the installed packages may reach the list too; the service's
        // apps are there either way.
        long end = System.currentTimeMillis() + 8000;
        while (!titles(center).containsAll(List.of("Nav", "Music")) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        List<String> titles = titles(center);
        assertTrue(titles.toString(), titles.containsAll(List.of("Nav", "Music")));
        assertEquals(titles.size(), center.getAppsFragment().getAppListAdapter().getItemCount());
    }
}
