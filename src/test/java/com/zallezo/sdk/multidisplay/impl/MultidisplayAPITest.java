/*
 * Tests MultidisplayAPI against the multidisplay module of CoreService, with the API inited
 * through PlatformReady at the start of each test. The first test registers two window components
 * on WindowImpl and has the service send window operations under the API's app id: one names a
 * presentation and should reach only it, the other names none and should reach both. The second
 * puts a recording module in front of the real one to catch the message SettingImpl sends for a
 * brightness change, then decodes its params with ProtobufProxy. After each test the app-list
 * manager is told the API is no longer ready.
 */
package com.zallezo.sdk.multidisplay.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.MultidisplayModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.multidisplay.bean.SettingsBean;
import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.localfunction.AppManager;
import com.zallezo.sdk.multidisplay.setting.SettingImpl;
import com.zallezo.sdk.multidisplay.window.WindowImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * MultidisplayAPI with the multi-display service: once ready, the app has registered for window
 * operations, and the service's operations reach the presentation they name.
 */
@RunWith(RobolectricTestRunner.class)
public class MultidisplayAPITest {

    @After
    public void serviceGone() {
        // the app-list manager serves the screens itself again for the tests after this one
        AppManager.INSTANCE.onAPIReady(false);
    }

    /**
     * Builds a window operation with a command and a target presentation id; null means no target.
     */
    private static WindowOptBean opt(String cmd, String presentation) {
        WindowOptBean opt = new WindowOptBean();
        opt.setOperateCmd(cmd);
        opt.setToPresentationId(presentation);
        return opt;
    }

    @Test
    public void windowOperationsReachTheirPresentationAndThemeChangesReachAll() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(MultidisplayAPI.get()));
        List<String> lyric = new ArrayList<>();
        List<String> video = new ArrayList<>();
        // Each listener records only the operation's command; the other callbacks are left null.
        WindowImpl.getInstance().registerComponent("lyric", m -> lyric.add(m.getOperateCmd()), null, null, null);
        WindowImpl.getInstance().registerComponent("video", m -> video.add(m.getOperateCmd()), null, null, null);
        MultidisplayModule service = CoreService.get().module("multidisplay");

        String appId = MultidisplayAPI.get().getAppId();
        // The hide names only the lyric component, so the video list must not get it.
        assertTrue("the app did not register for window operations", service.sendWindowOpt(appId, opt("window:hide", "lyric")));
        // With no presentation id the theme change is expected at both components.
        service.sendWindowOpt(appId, opt("window:theme:change", null));

        // The lyric component gets both commands, in the order they were sent.
        assertEquals(List.of("window:hide", "window:theme:change"), lyric);
        assertEquals(List.of("window:theme:change"), video);
    }

    /** A device's new brightness goes to the service with the device it is for. */
    @Test
    public void aDeviceBrightnessSetCarriesTheNewBrightness() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(MultidisplayAPI.get()));
        CoreService.Module service = CoreService.get().module("multidisplay");
        List<ZallezoPlatformMessage> sent = new ArrayList<>();
        // Records each message sent to the module, then hands it to the real module so the call
        // still completes.
        CoreService.get().register("multidisplay", (message, binder) -> {
            sent.add(message);
            return service.call(message, binder);
        });
        try {
            SettingImpl.getInstance().setDeviceBrightness(2, 80);
        } finally {
            // Puts the real module back even if the set fails.
            CoreService.get().register("multidisplay", service);
        }

        // Decodes the params of the first message sent as a SettingsBean.
        SettingsBean bean = ProtobufProxy.create(SettingsBean.class).decode(sent.get(0).mMethodParam);
        assertEquals(2, bean.getDeviceId());
        assertEquals(80, bean.getDeviceBrightness());
    }
}
