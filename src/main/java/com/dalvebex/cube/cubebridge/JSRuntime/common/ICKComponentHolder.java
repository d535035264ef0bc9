/*
 * Contract that creates a component for a given context and node id, lists its method names and
 * returns an Invoker for a method name.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

import android.content.Context;

import com.dalvebex.cube.platform.component.ICKComponentProtocol;

public interface ICKComponentHolder {
    String className();

    ICKComponentProtocol createComponent(Context context, int nodeId);

    Invoker getMethodInvoker(String method);

    String[] getMethods();

    boolean isWrapSize();
}
