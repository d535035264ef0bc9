/*
 * Stand-in for the app market's download/update task record (com.raldeno.market.update), a
 * partner app's SDK that is not served. Holds the fields the launcher reads.
 */
package com.raldeno.market.update;

public class AppTaskInfo {
    public String id;
    public String packageName;
    public String appName;
    public String appIcon;
    public String expand;
    public int state;
    public boolean isForcedUpdate;
    /** Bytes downloaded so far and the download's full size. */
    public long soFar;
    public long total;

    public AppTaskInfo(String id, String packageName, String appName, String appIcon, String expand, int state) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.appIcon = appIcon;
        this.expand = expand;
        this.state = state;
    }

    public String getId() { return id; }
    public String getPackageName() { return packageName; }
    public String getAppName() { return appName; }
    public String getAppIcon() { return appIcon; }
    public String getExpand() { return expand; }
    public int getState() { return state; }
    public boolean isForcedUpdate() { return isForcedUpdate; }
    public long getSoFar() { return soFar; }
    public long getTotal() { return total; }

    @Override
    public String toString() {
        return "AppTaskInfo(" + packageName + ", state=" + state + ")";
    }
}
