/*
 * Contract for calling one bridged native method: its parameter types, a reflective invoke on a
 * receiver, and its UI-thread flag.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Type;

public interface Invoker {

    Type[] getParameterTypes();

    Object invoke(Object receiver, Object... args) throws InvocationTargetException, IllegalAccessException;

    boolean isRunOnUIThread();
}
