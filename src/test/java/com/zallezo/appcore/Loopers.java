/*
 * Lets tests wait for a condition while Robolectric's paused main looper runs on a virtual clock.
 * runUntil alternates between blocking for work posted from other threads and advancing the clock
 * one frame. Timed main-thread tasks therefore fire without real waiting. The long poll and the
 * idle check turn a condition that never comes into an assertion failure.
 */
package com.zallezo.appcore;

import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app model's tests step the main looper's clock; they wait for events, not for time. */
public final class Loopers {
    private static final long FRAME_MS = 100;
    /** Only so that a broken job fails instead of hanging: the work waited for takes milliseconds. */
    private static final long NOTHING_CAME_MS = 60_000;

    private Loopers() {
    }

    /**
     * Runs the main looper until done, a frame of its clock a round. Unless one of its own tasks is
     * due within that frame, a round first waits for the next task that the app's other threads
     * (Dispatchers.IO, the SDK's executors) post to it.
     */
    public static void runUntil(BooleanSupplier done) {
        ShadowPausedLooper main = Shadow.extract(Looper.getMainLooper());
        // Runs whatever is already due before the first check, so a condition that already holds
        // returns without advancing the clock.
        main.idle();
        while (!done.getAsBoolean()) {
            // Zero means no task is scheduled. With uptime at 1000, a task due at 1050 lies within
            // the frame and no poll happens; a task due at 1200, or none at all, makes the round
            // poll first.
            long next = main.getNextScheduledTaskTime().toMillis();
            if (next == 0 || next > SystemClock.uptimeMillis() + FRAME_MS) {
                main.poll(NOTHING_CAME_MS);
                // If poll returned only because its timeout ran out, the looper is still idle and
                // the test fails here with this message.
                assertFalse("nothing more came to the main looper", main.isIdle());
            }
            main.idleFor(Duration.ofMillis(FRAME_MS));
        }
    }
}
