/*
 * Protobuf-annotated wrapper around a list of BtLogicConfig entries, with a result code and a
 * hasData flag.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
public class BtLogicConfigs {
    private boolean hasData;
    private int code;
    /**
     * Stays null until setInfos is called, and the setter stores the caller's list reference by
     * plain assignment.
     */
    private List<BtLogicConfig> infos;

    public BtLogicConfigs() {
    }
    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public BtLogicConfigs(Boolean hasData) {
        this.hasData = hasData;
    }

    public int getCode() {
        return code;
    }

    public List<BtLogicConfig> getInfos() {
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

    public void setInfos(List<BtLogicConfig> infos) {
        this.infos = infos;
    }

    @Override
    public String toString() {
        return "LogicS{" +
                "hasData=" + hasData +
                ", code=" + code +
                ", infos=" + infos +
                '}';
    }
}
