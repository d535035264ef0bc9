/*
 * Stand-in for the app market's update description (com.raldeno.market.update.AppInfo), a
 * partner app's SDK that is not served.
 */
package com.raldeno.market.update;

public class AppInfo {
    public final String packageName;

    public AppInfo(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "AppInfo(" + packageName + ")";
    }
}
