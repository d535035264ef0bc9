/*
 * Checks Logger's call forms against the platform log, read back through ShadowLog by tag. The
 * two-argument d, w and e take the message first and the tag second. The three-argument e takes
 * tag, message and throwable. Each call must log once, at its own level.
 */
package com.zallezo.common.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.util.Log;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest {

    /** The short forms the app calls (message first, tag last) reach logcat at their level. */
    @Test
    public void shortFormsLogAtTheirLevel() {
        Logger.d("onBind", "AidlService");
        Logger.w("isExpand:true", "AidlService");
        Logger.e("listener is null", "AidlService");
        IllegalStateException failure = new IllegalStateException("boom");
        // the throwable form takes the tag first
        Logger.e("AidlService", "register Exception", failure);

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("AidlService");
        // Four calls under one tag give four entries in call order, so a form that logs twice, or
        // under another tag, changes the count.
        assertEquals(4, logs.size());
        assertEquals(Log.DEBUG, logs.get(0).type);
        assertEquals("onBind", logs.get(0).msg);
        assertEquals(Log.WARN, logs.get(1).type);
        assertEquals(Log.ERROR, logs.get(2).type);
        assertEquals("register Exception", logs.get(3).msg);
        // assertSame checks that the throwable object itself is passed on, not a copy or only its
        // message.
        assertSame(failure, logs.get(3).throwable);
    }
}
