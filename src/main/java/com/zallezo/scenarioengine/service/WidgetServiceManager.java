/*
 * Local IWidgetService whose one operation throws and catches a NullPointerException, prints its
 * trace and logs the callback it received. asBinder throws a RuntimeException.
 */
package com.zallezo.scenarioengine.service;

import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zallezo.multidisplay.common.LogUtils;
import com.zallezo.scenarioengine.service.launcher_card.ILauncherCardService;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WidgetServiceManager implements IWidgetService {
    public WidgetServiceManager() {
        new CopyOnWriteArrayList<>();
        new AtomicBoolean(false);
    }

    public static final class Holder {
        static {
            new WidgetServiceManager();
        }
    }

    @Override
    @Nullable
    public final IBinder asBinder() {
        throw new RuntimeException(" not implementation");
    }

    @Override
    public final void setLauncherWidgetActionCallback(ILauncherCardService callback) {
        try {
            throw null;
        } catch (NullPointerException e) {
            e.printStackTrace();
            // String concatenation writes "null" for a null callback and the callback's toString
            // otherwise, so the log shows what was passed.
            LogUtils.info("WidgetServiceManager setLauncherWidgetActionCallback() , callback=" + callback);
            return;
        }
    }
}
