/*
 * Carries a target package name and an operation string as a mutable pair; the empty constructor
 * leaves both null until the setters fill them, while the two-argument one sets both at once.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class OperationEvent {

    String toPkg;
    String operation;
    public OperationEvent() {

    }

    public OperationEvent(String toPkg, String operation) {
        this.toPkg = toPkg;
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }

    public String getToPkg() {
        return toPkg;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setToPkg(String toPkg) {
        this.toPkg = toPkg;
    }
}
