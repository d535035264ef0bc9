/*
 * Holds a fill or stroke style as a tagged union: type tells which one of the five value fields is
 * in use. Each constructor sets type and that one field, leaving the rest at their defaults, black
 * for color and null for the others. deepCopy copies only the active variant.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Color;

class CKCanvasPaintStyle {
    public enum StyleType {
        COLOR,
        LINEARGRADIENT,
        RADIALGRADIENT,
        IMAGE_PATTERN,
        CANVAS_PATTERN
    }

    /**
     * Selects which of the fields below is meaningful.
     */
    public StyleType type;
    /**
     * Read only when type is COLOR.
     */
    public int color = Color.BLACK;
    public CKCanvasLinearGradientRaw linearGradient = null;
    public CKCanvasRadialGradientRaw radialGradient = null;
    public CKCanvasImagePatternRaw imagePatternRaw = null;
    public CKCanvasCanvasPatternRaw canvasPatternRaw = null;

    public CKCanvasPaintStyle(int color) {
        type = StyleType.COLOR;
        this.color = color;
    }

    public CKCanvasPaintStyle(CKCanvasLinearGradientRaw linearGradient) {
        type = StyleType.LINEARGRADIENT;
        this.linearGradient = linearGradient;
    }

    public CKCanvasPaintStyle(CKCanvasRadialGradientRaw radialGradient) {
        type = StyleType.RADIALGRADIENT;
        this.radialGradient = radialGradient;
    }
    public CKCanvasPaintStyle(CKCanvasImagePatternRaw imagePatternRaw) {
        type = StyleType.IMAGE_PATTERN;
        this.imagePatternRaw = imagePatternRaw;
    }
    public CKCanvasPaintStyle(CKCanvasCanvasPatternRaw canvasPatternRaw) {
        type = StyleType.CANVAS_PATTERN;
        this.canvasPatternRaw = canvasPatternRaw;
    }

    /**
     * Each variant is copied through its own deepCopy, so gradient stop lists are duplicated,
     * while image patterns still share their image.
     */
    public CKCanvasPaintStyle deepCopy() {
        switch (type) {
            case COLOR: {
                CKCanvasPaintStyle ret = new CKCanvasPaintStyle(
                        this.color
                );
                return ret;
            }

            case LINEARGRADIENT: {
                // The field matching type must be set; a null here would throw
                // NullPointerException.
                CKCanvasLinearGradientRaw linearGradientRaw = this.linearGradient.deepCopy();
                return new CKCanvasPaintStyle(linearGradientRaw);
            }

            case RADIALGRADIENT: {
                CKCanvasRadialGradientRaw radialGradientRaw = this.radialGradient.deepCopy();
                return new CKCanvasPaintStyle(radialGradientRaw);
            }

            case IMAGE_PATTERN: {
                CKCanvasImagePatternRaw imagePatternRaw = this.imagePatternRaw.deepCopy();
                return new CKCanvasPaintStyle(imagePatternRaw);
            }
            case CANVAS_PATTERN: {
                CKCanvasCanvasPatternRaw canvasPatternRaw = this.canvasPatternRaw.deepCopy();
                return new CKCanvasPaintStyle(canvasPatternRaw);
            }
            default: {
                // Reached only by a StyleType value not listed above; it yields color 0, fully
                // transparent.
                return new CKCanvasPaintStyle(0);
            }
        }
    }
}
