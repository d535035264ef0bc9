package com.zallezo.sdk.analysis.funs.event.interfaces;

import com.zallezo.sdk.base.annotation.KeepSDK;

import org.json.JSONObject;

@KeepSDK
public interface IEvent {
    void track(String eventName);

    void track(String eventName, JSONObject properties);

    /**
     * 记录事件，并在事件属性中标记所属项目
     *
     * @param projectName 项目名称，写入属性 $project
     */
    void track(String eventName, JSONObject properties, String projectName);

    /**
     * The facade implementation of this overload does nothing with its arguments.
     */
    void track(String eventName, String value, int i);

    /**
     * Clears every timer at once. removeTimer drops a single one.
     */
    void clearTrackTimer();

    /**
     * 移除某个特定的 timer
     */
    void removeTimer(String eventName);

    /**
     * 结束某个特定的 timer 并发送事件
     */
    void trackTimerEnd(String eventName);

    /**
     * 暂停对某个特定的 timer 的触发
     */
    void trackTimerPause(String eventName);

    /**
     * 继续对某个特定的 timer 的触发
     */
    void trackTimerResume(String eventName);

    /**
     * 以传入的 eventName 为 key 开始计时
     *
     * @param eventName 事件名称
     */
    String trackTimerStart(String eventName);

}
