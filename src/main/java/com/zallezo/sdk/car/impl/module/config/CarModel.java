/*
 * Protobuf-annotated holder for a list of car-mode strings and a hasData flag. The list object is
 * final, only its contents change, and setList, getList and toString all lock on it.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.ArrayList;
import java.util.List;

@ProtobufClass
public class CarModel {
    private boolean hasData;
    private final List<String> list = new ArrayList<>();

    public CarModel() {
    }

    public CarModel(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * The lock is released as soon as the reference is returned, and the caller receives the live
     * list rather than a copy.
     */
    public List<String> getList() {
        synchronized (list) {
            return list;
        }
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    /**
     * The list is cleared before copying, so passing the list from getList() leaves it empty, and
     * a null argument throws from addAll after the clear.
     */
    public void setList(List<String> alist) {
        synchronized (list) {
            list.clear();
            list.addAll(alist);
        }
    }

    @Override
    public String toString() {
        StringBuilder models = new StringBuilder("{");
        synchronized (list) {
            for (String mode : list) {
                models.append(mode).append(" ");
            }
        }
        models.append("}");
        return "CarModels{" +
                "hasData=" + hasData +
                ", list=" + models +
                '}';
    }
}
