/*
 * One-method callback that receives the found logs as a single ArrayList.
 */
package com.alipay.mobile.antcube.falcon;

import java.util.ArrayList;

/** Hears the exposure logs of the nodes found on screen. */
public interface NodeExploreCallback {
    void onResult(ArrayList<FalconExploreLog> logs);
}
