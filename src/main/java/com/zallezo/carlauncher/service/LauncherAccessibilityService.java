/*
 * Implements an accessibility service whose callbacks only log. It logs creation, connection and
 * interruption, and for every event its source package name and event type. It takes no action on
 * the events it receives and keeps no state.
 */
package com.zallezo.carlauncher.service;

import android.accessibilityservice.AccessibilityService;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

/**
 * launcher的辅助功能实现类
 */
public class LauncherAccessibilityService extends AccessibilityService {
    /**
     * accessibility服务被创建时调用
     * 初始化服务并记录日志
     */
    @Override
    public final void onCreate() {
        // 调用父类的onCreate方法以保持生命周期的正常执行
        super.onCreate();
        // 记录服务创建日志
        Log.w("LauncherAccessibilityService", "onCreate");
    }

    /**
     * 当Accessibility事件发生时调用
     * 主要用于监听辅助功能事件
     * @param accessibilityEvent Accessibility事件对象，包含事件的详细信息
     */
    @Override  // android.accessibilityservice.AccessibilityService
    public final void onAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        // 记录接收到Accessibility事件的日志
        Log.i("LauncherAccessibilityService", "onAccessibilityEvent:  running here ");
        // getPackageName can be null for some events, so an empty string is logged instead. The
        // type is the raw integer event-type constant.
        Log.w("LauncherAccessibilityService", "onAccessibilityEvent:" + (accessibilityEvent.getPackageName() == null ? "" : accessibilityEvent.getPackageName().toString()) + ",type:" + accessibilityEvent.getEventType());
    }

    /**
     * 当无障碍服务连接时调用的方法
     * 此方法在服务成功连接并准备好接受事件时调用
     */
    @Override
    public final void onServiceConnected() {
        // 调用父类方法
        super.onServiceConnected();
        // 记录服务连接的日志
        Log.w("LauncherAccessibilityService", "onServiceConnected");
    }

    /**
     * 当无障碍服务被系统中断时调用
     * 主要用于记录中断事件，便于调试和问题追踪
     */
    @Override  // android.accessibilityservice.AccessibilityService
    public final void onInterrupt() {
        // 记录中断事件的日志信息
        Log.i("LauncherAccessibilityService", "onInterrupt: running here now");
    }
}
