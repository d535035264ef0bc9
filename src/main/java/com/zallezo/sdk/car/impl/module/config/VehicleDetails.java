/*
 * Protobuf-annotated holder for a list of VehicleDetail records and a hasData flag; the list
 * object is final and only its contents are replaced.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.ArrayList;
import java.util.List;

@ProtobufClass
public class VehicleDetails {
    private boolean hasData;
    private final List<VehicleDetail> list = new ArrayList<>();

    public VehicleDetails() {
    }
    public VehicleDetails(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * Returns the live list, so any edits the caller makes change this object.
     */
    public List<VehicleDetail> getList() {
        return list;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * Clears first, so passing the list from getList() empties it, and a null argument throws from
     * addAll after the clear.
     */
    public void setList(List<VehicleDetail> alist) {
        list.clear();
        list.addAll(alist);
    }

    @Override
    public String toString() {
        return "VehicleDetails{" +
                "hasData=" + hasData +
                ", list=" + list +
                '}';
    }
}
