package com.zallezo.apps.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.google.gson.Gson;
import com.zallezo.apps.R;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.localfunction.ActivityCallbackStub;
import com.zallezo.sdk.multidisplay.setting.bean.ActivityConfig;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfo;
import com.zallezo.sdk.multidisplay.setting.bean.MultiDisplayActivityInfoChangeBean;

import jallatec.launcher3.AppCenterActivity;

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
 * The app center's recent list: the apps launched on the centre screen show as its rows.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentFragmentTest {

    @Test
    public void theLaunchedAppsShowAsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<MultiDisplayActivityInfo> apps = new ArrayList<>();
        for (String pkg : List.of("com.example.nav", "com.example.music")) {
            ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            pm.installPackage(info);
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
            apps.add(new MultiDisplayActivityInfo(pkg, pkg, pkg + ".Main", new ArrayList<>(List.of(new ActivityConfig())), 2, 0));
        }
        Robolectric.setupContentProvider(InitializationProvider.class);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppCenterActivity center = Robolectric.buildActivity(AppCenterActivity.class).setup().get();
        new ActivityCallbackStub().onCall(new ZallezoPlatformCallbackMessage("notifyScreenActivityInfoChangeV2",
                MsgSerializationUtil.str2ByteArray(new Gson().toJson(new MultiDisplayActivityInfoChangeBean(null, apps, 0))), null));
        // The platform tells of each launch on the centre screen.
        for (MultiDisplayActivityInfo launched : apps) {
            Intent launch = new Intent("jallatec.launcher3.action.APP_LAUNCH");
            launch.putExtra("SCREEN_NAME", "csd");
            launch.putExtra("PKG_NAME", launched.getPackageName());
            launch.putExtra("CLS_NAME", launched.getPackageName() + ".Main");
            app.sendBroadcast(launch);
        }

        RecyclerView recent = center.findViewById(R.id.recent_list);
        long end = System.currentTimeMillis() + 8000;
        while (recent.getChildCount() < 2 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(2, recent.getAdapter().getItemCount());
        assertEquals(2, recent.getChildCount());
    }
}
