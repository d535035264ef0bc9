/*
 * One-method listener that receives the logs in a HashMap rather than a list.
 */
package com.alipay.mobile.antcube.falcon;

import java.util.HashMap;

/** Hears the exposure logs of the nodes a query found, by the keys the query used. */
public interface NodeExploreQueryListener {
    void onQueryFinish(HashMap<String, FalconExploreLog> logs);
}
