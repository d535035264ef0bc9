/*
 * Mutable holder with one public int. The no-argument constructor leaves it at 0, and the other
 * constructor sets it.
 */
package com.zallezo.sdk.vr.bean;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * One int of a list, wrapped so the list can travel as protobuf.
 */
@ProtobufClass
public class MyInt {
    public int value;

    public MyInt() {
    }

    public MyInt(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "MyInt{value=" + value + "}";
    }
}
