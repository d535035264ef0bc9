/*
 * Custom fonts come back as a HashMap of CSFont by string key, custom units as a map from string
 * to Float.
 */
package com.dalvebex.cube.cubecore.api;

import com.dalvebex.cube.platform.draw.CSFont;

import java.util.HashMap;
import java.util.Map;

/** An engine that renders template instances: its id, its custom fonts and its custom units. */
public interface ICKEngine {
    String getEngineId();

    HashMap<String, CSFont> getCustomFonts();

    Map<String, Float> getCustomUnitRadio();
}
