package com.dalvebex.cube.cubedebug;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.platform.handler.ICKJsApiHandler;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The debug kit's default engine config, answering a page's JS API calls through the current activity. */
@RunWith(RobolectricTestRunner.class)
public class CubeDebugTest {

    /** An activity that answers each synchronous call with the method's name. */
    public static class AnsweringActivity extends Activity implements CoreModuleAdapter {
        @Override
        public void call(String methodName, Map<String, Object> params) {
        }

        @Override
        public JSONObject callSync(String methodName, Map<String, Object> params) {
            return new JSONObject().fluentPut("answer", methodName);
        }

        @Override
        public void navigateToPage(String pageUrl) {
        }
    }

    /** A synchronous JS API call gives the page what the current activity answered. */
    @Test
    public void aSyncCallGivesThePageTheActivitysAnswer() {
        CBBridgeSdkManager.getInstance().init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(AnsweringActivity.class).setup();

        ICKJsApiHandler.JsApiResult result = CubeDebug.getDeFaultInitConfig().build().getEnvInitConfig().jsApiHandler
                .callJsApiSync("cb", "page", new ICKJsApiHandler.JsApiContext("ping", new HashMap<>(), null));

        assertEquals("ping", result.getResult().getString("answer"));
    }
}
