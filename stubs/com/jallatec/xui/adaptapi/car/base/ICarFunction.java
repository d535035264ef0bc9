/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi.car.base;

import com.jallatec.xui.adaptapi.FunctionStatus;

/** Vehicle functions: int or float values per function id and zone, with watchers. */
public interface ICarFunction {
    int getFunctionValue(int function);

    int getFunctionValue(int function, int zone);

    int setFunctionValue(int function, int value);

    int setFunctionValue(int function, int zone, int value);

    float getCustomizeFunctionValue(int function, int zone);

    int setCustomizeFunctionValue(int function, int zone, float value);

    FunctionStatus isFunctionSupported(int function);

    FunctionStatus isFunctionSupported(int function, int zone);

    void registerFunctionValueWatcher(int function, IFunctionValueWatcher watcher);

    void registerFunctionValueWatcher(int[] functions, IFunctionValueWatcher watcher);

    void unregisterFunctionValueWatcher(IFunctionValueWatcher watcher);

    interface IFunctionValueWatcher {
        void onCustomizeFunctionValueChanged(int function, int zone, float value);

        void onFunctionChanged(int function);

        void onFunctionValueChanged(int function, int zone, int value);

        void onSupportedFunctionStatusChanged(int function, int zone, FunctionStatus status);

        void onSupportedFunctionValueChanged(int function, int[] values);
    }
}
