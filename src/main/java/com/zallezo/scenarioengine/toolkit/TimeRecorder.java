/*
 * Holds one shared, thread-safe map from string keys to long values.
 */
package com.zallezo.scenarioengine.toolkit;

import java.util.concurrent.ConcurrentHashMap;

public class TimeRecorder {

    public static final ConcurrentHashMap<String, Long> timeRecords = new ConcurrentHashMap<String, Long>();

}
