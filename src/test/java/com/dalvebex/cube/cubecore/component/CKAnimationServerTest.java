package com.dalvebex.cube.cubecore.component;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Animators built from the engine's animation entries. The engine's native calls do nothing here
 * (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
public class CKAnimationServerTest {

    /** The last entry of a delayed group with backwards fill shows its start value before it runs. */
    @Test
    public void backwardsFillShowsTheStartValueBeforeTheAnimation() {
        View view = new View(RuntimeEnvironment.getApplication());
        JSONObject config = new JSONObject().fluentPut("groupStep", "0").fluentPut("duration", "1").fluentPut("delay", "0");
        JSONObject animation = new JSONObject().fluentPut("startTime", "0").fluentPut("config", new JSONObject()
                .fluentPut("type", CKAnimationServer.ANIMATION_TYPE_ALPHA)
                .fluentPut("data", new JSONObject().fluentPut("config", config).fluentPut("alphaFrom", 0.2f).fluentPut("alphaTo", 0.8f)));

        CKAnimationServer.parseAnimation(animation, view, CKAnimationServer.ANIMATION_FILL_MODE_BACKWARDS, 0.5, 0.5, null,
                CKAnimationServer.ANIMATION_STYLE_GROUP, true);

        assertEquals(0.2f, view.getAlpha(), 0.001f);
    }
}
