/*
 * Immutable pair of a card config and the callback meant to receive the loaded card.
 */
package com.dalvebex.cube.antcrystal.template;

import com.dalvebex.cube.antcrystal.api.CCardCallback;
import com.dalvebex.cube.antcrystal.api.CubeCardConfig;

/** One card asked of the template loader: its config and the callback that gets the card. */
public class CrystalQueryInfo {

    public final CubeCardConfig config;
    public final CCardCallback callback;

    public CrystalQueryInfo(CubeCardConfig config, CCardCallback callback) {
        this.config = config;
        this.callback = callback;
    }
}
