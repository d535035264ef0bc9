/*
 * Adds no fields or behaviour to CKWidgetInfo; the constructor only forwards the tag and the class
 * name.
 */
package com.dalvebex.cube.cubebridge.api.engine;

import com.dalvebex.cube.cubebridge.api.CKWidgetInfo;

/** The registration entry of the engine's container view. */
public class CKContainerViewInfo extends CKWidgetInfo {

    public CKContainerViewInfo(String tag, String className) {
        super(tag, className);
    }
}
