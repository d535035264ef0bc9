/*
 * Robolectric tests of the JS bridge. They check that CKModuleFactoryImpl looks up and invokes
 * module methods, that CKModuleManager passes a JS number to an int parameter, and that
 * SimpleJSCallback reports success. They also check that CKStorageHandler answers its listener
 * asynchronously, and that CKParams goes through its own fastjson writer. The nested Recorder and
 * Waiter capture what callbacks deliver, so the tests can assert on it afterwards.
 */
package com.dalvebex.cube.cubebridge.JSRuntime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModuleFactoryImpl;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKParams;
import com.dalvebex.cube.cubebridge.JSRuntime.common.Invoker;
import com.dalvebex.cube.cubebridge.JSRuntime.handler.CKStorageHandler;
import com.dalvebex.cube.cubebridge.JSRuntime.module.CKLocaleModule;
import com.dalvebex.cube.cubebridge.JSRuntime.module.CKTimerModule;
import com.dalvebex.cube.cubecore.api.CKFalconInstance;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.cubecore.api.SimpleJSCallback;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.handler.ICKStorageHandler;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page's JS calls into the engine's native modules and its storage. */
@RunWith(RobolectricTestRunner.class)
public class JsModuleCallTest {

    @Before
    public void setUp() {
        // Set before every test, so code that reaches for the application context through
        // ContextHolder finds the Robolectric application.
        ContextHolder.initApplicationContext(RuntimeEnvironment.getApplication());
    }

    /** The module factory finds the @JsMethod methods by name and the call answers the JS callback. */
    @Test
    public void aJsCallReachesTheModuleMethodAndAnswersTheCallback() throws Exception {
        // Only getLanguage and getLanguages are listed here, which is why the lookup for
        // setLanguage below is expected to return null.
        CKModuleFactoryImpl<CKModule> factory = new CKModuleFactoryImpl<>(CKLocaleModule.class.getName(), null,
                new String[]{"getLanguage", "getLanguages"});
        CKModule module = factory.buildInstance();
        assertTrue(module instanceof CKLocaleModule);
        Invoker invoker = factory.getMethodInvoker("getLanguage");
        assertNotNull(invoker);
        assertNull(factory.getMethodInvoker("setLanguage"));

        Recorder callback = new Recorder();
        // The module method answers through the callback rather than a return value, so the
        // Recorder holds what it was given.
        invoker.invoke(module, callback);
        assertEquals("us-en", callback.value);
    }

    /** A JS number arrives as a Double and still reaches the method's int parameter. */
    @Test
    public void aJsNumberReachesAnIntParameter() {
        CKModuleManager modules = CKModuleManager.getIstance();
        // The timer module is registered by class name with setTimeout as its only listed method.
        modules.registerModule("timer", CKTimerModule.class.getName(), null, new String[]{"setTimeout"}, true);
        // The Double 100.0 stands where JS passes a number, and the call is expected to return
        // "7", the first argument.
        assertEquals("7", modules.invokeModuleMethod("page", "timer", "setTimeout", Arrays.<Object>asList("7", 100.0)));
    }

    /** A widget method that answers with a string still hands its caller a succeeded result. */
    @Test
    public void aWidgetMethodAnsweringWithAStringReportsSuccess() {
        AtomicReference<CKFalconInstance.WidgetMethodResult> result = new AtomicReference<>();
        // The consumer stores the WidgetMethodResult that the callback builds from the plain
        // string it is handed.
        new SimpleJSCallback("1", result::set).invoke("us-en");
        assertEquals(CKFalconInstance.WidgetMethodResult.RESULT_CODE_SUCCEED, result.get().resultCode);
    }

    /** setItem then getItem gives the value back; an empty key fails at once. */
    @Test
    public void storageKeepsAnItemAndRefusesAnEmptyKey() throws Exception {
        CKStorageHandler storage = new CKStorageHandler();
        Waiter set = new Waiter();
        storage.setItem("card", "weather", set);
        // Waiting here lets the write finish before getItem runs, so the read sees the stored
        // value.
        set.await();
        Waiter get = new Waiter();
        storage.getItem("card", get);
        get.await();
        assertEquals("weather", get.data.get());

        Waiter bad = new Waiter();
        // No await follows, so the error code must already be set when getItem returns.
        storage.getItem("", bad);
        assertEquals("invalid_param", bad.error.get());
    }

    /** The params written for the JS runtime carry the log level and V8 flag that were set. */
    @Test
    public void theWrittenParamsCarryTheLogLevelAndV8FlagThatWereSet() {
        SerializeConfig config = new SerializeConfig();
        // CKParamsWriter is registered only in this SerializeConfig, so only this toJSONString
        // call goes through it.
        config.put(CKParams.class, new CKParams.CKParamsWriter());
        CKParams params = new CKParams();
        params.setLogLevel("error");
        params.setNeedInitV8(false);
        JSONObject written = JSON.parseObject(JSON.toJSONString(params, config));
        assertEquals("error", written.getString("logLevel"));
        // The false flag is written so that it reads back as the string "0".
        assertEquals("0", written.getString("needInitV8"));
    }

    /**
     * Keeps the last value passed to either invoke method, and always reports callback id "1".
     */
    private static class Recorder implements JSCallback {
        Object value;

        @Override
        public String getCallbackId() {
            return "1";
        }

        @Override
        public void invoke(Object value) {
            this.value = value;
        }

        @Override
        public void invokeAndKeepAlive(Object value, boolean keepAlive) {
            this.value = value;
        }
    }

    /**
     * A one-shot latch that either outcome counts down. Its results sit in AtomicReferences
     * because the storage listener may be called on another thread.
     */
    private static class Waiter implements ICKStorageHandler.ICKOnStorageListener {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Object> data = new AtomicReference<>();
        final AtomicReference<String> error = new AtomicReference<>();

        @Override
        public void onSuccess(String key, Object value) {
            data.set(value);
            done.countDown();
        }

        @Override
        public void onFail(String key, String errorCode, Exception exception) {
            error.set(errorCode);
            done.countDown();
        }

        void await() throws InterruptedException {
            // Fails the test if neither onSuccess nor onFail arrives within five seconds.
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
    }
}
