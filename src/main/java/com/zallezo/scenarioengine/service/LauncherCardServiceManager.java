/*
 * Local ILauncherCardService whose operations all report false. Each one executes throw null,
 * which Java turns into a NullPointerException; the method then catches it, prints the stack trace
 * and returns false. asBinder throws a RuntimeException instead of returning a binder, so any
 * caller asking this object for a binder gets that exception.
 */
package com.zallezo.scenarioengine.service;

import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zallezo.scenarioengine.service.launcher_card.ILauncherCardCallback;
import com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService;
import com.zallezo.scenarioengine.service.launcher_card.LauncherCardConfig;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LauncherCardServiceManager implements ILauncherCardService {
    public LauncherCardServiceManager() {
        new CopyOnWriteArrayList<>();
        new AtomicBoolean(false);
    }

    /**
     * The static block runs once, when Holder is first initialized, and constructs an instance
     * there.
     */
    public static final class Holder {
        static {
            new LauncherCardServiceManager();
        }
    }

    @Override
    @Nullable
    public final IBinder asBinder() {
        throw new RuntimeException(" not implementation");
    }

    @Override
    public final boolean show(LauncherCardConfig config, ILauncherCardCallback callback) {
        try {
            // throw null raises a NullPointerException, so the catch below always runs and the
            // method always returns false.
            throw null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean showLbsRecommend(String packageName, int bizType, long timeOut, String msg, ILauncherCardCallback callback) {
        try {
            throw null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean dismiss(String packageName) {
        try {
            throw null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean dismissAll() {
        try {
            throw null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean isShown(String packageName) {
        try {
            throw null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean isVisisbleInCardList() {
        try {
            throw null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }
}
