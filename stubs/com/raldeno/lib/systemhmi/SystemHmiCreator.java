package com.raldeno.lib.systemhmi;

import android.util.Log;

/**
 * Stand-in for the vendor's system HMI library (com.raldeno.lib.systemhmi), the channel through
 * which Android tells the QNX side of the head unit about its state. There is no QNX side here:
 * each JSON message set is logged and kept as the last one sent.
 */
public final class SystemHmiCreator {
    private static final String TAG = "SystemHmiCreator";
    private static final SystemHmiCreator INSTANCE = new SystemHmiCreator();

    private volatile String lastMessage;

    public static SystemHmiCreator create() {
        return INSTANCE;
    }

    /**
     * Sends one JSON message ({"domain", "id", "payload"}) to the QNX side.
     */
    public void set(String json) {
        Log.i(TAG, "set " + json);
        lastMessage = json;
    }

    public String getLastMessage() {
        return lastMessage;
    }
}
