package com.dalvebex.cube.cubedebug.api;

/**
 *CubeCard 初始化回调
 */
public interface CubeCardDebugInitCallback {
    /**
     * 初始化完成
     */
     void onInitFinish();
}
