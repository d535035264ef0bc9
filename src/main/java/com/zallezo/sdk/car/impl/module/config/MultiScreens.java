/*
 * Protobuf-annotated wrapper around a list of MultiScreen entries, with a result code and a
 * hasData flag, shaped like BtLogicConfigs.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
public class MultiScreens {
    private boolean hasData;
    private int code;
    private List<MultiScreen> infos;

    public MultiScreens() {
    }
    /**
     * Unboxes its Boolean argument, so passing null throws a NullPointerException.
     */
    public MultiScreens(Boolean hasData) {
        this.hasData = hasData;
    }

    public int getCode() {
        return code;
    }

    public List<MultiScreen> getInfos() {
        return infos;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setInfos(List<MultiScreen> infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        // Logs under the label LogicS, which BtLogicConfigs also uses; the infos list prints
        // through each entry's toString, or as null if it was never set.
        return "LogicS{" +
                "hasData=" + hasData +
                ", code=" + code +
                ", infos=" + infos +
                '}';
    }
}
