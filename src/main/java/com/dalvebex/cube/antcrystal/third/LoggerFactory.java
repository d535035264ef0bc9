/*
 * Hands out one shared MonitorLogger, created when the class loads.
 */
package com.dalvebex.cube.antcrystal.third;

import android.util.Log;

import java.util.Map;

/** The host framework's loggers; the monitor logger writes its business reports to logcat. */
public class LoggerFactory {
    private static final MonitorLogger sMonitorLogger = new MonitorLogger();

    public static MonitorLogger getMonitorLogger() {
        return sMonitorLogger;
    }

    public static class MonitorLogger {
        /**
         * All four values, the params map included, are joined into one info line, and nothing is
         * sent anywhere else.
         */
        public void mtBizReport(String bizName, String subName, String failCode, Map<String, String> params) {
            Log.i("MonitorLogger", "mtBizReport " + bizName + " " + subName + " " + failCode + " " + params);
        }
    }
}
