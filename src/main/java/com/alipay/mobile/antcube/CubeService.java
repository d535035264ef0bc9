/*
 * Keeps one lazily created CubeService object for the process, holding an engine, a lock and an
 * application that callers set and read directly. getInstance builds the object on its first call
 * and returns that same object on every later call.
 */
package com.alipay.mobile.antcube;

import android.app.Application;

import com.dalvebex.cube.antcrystal.api.CubeEngine;

import java.util.concurrent.locks.ReentrantLock;

public class CubeService  {

    public static CubeService instance = null;
    public CubeEngine engine;
    public final ReentrantLock lock = new ReentrantLock();

    public Application application;

    public static CubeService getInstance() {
        if (instance == null) {
            synchronized (CubeService.class) {
                // Checked again inside the class monitor so that two threads which both passed the
                // outer check still construct only one instance.
                if (instance == null) {
                    instance = new CubeService();
                }
            }
        }
        return instance;
    }

}
