/*
 * Receives extended media actions through the IExCallback binder stub and passes each call to an
 * ActionListener that was registered under a string key. setListener fills the map, and onAction
 * and onExAction each pick one stored listener and return its result unchanged, or null when no
 * listener is set.
 */
package com.jallatec.eas.sdk.mediacenter;

import android.os.IBinder;

import com.jallatec.eas.xsf.mediacenter.IExCallback;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 对外提供的回调包装类，将回调转发给已注册的监听器。
 */
public class ExCallbackWrapper extends IExCallback.Stub {

    /**
     * Keyed by media app type; HashMap has no defined order, so the listener treated as first need
     * not be the first one registered.
     */
    private Map<String, ActionListener> mMap = new HashMap<String, ActionListener>();

    /**
     * 设置监听事件
     *
     * @param mediaAppType   监听器的键
     * @param actionListener 监听器
     */
    public void setListener(String mediaAppType, ActionListener actionListener) {
        // Registering again under an existing key replaces the earlier listener, so each key holds
        // at most one listener.
        mMap.put(mediaAppType, actionListener);
    }

    // 只转发给第一个监听器
    @Override
    public String onAction(int actionType, String mediaType, String actionContent, IBinder clientBinder) {
        Iterator iterator = mMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ActionListener> mapEntity =
                    (Map.Entry) iterator.next();
            ActionListener callback = mapEntity.getValue();
            // The return sits inside the loop, so only the first entry's listener runs and the
            // rest are never reached.
            return callback.onAction(actionType, mediaType, actionContent, clientBinder);
        }
        // Reached only when the map is empty, so the caller gets null until setListener has been
        // called.
        return null;
    }

    // 只转发给第一个监听器
    @Override
    public IExContent onExAction(int actionType, String mediaType, String actionContent, IExContent inContent, IBinder clientBinder) {
        Iterator iterator = mMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ActionListener> mapEntity =
                    (Map.Entry) iterator.next();
            ActionListener callback = mapEntity.getValue();
            // Uses the same single-listener rule as onAction; inContent is passed on as given and
            // the listener's result becomes the reply.
            return callback.onExAction(actionType, mediaType, actionContent, inContent, clientBinder);
        }
        return null;
    }

    /**
     * 动作回调
     */
    public interface ActionListener {
        /**
         * 字符串内容
         *
         * @param actionType       拓展类型int
         * @param mediaType        多媒体类型
         * @param actionContent    字符串内容
         * @param vRAppAppCallback 回调
         */
        String onAction(int actionType, String mediaType, String actionContent, IBinder vRAppAppCallback);

        /**
         * 拓展类型
         *
         * @param actionType
         * @param mediaType
         * @param actionContent
         * @param mediaCenterExContent 拓展内容
         * @param vRAppAppCallback     回调
         */
        IExContent onExAction(int actionType, String mediaType, String actionContent, IExContent mediaCenterExContent, IBinder vRAppAppCallback);
    }
}
