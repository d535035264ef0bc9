/*
 * Stand-in for the car-connection service's client entry (com.ts.car.core.ServiceProvider, the
 * head unit's phone-projection platform, not served). It hands out one in-process CarPlay manager
 * and one Android Auto manager; each keeps its session status in memory (no phone connected at
 * first), reports it to its listeners when it changes, and is connected as soon as a listener
 * registers.
 */
package com.ts.car.core;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

import ts.car.service.IServiceConnectionListener;
import ts.car.service.androidauto.IAndroidAutoAppManager;
import ts.car.service.androidauto.IAndroidAutoSessionStatusListener;
import ts.car.service.carplay.ICarPlayAppManager;
import ts.car.service.carplay.ICarPlayStateListener;

public final class ServiceProvider {
    private static final CarPlayManager CAR_PLAY = new CarPlayManager();
    private static final AndroidAutoManager ANDROID_AUTO = new AndroidAutoManager();

    private ServiceProvider() {
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type, Context context) {
        if (type == ICarPlayAppManager.class) return (T) CAR_PLAY;
        if (type == IAndroidAutoAppManager.class) return (T) ANDROID_AUTO;
        return null;
    }

    public static final class CarPlayManager implements ICarPlayAppManager {
        private final CopyOnWriteArrayList<ICarPlayStateListener> listeners = new CopyOnWriteArrayList<>();
        private volatile int status;

        @Override
        public void registerConnectionListener(IServiceConnectionListener listener) {
            listener.onServiceConnected(this);
        }

        @Override
        public int getCarPlaySessionStatus() {
            return status;
        }

        /** The phone's CarPlay session changed (2 = connected). */
        public void setCarPlaySessionStatus(int status) {
            this.status = status;
            for (ICarPlayStateListener listener : listeners) listener.onSessionStateChanged(status);
        }

        @Override
        public void registerCarPlayStateListener(ICarPlayStateListener listener) {
            listeners.addIfAbsent(listener);
        }

        @Override
        public void unregisterCarPlayStateListener(ICarPlayStateListener listener) {
            listeners.remove(listener);
        }
    }

    public static final class AndroidAutoManager implements IAndroidAutoAppManager {
        private final CopyOnWriteArrayList<IAndroidAutoSessionStatusListener> listeners = new CopyOnWriteArrayList<>();
        private volatile int status;

        @Override
        public void registerConnectionListener(IServiceConnectionListener listener) {
            listener.onServiceConnected(this);
        }

        @Override
        public int getAndroidAutoSessionStatus() {
            return status;
        }

        /** The phone's Android Auto session changed (4 = active). */
        public void setAndroidAutoSessionStatus(int status) {
            this.status = status;
            for (IAndroidAutoSessionStatusListener listener : listeners) {
                listener.onSessionStatusChanged(status, 0, null);
            }
        }

        @Override
        public void registerAndroidAutoSessionStatusListener(IAndroidAutoSessionStatusListener listener) {
            listeners.addIfAbsent(listener);
        }

        @Override
        public void unregisterAndroidAutoSessionStatusListener(IAndroidAutoSessionStatusListener listener) {
            listeners.remove(listener);
        }
    }
}
