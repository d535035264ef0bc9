/*
 * Callback that receives the outcome of a card load, with its type, config and result code.
 */
package com.dalvebex.cube.antcrystal.api;

public interface CCardCallback {
    /** card is null unless code is CubeCardResultSucc. */
    void onLoaded(CubeCard card, CCardType type, CubeCardConfig config, CubeCardResultCode code);
}
