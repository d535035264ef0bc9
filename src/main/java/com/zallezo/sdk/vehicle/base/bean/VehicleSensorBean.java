/*
 * Protobuf bean naming one vehicle function by its id. The no-argument constructor leaves
 * functionId at 0, and the other sets it directly. toString prints only that id.
 */
package com.zallezo.sdk.vehicle.base.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class VehicleSensorBean {
    private int functionId;

    public VehicleSensorBean() {
    }

    public VehicleSensorBean(int functionId) {
        this.functionId = functionId;
    }

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public String toString() {
        return "VehicleSensorBean{" +
                "functionId=" + functionId +
                '}';
    }
}
