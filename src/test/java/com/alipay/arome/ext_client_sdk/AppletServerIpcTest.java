/*
 * The test inits the client SDK with a bundle of host ids and waits for the init result. It then
 * registers a business callback for one push type, waits until the server host reports that type
 * as registered, pushes a JSON content string and waits for it to arrive. Each step crosses an
 * asynchronous boundary, so every wait polls its condition instead of asserting at once.
 */
package com.alipay.arome.ext_client_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.alipay.arome.ext.server.AromeExtServerHost;
import com.alipay.arome.ext_client_api.callback.BizCallback;
import com.alipay.arome.ext_client_api.callback.InitCallback;
import com.alipay.arome.ext_client_api.callback.MessageRecevier;
import com.alipay.arome.ext_client_api.data.InitBundle;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The applet client SDK binds the applet server (its stand-in here), inits with the host's ids and
 * then receives the business content the server pushes for the types it registered.
 */
@RunWith(RobolectricTestRunner.class)
public class AppletServerIpcTest {

    /**
     * Polls for up to 10 seconds, idling the main looper and sleeping 10 ms each turn so that
     * posted callbacks get to run; the final assertTrue fails the test if the condition never
     * held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void initThenPushedContentReachesTheRegisteredCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The callback sets the value and the polling loop reads it, so the AtomicReference makes
        // the value set in the callback visible to the loop.
        final AtomicReference<Integer> initCode = new AtomicReference<>();
        InitCallback initCallback = new InitCallback() {
            @Override
            public void onInitResult(int code, String message) {
                initCode.set(code);
            }
        };
        // The receiver ignores messages and offers an empty JSON object as its payload.
        MessageRecevier receiver = new MessageRecevier() {
            @Override
            public void onMessage(int code, String message) {
            }

            @Override
            public JSONObject getPayload() {
                return new JSONObject();
            }
        };
        AromeExtSdkImpl.init(app, new InitBundle("host-app", 4806052L, "device-1"), initCallback, receiver);
        await(() -> initCode.get() != null);
        // Init must report code 0, and the server host must have received the device id from the
        // bundle.
        assertEquals(0, (int) initCode.get());
        assertEquals("device-1", AromeExtServerHost.get().lastInit.deviceId);

        final AtomicReference<String> pushed = new AtomicReference<>();
        AromeExtSdkImpl.registerBizCallback("WIDGET-CONTENT-PUSH", new BizCallback() {
            @Override
            public void onBizResult(int code, String message) {
                pushed.set(code + ":" + message);
            }
        });
        // Registration reaches the server asynchronously, so a push made before this wait would
        // race the registration.
        await(() -> AromeExtServerHost.get().isRegistered("WIDGET-CONTENT-PUSH"));
        String content = "{\"bizContent\":\"{}\",\"widgetInfoList\":[{\"widgetId\":42,\"widgetType\":\"NATIVE\"}]}";
        // The test requires push to return a value above zero before it waits for delivery.
        assertTrue(AromeExtServerHost.get().push("WIDGET-CONTENT-PUSH", content) > 0);
        await(() -> pushed.get() != null);
        // The callback gets code 0 and the pushed content string unchanged, character for
        // character.
        assertEquals("0:" + content, pushed.get());
    }
}
