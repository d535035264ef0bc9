/*
 * Static entry points for the debug tool. connect hands a host to RKSocket on the fixed port
 * "9001". init starts the full SDK setup and passes its completion on to the caller's callback.
 */
package com.dalvebex.cube.cubedebug.api;

import android.app.Application;

import com.dalvebex.cube.cubedebug.rubik.RKSocket;
import com.dalvebex.cube.platform.util.CKLogUtil;

/**
 * CubeDebug相关接口
 * 
 */
public class CubeCardDebug {

    /**
     * 强制连接
     * 
     * @param host
     */
    public static void connect(String host) {
        RKSocket.globalConnect(host, "9001");
    }

    /**
     * 相关初始化（包涵cube所有架构的初始化）
     * 
     * @param application
     */
    public static boolean init(Application application, CubeCardDebugInitCallback cardDebugInitCallback) {
        boolean result = true;
        try {
            CubeDebugInitUtil.initCubeSdk(application, new CubeDebugInitUtil.InitFinishCallback() {
                @Override
                public void onInitFinish() {
                    if (cardDebugInitCallback != null) {
                        cardDebugInitCallback.onInitFinish();
                    }
                }
            });
        } catch (Throwable tr) {
            // The result is false only when initCubeSdk throws on this thread. Failures inside its
            // background task are logged there and still return true.
            result = false;
            CKLogUtil.e("CrystalDebug", tr);
        }
        return result;
    }

}
