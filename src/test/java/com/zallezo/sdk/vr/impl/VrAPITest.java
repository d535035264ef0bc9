/*
 * Checks VrAPI's vision and voice parts against the core service's "vr" module. In that module,
 * hear returns how many hot words matched, scenes lists the registered scenes and spokenTexts
 * records what was played. The hot-word test sets a scene's listener before its words, then speaks
 * a matching and a non-matching phrase. The TTS test compares spokenTexts sizes to show that
 * refused requests never reach the module.
 */
package com.zallezo.sdk.vr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zallezo.coreservice.CoreService;
import com.zallezo.coreservice.VrModule;
import com.zallezo.sdk.base.impl.PlatformReady;
import com.zallezo.sdk.vr.bean.vision.ClickHotWord;
import com.zallezo.sdk.vr.bean.vision.HotWordList;
import com.zallezo.sdk.vr.callback.ITtsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * VrAPI through the core service: hot words a scene registers trigger its listener when spoken;
 * TTS requests are checked before they are sent.
 */
@RunWith(RobolectricTestRunner.class)
public class VrAPITest {

    @Test
    public void aRegisteredHotWordTriggersTheScenesListener() throws Exception {
        assertEquals(Boolean.TRUE, PlatformReady.init(VrAPI.get()));
        List<String> heard = new ArrayList<>();
        // The listener is keyed by scene name, the same name the words are registered under below.
        VrAPI.get().getVisionApi().setHotWordTriggeredListener("scene.test",
                (action, phrase) -> heard.add(action + "/" + phrase));
        VrAPI.get().getVisionApi().registerHotWordsWithScene("scene.test",
                new HotWordList().addHotWord(new ClickHotWord("action_open_card", "open the card")));

        VrModule assistant = CoreService.get().module("vr");
        // hear returns the number of matches: 1 for the registered phrase, 0 for an unknown one,
        // which must not call the listener.
        assertEquals(1, assistant.hear("open the card"));
        assertEquals(0, assistant.hear("something else"));
        assertEquals(List.of("action_open_card/open the card"), heard);

        // unRegisterHotWords takes no scene, and afterwards no scene is left in the module.
        VrAPI.get().getVisionApi().unRegisterHotWords();
        assertTrue(assistant.scenes().isEmpty());
    }

    @Test
    public void ttsOutsideTheAllowedPriorityIsRefusedWithoutReachingTheAssistant() {
        assertEquals(Boolean.TRUE, PlatformReady.init(VrAPI.get()));
        // The stub overrides nothing; the calls below only need a callback object.
        ITtsCallback callback = new ITtsCallback.Stub() {
        };
        VrModule assistant = CoreService.get().module("vr");
        int before = assistant.spokenTexts().size();

        // Priority 7 is refused, returning the failure string instead of a request id.
        assertEquals("执行失败", VrAPI.get().getVoiceApi().playTTS("hello", "req-1", 7, callback));
        // The five-argument form with 3 and 5 is refused the same way.
        assertEquals("执行失败", VrAPI.get().getVoiceApi().playTTS("hello", "req-1", 3, 5, callback));
        // The unchanged size shows that neither refused call reached the module.
        assertEquals(before, assistant.spokenTexts().size());

        // An accepted request returns its own id, and its text is appended at index before.
        assertEquals("req-2", VrAPI.get().getVoiceApi().playTTS("hello", "req-2", 3, callback));
        assertEquals("hello", assistant.spokenTexts().get(before));
    }
}
