/*
 * Runnable that passes its three captured values to ZallezoMediaIntentService.initMediaCenter when
 * run and keeps no other state. Which thread runs it is decided by whoever posts it, and when the
 * latch is counted down is decided by initMediaCenter.
 */
package com.zallezo.sdk.mediacenter.staterecover;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

/**
 * Posted to the main thread by onHandleIntent: inits the media center and then handles the
 * intent's operation, counting the latch down when done.
 */
final class InitMediaCenterTask implements Runnable {
    final ZallezoMediaIntentService service;
    final Intent intent;
    final CountDownLatch countDownLatch;

    InitMediaCenterTask(ZallezoMediaIntentService service, Intent intent, CountDownLatch countDownLatch) {
        this.service = service;
        this.intent = intent;
        this.countDownLatch = countDownLatch;
    }

    @Override
    public final void run() {
        ZallezoMediaIntentService.initMediaCenter(this.service, this.intent, this.countDownLatch);
    }
}
