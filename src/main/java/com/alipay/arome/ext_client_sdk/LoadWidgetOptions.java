/*
 * Holds the settings for loading one widget: its id, host view, size, theme and a mutable JSON
 * query. fillRequestInfo gives the query a request number and start time. toJsonString turns the
 * options into the widgetInfo string used in reports.
 */
package com.alipay.arome.ext_client_sdk;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;

/**
 * AROME组件加载配置类
 */
public class LoadWidgetOptions {

    /**
     * 组件ID
     */
    public final long widgetId;

    /**
     * 绑定组件WidgetView
     */
    public final ViewGroup widgetView;

    /**
     * 组件渲染宽度
     */
    public final int widgetWidth;

    /**
     * 组件渲染高度
     */
    public final int widgetHeight;

    /**
     * 组件渲染主题
     */
    public int widgetThemeConfig;

    /**
     * 组件渲染动态数据
     */
    public JSONObject query;

    public LoadWidgetOptions(long widgetId, ViewGroup widgetView, int widgetWidth, int widgetHeight, int widgetThemeConfig, JSONObject query) {
        this.widgetId = widgetId;
        this.widgetView = widgetView;
        this.widgetWidth = widgetWidth;
        this.widgetHeight = widgetHeight;
        this.widgetThemeConfig = widgetThemeConfig;
        this.query = query;
    }

    /**
     * 转换成JSON字符串 用于传递
     *
     * @return JSON字符串
     */
    public final String toJsonString() {
        JSONObject json = new JSONObject();
        json.fluentPut("widgetId", widgetId);
        json.fluentPut("widgetWidth", widgetWidth);
        json.fluentPut("widgetHeight", widgetHeight);
        json.fluentPut("widgetThemeConfig", widgetThemeConfig);
        // The query goes in as a nested JSON string, or as "" when null; widgetView is left out.
        json.fluentPut("query", null == query ? "" : query.toJSONString());
        return json.toJSONString();
    }

    /**
     * Creates the query if needed and sets reqNo to the current millis only when none is set. The
     * start time is overwritten on every call, which affects the cost computed later.
     */
    public final void fillRequestInfo() {
        if (null == query) {
            query = new JSONObject();
        }
        if (TextUtils.isEmpty(query.getString("reqNo"))) {
            query.fluentPut("reqNo", System.currentTimeMillis() + "");
        }

        // 记录加载开始时间
        query.fluentPut("loadWidgetStartTime", System.currentTimeMillis());
    }

    @Override
    public final String toString() {
        return "LoadWidgetOptions{" +
                "widgetId=" + widgetId +
                ", widgetView=" + widgetView +
                ", widgetWidth=" + widgetWidth +
                ", widgetHeight=" + widgetHeight +
                ", widgetThemeConfig=" + widgetThemeConfig +
                ", query=" + query +
                '}';
    }

    /**
     * Only holds the fields; no build method creates options from them.
     */
    public static class Builder {
        public long widgetId;
        public ViewGroup widgetView;
        public int widgetWidth;
        public int widgetHeight;
    }

}
