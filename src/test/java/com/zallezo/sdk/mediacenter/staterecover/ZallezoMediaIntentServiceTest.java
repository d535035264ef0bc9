/*
 * Starts a ZallezoMediaIntentService subclass under Robolectric and feeds it one intent carrying
 * an operation name, its JSON data and a voice request bundle. The intent is handled on a separate
 * thread while the test keeps running the main looper, so any work the service posts there can
 * complete; heard records what reached each handler, in order.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.jallatec.eas.sdk.vr.channel.SemanticData;
import com.zallezo.sdk.base.impl.PlatformReady;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A music app's recovery service, started by the media center with an operation and a voice request. */
@RunWith(RobolectricTestRunner.class)
public class ZallezoMediaIntentServiceTest {

    public static class MusicRecovery extends ZallezoMediaIntentService {
        /**
         * A CopyOnWriteArrayList, because handlers add to it from threads other than the test
         * thread, which reads its size while waiting.
         */
        final List<String> heard = new CopyOnWriteArrayList<>();

        @Override
        public void onSourceSelected(int sourceType, int enterWays) {
            heard.add("source " + sourceType + " from " + enterWays);
        }

        @Override
        public void handleVrChannelData(int channel, SemanticData data) {
            heard.add("voice " + channel + ": " + data.getTitleName());
        }

        @Override
        public void onRecoveryDefault(String data) {
            heard.add("other " + data);
        }
    }

    @Test
    public void theOperationAndTheVoiceRequestAreHandledOnceTheMediaCenterIsUp() throws Exception {
        PlatformReady.app();
        MusicRecovery service = Robolectric.buildService(MusicRecovery.class).create().get();
        Bundle voice = new Bundle();
        // "action" holds JSON whose titleName comes back from data.getTitleName() in
        // handleVrChannelData.
        voice.putString("action", "{\"titleName\":\"Giant Steps\"}");
        // "operation" names the handler and "operationData" holds its JSON: sourceType 3 and from
        // 2 arrive as onSourceSelected(3, 2), recorded as "source 3 from 2".
        Intent intent = new Intent()
                .putExtra("operation", "onSourceSelected")
                .putExtra("operationData", "{\"sourceType\":3,\"from\":2}")
                .putExtra("data", voice);

        // as an IntentService does, on its worker thread
        Thread worker = new Thread(() -> service.onHandleIntent(intent));
        worker.start();
        long end = System.currentTimeMillis() + 5000;
        // Idles the main looper every 10 ms until both entries arrive or 5 seconds pass, so work
        // the service posts to the main thread can run while the worker waits on it.
        while (service.heard.size() < 2 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        worker.join(5000);

        // The operation is handled before the voice request, and the voice data arrives on channel
        // 1.
        assertEquals(List.of("source 3 from 2", "voice 1: Giant Steps"), service.heard);
    }
}
