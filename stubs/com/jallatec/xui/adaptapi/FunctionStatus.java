/*
 * Stand-in for the vendor car adapter library (com.jallatec.xui.adaptapi), which is not part of
 * this tree: a plain in-memory version that lets the project's code run on a host without a car.
 */
package com.jallatec.xui.adaptapi;

/** State of a vehicle function as reported by the car adapter. */
public enum FunctionStatus {
    active,
    notavailable,
    await
}
