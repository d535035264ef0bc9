/*
 * Stand-in for the app market SDK's task manager callback type (com.raldeno.market.update).
 */
package com.raldeno.market.update;

public class MarketTaskManager {
    public interface OnInitCallback {
        void onInit(boolean isReady);
    }
}
