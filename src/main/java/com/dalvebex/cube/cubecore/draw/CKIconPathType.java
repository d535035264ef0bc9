/*
 * Declares the nine built-in icon kinds as plain enum constants with no fields.
 */
package com.dalvebex.cube.cubecore.draw;

/** The built-in icons, by the number the layout hands over. */
public enum CKIconPathType {
    kSuccess,
    kSuccessNoCircle,
    kInfo,
    kWarn,
    kWaiting,
    kCancel,
    kDownload,
    kSearch,
    kClear
}
