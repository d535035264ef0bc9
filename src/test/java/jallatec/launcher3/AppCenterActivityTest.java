/*
 * Exercises AppCenterActivity against Robolectric's package manager: apps are installed with a
 * launcher activity, the app model starts through androidx.startup, and the tests read the apps
 * fragment's repository, its adapters, the recent list and the dialogs. The first test follows one
 * list through launches, a removal and a later install with its new badge. The second drives the
 * uninstall dialog and answers it through the package installer's status receiver. The install,
 * titles, texts and shows helpers hold what both tests share, and every platform event is followed
 * by a looper idle or by runUntil before its effect is checked.
 */
package jallatec.launcher3;

import static com.zallezo.appcore.Loopers.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.zallezo.appcore.mode.AppMetaData;
import com.zallezo.appcore.mode.AppType;
import com.zallezo.appcore.viewmodel.AppModelProvider;
import com.zallezo.appcore.viewmodel.NewBadgeModel;
import com.zallezo.apps.model.UninstallModel;
import com.zallezo.fwk.host.TopActivityMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app center as the app feeds it: the app model starts from the app's startup, the
 * multi-display service (stand-in) sends it the installed apps, and they show in the app center's
 * list, those launched also in its recent list; the platform's installs and removals reach the list and
 * the recents; an app's uninstall is confirmed by name and the package installer's answer shown.
 */
@RunWith(RobolectricTestRunner.class)
public class AppCenterActivityTest {

    /**
     * Makes pkg look installed: a PackageInfo carrying the label, plus a ".Main" activity with the
     * MAIN/LAUNCHER filter, so a launcher query finds it.
     */
    private static void install(Application app, String pkg, String label) {
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        // The label goes on the activity too, since a launcher entry may take its title from the
        // activity rather than the application.
        pm.addActivityIfNotPresent(main).nonLocalizedLabel = label;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /**
     * Titles come from the repository's items, not from drawn rows, so they can be read before the
     * list is laid out.
     */
    private static List<String> titles(AppCenterActivity center) {
        List<String> titles = new ArrayList<>();
        for (AppMetaData item : center.getAppsFragment().getAppsRepo().getItems()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    /**
     * Depth-first walk collecting TextViews that are shown; isShown also checks the ancestors, so
     * text inside a hidden group is left out.
     */
    private static List<TextView> texts(View view) {
        List<TextView> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add((TextView) view);
        }
        // For a view that is not a ViewGroup the condition fails at once, and the instanceof
        // guards both casts.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /**
     * A substring match over the dialog's shown texts, so a message that merely contains the label
     * still counts.
     */
    private static boolean shows(Dialog dialog, String text) {
        return texts(dialog.getWindow().getDecorView()).stream().anyMatch(t -> t.getText().toString().contains(text));
    }

    @Test
    public void theInstalledAppsShowInTheList() {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.nav", "Nav");
        install(app, "com.example.music", "Music");
        // androidx.startup runs AppsInitializer; the host's user reads as locked, so the app model
        // starts by the initializer's own 10 s fallback and registers with the multi-display
        // service, which sends it the apps.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Ten seconds of main-looper time lets the initializer's fallback fire and the app model
        // register and receive the apps.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The activity is built only after the app model has started, so its fragment reads the
        // apps already sent.
        AppCenterActivity center = Robolectric.buildActivity(AppCenterActivity.class).setup().get();

        runUntil(() -> titles(center).containsAll(List.of("Nav", "Music")));
        // The adapter shows exactly the repository's items, with no extra rows.
        assertEquals(titles(center).size(), center.getAppsFragment().getAppListAdapter().getItemCount());

        // The platform tells of each launch on the centre screen: the apps show as the recent list's rows.
        for (String pkg : List.of("com.example.nav", "com.example.music")) {
            // Both launches are sent before waiting, and their class names match the activities
            // that install() added.
            app.sendBroadcast(new Intent("jallatec.launcher3.action.APP_LAUNCH").putExtra("SCREEN_NAME", "csd")
                    .putExtra("PKG_NAME", pkg).putExtra("CLS_NAME", pkg + ".Main"));
        }
        RecyclerView recent = center.findViewById(com.zallezo.apps.R.id.recent_list);
        // A child count of 2 means both rows have been laid out; the adapter count then confirms
        // there are no more.
        runUntil(() -> recent.getChildCount() == 2);
        assertEquals(2, recent.getAdapter().getItemCount());

        // The platform removes Music: it leaves the list and the recents.
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        // The launcher filter is cleared as well as the package removed, so neither a launcher
        // query nor a package lookup still finds Music.
        pm.clearIntentFilterForActivity(new ComponentName("com.example.music", "com.example.music.Main"));
        pm.removePackage("com.example.music");
        // The broadcast carries the package: URI the way the platform sends it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.music")));
        runUntil(() -> !titles(center).contains("Music") && recent.getAdapter().getItemCount() == 1);

        // An app installed after the start joins the list with a new badge, which goes once the app
        // comes to the top of the centre display.
        install(app, "com.example.video", "Video");
        // Sent after install() has registered the package, so a lookup made on the broadcast finds
        // Video.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.video")));
        runUntil(() -> titles(center).contains("Video"));
        // The cached view model is the instance the app center uses, so its badged packages show
        // the badge state.
        NewBadgeModel badges = AppModelProvider.INSTANCE.getCachedViewModel(NewBadgeModel.class);
        assertTrue(badges.getBadgedPackages().contains("com.example.video"));
        // The top activity is given as "package/class" on the default display, which these tests
        // run as the centre display.
        TopActivityMonitor.get().moveToTop(Display.DEFAULT_DISPLAY, "com.example.video/com.example.video.Main");
        runUntil(() -> !badges.getBadgedPackages().contains("com.example.video"));
    }

    @Test
    public void uninstallNamesTheAppAndShowsTheInstallersAnswer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.music", "Music");
        AppCenterActivity center = Robolectric.buildActivity(AppCenterActivity.class).setup().get();
        // The app entry is built by hand with an 8×8 bitmap icon, since this test does not start
        // the app model.
        AppMetaData music = new AppMetaData(new ComponentName("com.example.music", "com.example.music.Main"), "Music",
                Icon.createWithBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)), false, 0, AppType.APPLICATION);

        // The uninstall pop of a long-pressed app, tapped.
        new ViewModelProvider(center).get(UninstallModel.class).setUninstallState(music);
        // Idling runs the state change so the confirm dialog is created and shown.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm, "Music"));
        // The button text is read from the resource, so the match follows whatever string the
        // layout uses.
        String uninstall = center.getString(com.zallezo.apps.R.string.uninstall);
        texts(confirm.getWindow().getDecorView()).stream()
                .filter(t -> t.isClickable() && t.getText().toString().equals(uninstall)).findFirst().get().performClick();
        // Idling lets the click's uninstall request reach the package installer.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // The IntentSender the uninstall passed for this package; sending through it plays the
        // installer's answer back.
        IntentSender result = Shadows.shadowOf(center.getPackageManager().getPackageInstaller())
                .getLastUninstalledStatusReceiver("com.example.music");
        // A success opens no new dialog: the latest dialog is still the confirm one.
        result.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertSame(confirm, ShadowDialog.getLatestDialog());

        // A failure carrying a message opens a dialog that shows that message.
        result.sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "blocked by policy"), null, null);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(ShadowDialog.getLatestDialog(), "blocked by policy"));
        // The answer comes, within the app, as the action the app center's receiver listens for.
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // The last broadcast is the installer's answer as the app relays it to itself.
        Intent answer = sent.get(sent.size() - 1);
        assertEquals("android.content.pm.extra.STATUS", answer.getAction());
        // The package is set to the app's own, so only the app's own receivers can get the answer.
        assertEquals(app.getPackageName(), answer.getPackage());
    }
}
