/*
 * Holds one timing record: the app and page instance ids, the time cost, a timestamp, and an
 * optional context map. The getters return the time values as whole-number longs.
 */
package com.dalvebex.cube.platform.common;

import android.os.SystemClock;

import java.util.Map;

public class CKPerformance {
    private String appInstanceId;
    private String pageInstanceId;
    private double timeCost;
    private double lastTimeMillion;
    private Map context;

    public CKPerformance() {
    }

    public CKPerformance(String appInstanceId, String instanceId, double timeCost, double lastTimeMillion) {
        this.appInstanceId = appInstanceId;
        this.pageInstanceId = instanceId;
        this.timeCost = timeCost;
        this.lastTimeMillion = lastTimeMillion;
    }

    public CKPerformance(String appInstanceId, String instanceId, double timeCost, double lastTimeMillion,
                         Map context) {
        this.appInstanceId = appInstanceId;
        this.pageInstanceId = instanceId;
        this.timeCost = timeCost;
        this.lastTimeMillion = lastTimeMillion;
        this.context = context;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public Map getContext() {
        return context;
    }

    public long getLastTimeMillion() {
        // Moves a wall-clock timestamp onto the elapsedRealtime timebase by subtracting its age
        // from elapsedRealtime. For example, a stamp 1000 ms before now gives elapsedRealtime
        // minus 1000. The result changes if the wall clock is adjusted.
        return (long) (lastTimeMillion + SystemClock.elapsedRealtime() - System.currentTimeMillis());
    }

    public String getPageInstanceId() {
        return pageInstanceId;
    }

    public long getTimeCost() {
        // The fraction is cut off, not rounded. For example, 12.9 ms gives 12.
        return (long) timeCost;
    }

    @Override
    public String toString() {
        // Uses the getters, so the text shows the truncated cost and the timestamp already moved
        // onto the elapsedRealtime timebase.
        return "appInstanceId : " + appInstanceId
                + " pageInstanceId : " + pageInstanceId
                + " timeCost : " + getTimeCost() + "ms"
                + " lastTimeMillion : " + getLastTimeMillion();
    }
}
