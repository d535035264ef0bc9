/*
 * Plain mutable record of one commuter route: an id defaulting to 0, a nickname, start and
 * destination names, and a checked flag set by the code that displays it.
 */
package com.zallezo.autopilot.sr.bean;

import java.util.Objects;

public class SRMiniCommuterRouteBean {
    public Long mrid = 0L;
    public String routeNickName;
    public String startName;
    public String destName;
    public boolean isChecked;

    /**
     * Equality and hashCode use mrid and the three names but not isChecked, so a checked bean
     * equals an unchecked bean with the same data.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SRMiniCommuterRouteBean that = (SRMiniCommuterRouteBean) o;
        return 
                Objects.equals(mrid, that.mrid)
                && Objects.equals(routeNickName, that.routeNickName)
                && Objects.equals(startName, that.startName)
                && Objects.equals(destName, that.destName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mrid, routeNickName, startName, destName);
    }

    @Override
    public String toString() {
        return "SRMiniCommuterRouteBean{" +
                "mrid=" + mrid +
                ", routeNickName='" + routeNickName + '\'' +
                ", startName='" + startName + '\'' +
                ", destName='" + destName + '\'' +
                ", isChecked=" + isChecked +
                '}';
    }
}
