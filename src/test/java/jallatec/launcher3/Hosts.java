/*
 * Registers, on one Application, the binders and package-manager records that the app's binds and
 * look-ups expect from other apps and from system services. Most entries pair a bind intent and
 * component with a binder through ShadowApplication, so bindService with that intent connects to
 * the object given. Core-service modules are registered by name in the CoreService singleton; the
 * multidisplay and mediacenter modules are added only when absent, since that singleton and the
 * binders it hands out outlive each call, while the weather module is made again on every call.
 * Some entries also add package-manager records, a service, launcher activities and icons, so
 * queries find those apps as if installed.
 */
package jallatec.launcher3;

import android.app.Application;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * The hosts beyond the app, as the start sees them: each stand-in of stubs/ that answers a bind (the core
 * service, the partner apps, ...) is registered here with Robolectric, so that the app's own binds reach it.
 * Robolectric looks a bind's answer up as the bind is made, so this runs as the Application attaches
 * (com.zallezo.carlauncher.TestCarLauncherApp), before the app's first bind, in every test.
 */
public final class Hosts {
    /**
     * Only the static install is used; no instance is made.
     */
    private Hosts() {
    }

    /**
     * Each call registers every answer again on the given Application.
     */
    public static void install(Application app) {
        // One ShadowApplication holds every bind answer registered below.
        ShadowApplication shadow = Shadows.shadowOf(app);
        // part: common
        // end part: common

        // part: component
        // end part: component

        // part: sdk-platform
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                com.zallezo.coreservice.CoreService.bindIntent(),
                com.zallezo.coreservice.CoreService.COMPONENT,
                com.zallezo.coreservice.CoreService.get());
        // end part: sdk-platform

        // part: car
        // end part: car

        // part: multidisplay
        // The start's display is the car's centre display, as the SDK's display table knows it.
        Platform.centreDisplay();
        // Once: the SDK keeps the binders these hand out across installs.
        if (com.zallezo.coreservice.CoreService.get().module("multidisplay") == null) {
            // Registered under "multidisplay", the name the next line looks it up by before it
            // starts watching packages.
            com.zallezo.coreservice.CoreService.get().register("multidisplay", new com.zallezo.coreservice.MultidisplayModule());
        }
        // The service hears the platform's package broadcasts (this Application stands in for the car's context).
        com.zallezo.coreservice.CoreService.get().<com.zallezo.coreservice.MultidisplayModule>module("multidisplay").watchPackages(app);
        // end part: multidisplay

        // part: mediacenter-sdk
        // Once: the SDK keeps the binders this hands out (its own service, the widget service).
        if (com.zallezo.coreservice.CoreService.get().module("mediacenter") == null) {
            // Registered under "mediacenter" only once, so later calls reuse the module whose
            // binders the SDK already holds.
            com.zallezo.coreservice.CoreService.get().register("mediacenter", new com.zallezo.coreservice.MediaCenterModule());
        }
        // end part: mediacenter-sdk

        // part: media-card
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                com.zallezo.local.service.LocalMediaService.bindIntent(),
                com.zallezo.local.service.LocalMediaService.COMPONENT,
                com.zallezo.local.service.LocalMediaService.get());
        // The provider instance is registered under its authority, so ContentResolver calls with
        // that authority reach this object without a manifest entry.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(
                com.zallezo.local.provider.UsbDataProvider.AUTHORITY, new com.zallezo.local.provider.UsbDataProvider());
        // end part: media-card

        // part: weather
        com.zallezo.coreservice.CoreService.get().register("weather", new com.zallezo.coreservice.WeatherModule());
        // end part: weather

        // part: scenario
        // The scenario engine app's operation service, which the custom-scenario card binds.
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                com.zallezo.scenarioengine.operation.ScenarioOperationService.bindIntent(),
                com.zallezo.scenarioengine.operation.ScenarioOperationService.COMPONENT,
                com.zallezo.scenarioengine.operation.ScenarioOperationService.get());
        // end part: scenario

        // part: dock
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                jallatec.camera.dvr.DvrPhotoService.bindIntent(),
                jallatec.camera.dvr.DvrPhotoService.COMPONENT,
                jallatec.camera.dvr.DvrPhotoService.get());
        // end part: dock

        // part: apps
        // end part: apps

        // part: home
        // The entertainment app's launcher overlay: known to the package manager, answers the bind.
        android.content.ComponentName overlay = new android.content.ComponentName("com.zallezo.entertainment.service",
                "com.zallezo.entertainment.service.overlay.EntertainmentLauncherOverlayService");
        // An exported ServiceInfo, added to the package manager so a lookup of the overlay
        // component finds a service that may be bound.
        android.content.pm.ServiceInfo overlayInfo = new android.content.pm.ServiceInfo();
        overlayInfo.packageName = overlay.getPackageName();
        overlayInfo.name = overlay.getClassName();
        overlayInfo.exported = true;
        // addOrUpdateService replaces any earlier record, so repeated calls leave a single entry.
        Shadows.shadowOf(app.getPackageManager()).addOrUpdateService(overlayInfo);
        // The bind answers only an intent that carries this component; a new overlay service
        // object is made on every call.
        shadow.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent().setComponent(overlay), overlay,
                new com.zallezo.entertainment.service.overlay.EntertainmentLauncherOverlayService());
        // The home's cards build their views on the activity's display (the charge card asks its
        // context for it), as on a device: activities get contexts of their own display.
        System.setProperty("robolectric.createActivityContexts", "true");
        // end part: home

        // part: home-scenes
        // The 3D scene app's Unity service and the autopilot's pilot-status service, which the home binds.
        shadow.setComponentNameAndServiceForBindServiceForIntent(com.zallezo.launcher.service.UnityService.bindIntent(),
                com.zallezo.launcher.service.UnityService.COMPONENT, com.zallezo.launcher.service.UnityService.get());
        // These hosts, like the top-activity monitor below, hand themselves out as the binder.
        shadow.setComponentNameAndServiceForBindServiceForIntent(com.zallezo.me.autopilot.host.PilotStatusHost.bindIntent(),
                com.zallezo.me.autopilot.host.PilotStatusHost.COMPONENT, com.zallezo.me.autopilot.host.PilotStatusHost.get());
        // The platform's top-activity monitor, a system service.
        org.robolectric.shadows.ShadowServiceManager.addBinderService(com.zallezo.fwk.host.TopActivityMonitor.SERVICE,
                com.zallezo.fwk.common.IZallezoTaskMonitor.class, com.zallezo.fwk.host.TopActivityMonitor.get());
        // end part: home-scenes

        // part: cube
        // end part: cube

        // part: applet
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                com.alipay.arome.ext.server.AromeExtServerHost.bindIntent(),
                com.alipay.arome.ext.server.AromeExtServerHost.SERVICE,
                com.alipay.arome.ext.server.AromeExtServerHost.get().binder());
        // end part: applet

        // part: recent-task
        // The app market's applet service, which the applet card binds.
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                com.raldeno.market.applet.AppletServiceHost.bindIntent(),
                com.raldeno.market.applet.AppletServiceHost.SERVICE,
                com.raldeno.market.applet.AppletServiceHost.get());
        // end part: recent-task

        // part: child-protect
        com.landenia.protect.host.ProtectWidgetServerHost protect = com.landenia.protect.host.ProtectWidgetServerHost.get();
        // protect.SERVICE is both the component the intent names and the one reported back to the
        // bind.
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                new android.content.Intent().setComponent(protect.SERVICE), protect.SERVICE, protect);
        // The same package manager shadow takes the activity, icon and filter records that follow.
        org.robolectric.shadows.ShadowPackageManager packages = Shadows.shadowOf(app.getPackageManager());
        // Its launcher activity has the app's label and icon, as an installed app has.
        packages.addActivityIfNotPresent(protect.LAUNCHER).nonLocalizedLabel = "Child protection";
        // A plain solid-colour 96×96 bitmap serves as the app's icon.
        android.graphics.Bitmap protectIcon = android.graphics.Bitmap.createBitmap(96, 96, android.graphics.Bitmap.Config.ARGB_8888);
        protectIcon.eraseColor(android.graphics.Color.rgb(0x2e, 0x7d, 0x32));
        android.graphics.drawable.Drawable protectDrawable = new android.graphics.drawable.BitmapDrawable(app.getResources(), protectIcon);
        // Both the icon and the unbadged icon are set, so either look-up returns the same
        // drawable.
        packages.setApplicationIcon(protect.PACKAGE, protectDrawable);
        packages.setUnbadgedApplicationIcon(protect.PACKAGE, protectDrawable);
        android.content.IntentFilter launcher = new android.content.IntentFilter(android.content.Intent.ACTION_MAIN);
        launcher.addCategory(android.content.Intent.CATEGORY_LAUNCHER);
        // The MAIN/LAUNCHER filter lets a launcher query list the app like any installed one.
        packages.addIntentFilterForActivity(protect.LAUNCHER, launcher);
        // end part: child-protect

        // part: charge
        android.os.IBinder carSettings = com.jallaza.pma.settings.remote.CarSettingsApps.start(app);
        // Each package's settings service component gets its own bind answer, all backed by the
        // same binder.
        for (String pkg : com.jallaza.pma.settings.remote.CarSettingsApps.PACKAGES) {
            android.content.ComponentName settings = new android.content.ComponentName(pkg,
                    com.jallaza.pma.settings.remote.service.CarSettingsRemoteService.CarSettingsRemoteService0.class.getName());
            // The intent names the component only, so the bind must name that exact component to
            // match.
            shadow.setComponentNameAndServiceForBindServiceForIntent(
                    new android.content.Intent().setComponent(settings), settings, carSettings);
        }
        // The apps call back into the launcher's own CarSettingsRemoteService to push value changes.
        android.content.ComponentName own = new android.content.ComponentName(app.getPackageName(),
                com.jallaza.pma.settings.remote.service.CarSettingsRemoteService.CarSettingsRemoteService0.class.getName());
        // The app's own settings service answers with the binder field of a new
        // CarSettingsRemoteService0, made again on every call.
        shadow.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent().setComponent(own), own,
                new com.jallaza.pma.settings.remote.service.CarSettingsRemoteService.CarSettingsRemoteService0().binder);
        // end part: charge

        // part: mycar
        // end part: mycar

        // part: autopilot
        shadow.setComponentNameAndServiceForBindServiceForIntent(
                new android.content.Intent().setComponent(com.zallezo.autopilot.host.AutopilotSrHost.COMPONENT),
                com.zallezo.autopilot.host.AutopilotSrHost.COMPONENT, com.zallezo.autopilot.host.AutopilotSrHost.get());
        // end part: autopilot
    }
}
