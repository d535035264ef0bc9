/*
 * A one-method contract for controls whose focus can be set from code.
 */
package com.dalvebex.cube.platform.component;

public interface ICKFormControlProtocol {
    void simulateFocus();
}
