/*
 * Exercises the AIDL service that another app binds to learn the home's state. The manifest entry
 * is resolved by component to check that it is exported. The test then starts the launcher, binds
 * the service and registers a client callback through the AIDL stub. It taps the dock's card
 * button twice and expects the callback to hear the column close and then open. The registered
 * client is also the source of the map info that the service returns.
 */
package com.zallezo.carlauncher.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ServiceInfo;

import androidx.startup.InitializationProvider;

import com.zallezo.carlauncher.ICarLauncherAidlInterface;
import com.zallezo.carlauncher.IClientCallBackInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jallatec.launcher3.Launcher;

/** The launcher status service the map app binds. */
@RunWith(RobolectricTestRunner.class)
public class AidlServiceTest {

    @Before
    public void startup() {
        // Runs the manifest's startup initializers before the launcher or the service is created.
        Robolectric.setupContentProvider(InitializationProvider.class);
    }

    /** Another app binds the service by component, registers its callback and hears the home's card column close and open. */
    @Test
    public void mapAppHearsTheCardColumnThroughTheService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent().setComponent(new ComponentName(app, AidlService.class));
        ServiceInfo declared = app.getPackageManager().resolveService(bind, 0).serviceInfo;
        // Another app can bind only an exported service, so the declaration is checked before
        // binding.
        assertTrue(declared.exported);

        // The launcher is built before the service so that the dock button tapped below exists.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        ShadowLooper.idleMainLooper();
        AidlService service = Robolectric.buildService(AidlService.class, bind).create().get();
        // asInterface over a binder from the same process returns the stub itself, so calls run
        // directly without parceling.
        ICarLauncherAidlInterface api = ICarLauncherAidlInterface.Stub.asInterface(service.onBind(bind));
        List<Boolean> heard = new ArrayList<>();
        api.register(new IClientCallBackInterface.Stub() {
            @Override public String getMapInfo() { return "{\"zoom\":15}"; }
            @Override public void onMapViewLeftChanged(int viewLeft) { }
            @Override public void onCardsExpanded(boolean cardsExpanded) { heard.add(cardsExpanded); }
            @Override public String getLaunchedFromPackage() { return null; }
            @Override public void onShakeScreenAngleChanged(boolean isLandscape) { }
        });
        // Clearing drops anything reported while registering, so only the two taps are counted.
        heard.clear();

        launcher.binding.dockBar.getCardBtn().performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        launcher.binding.dockBar.getCardBtn().performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The first tap hides the column and reports false; the second shows it and reports true.
        assertEquals(List.of(false, true), heard);
        // The static getMapInfo() returns the string that the registered client's getMapInfo()
        // supplies.
        assertEquals("{\"zoom\":15}", AidlService.getMapInfo());
    }
}
