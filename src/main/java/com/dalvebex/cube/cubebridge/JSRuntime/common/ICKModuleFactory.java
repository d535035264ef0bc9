/*
 * Builds module instances of type T and maps method names to Invokers.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

public interface ICKModuleFactory<T extends CKModule> {
    T buildInstance();

    Invoker getMethodInvoker(String method);

    String[] getMethods();
}
