/*
 * Keeps a process-wide set of Android plugins and fans messages and lifecycle events out to them.
 * register and unRegister edit the shared set; the private dispatch methods iterate it, and
 * receive only delivers to plugins whose matched accepts pageInfo.
 */
package com.dalvebex.cube.cubedebug.rubik;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Android 单端插件管理器
 */
public class RKPluginManager {

    /**
     * A HashSet, so a plugin registered twice is held once and the delivery order is unspecified.
     */
    private static Set<IRKPluginAndroid> pluginAndroids = Collections.synchronizedSet(new HashSet<IRKPluginAndroid>());

    /**
     * 注册插件
     * @param pluginAndroid 插件实例
     */
    public static synchronized void register(IRKPluginAndroid pluginAndroid) {
        pluginAndroids.add(pluginAndroid);
    }

    /**
     * 解除注册
     * @param pluginAndroid 插件实例
     */
    public static void unRegister(IRKPluginAndroid pluginAndroid) {
        pluginAndroids.remove(pluginAndroid);
    }

    // 将消息分发给匹配的插件，返回是否有插件匹配
    private static boolean receive(String message, Map pageInfo) {
        // True if at least one plugin matched; every matching plugin gets the message, not just
        // the first.
        boolean contains = false;
        for (IRKPluginAndroid pluginAndroid : pluginAndroids) {
            if (pluginAndroid.matched(pageInfo)) {
                pluginAndroid.receiveMessage(message);
                contains = true;
            }
        }
        return contains;
    }

    // 通知插件已关闭
    private static void onClosed(int code, String message, boolean recreate) {
        for (IRKPluginAndroid pluginAndroid : pluginAndroids) {
            pluginAndroid.onClosed(code, message, recreate);
        }
    }

    // 通知插件已打开
    private static void onOpened() {
        for (IRKPluginAndroid pluginAndroid : pluginAndroids) {
            pluginAndroid.onOpened();
        }
    }

    // 通知插件失败
    private static void onFailed(int errorCode, String message) {
        for (IRKPluginAndroid pluginAndroid : pluginAndroids) {
            pluginAndroid.onFailed(errorCode, message);
        }
    }
}
