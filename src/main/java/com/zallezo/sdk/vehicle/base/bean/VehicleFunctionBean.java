/*
 * Holds one vehicle function request or result for protobuf encoding. It carries a function id
 * with a zone and either an int or a float value, or else a list of function ids; each constructor
 * fills only its own fields and leaves the rest at Java defaults.
 */
package com.zallezo.sdk.vehicle.base.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
public class VehicleFunctionBean {
    private int functionId;
    private int value;
    private int zone;
    private float floatValue;
    /**
     * Set only through its constructor: there is no setter, and toString leaves it out.
     */
    private List<Integer> functionIds;

    public VehicleFunctionBean() {
    }

    public VehicleFunctionBean(List<Integer> functionIds) {
        this.functionIds = functionIds;
    }

    /**
     * The argument order is id, zone, value. The float overload differs only in its third type, so
     * 5 selects this one and 5f selects the float one.
     */
    public VehicleFunctionBean(int functionId, int zone, int value) {
        this.functionId = functionId;
        this.value = value;
        this.zone = zone;
    }

    public VehicleFunctionBean(int functionId, int zone, float floatValue) {
        this.functionId = functionId;
        this.floatValue = floatValue;
        this.zone = zone;
    }


    /**
     * Here zone stays 0, which differs from Constants.INVALID_ZONE, so a zero zone cannot be told
     * apart from "no zone given".
     */
    public VehicleFunctionBean(int functionId, int value) {
        this.functionId = functionId;
        this.value = value;
    }

    public float getFloatValue() {
        return floatValue;
    }

    public int getFunctionId() {
        return functionId;
    }

    public List<Integer> getFunctionIds() {
        return functionIds;
    }

    /**
     * Returns the int held in value; the float result is kept separately in floatValue.
     */
    public int getIntValue() {
        return value;
    }

    public int getZone() {
        return zone;
    }

    public void setFloatValue(float floatValue) {
        this.floatValue = floatValue;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public void setIntValue(int value) {
        this.value = value;
    }

    public void setZone(int zone) {
        this.zone = zone;
    }

    @Override
    public String toString() {
        return "VehicleFunctionBean{" +
                "functionId=" + functionId +
                ", value=" + value +
                ", zone=" + zone +
                ", floatValue=" + floatValue +
                '}';
    }
}
