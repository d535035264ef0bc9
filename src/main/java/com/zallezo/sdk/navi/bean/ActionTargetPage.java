/*
 * Holds two int codes for the flow named in the class comment: which page to target (settings,
 * navigation or charging map) and whether to open or close it. Both codes start as INVALID, and
 * callers fill them through the setters. The values are plain ints, so any int can be stored.
 */
package com.zallezo.sdk.navi.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * 智驾升降流程中的目标页面与动作类型
 */
@ProtobufClass
@KeepSDK
public class ActionTargetPage extends NaviBaseModel {

    /**
     * 表示智驾升降流程中打开设置
     */
    public static final int ACTION_TARGET_SETTINGS = 0;
    /**
     * 表示智驾升降流程中打开导航
     */
    public static final int ACTION_TARGET_NAVI = 1;
    /**
     * 表示智驾升降流程中打开充电地图
     */
    public static final int ACTION_TARGET_CHARGE_MAP = 2;

    /**
     * 智驾升降动作类型：收起操作
     */
    public static final int ACTION_TYPE_CLOSE = 1;
    /**
     * 智驾升降动作类型：打开操作
     */
    public static final int ACTION_TYPE_OPEN = 0;

    /**
     * Both fields start at this value. An object whose setters were never called can then be told
     * apart from one set to 0, since 0 is a real code here (ACTION_TARGET_SETTINGS and
     * ACTION_TYPE_OPEN).
     */
    public static final int INVALID = -1;

    private int targetPage = INVALID;           //目标页面
    private int actionType = INVALID;             //智驾升降动作类型

    /**
     * 智驾升降动作类型
     */
    public int getActionType() {
        // Returns INVALID (-1) until setActionType has been called.
        return actionType;
    }

    /**
     * 目标页面
     */
    public int getTargetPage() {
        return targetPage;
    }

    /**
     * @param actionType {@link #ACTION_TYPE_OPEN}、{@link #ACTION_TYPE_CLOSE}
     */
    public void setActionType(int actionType) {
        // No range check is done: an unlisted value such as 5 is stored and returned as is.
        this.actionType = actionType;
    }

    /**
     * @param targetPage {@link #ACTION_TARGET_NAVI}、{@link #ACTION_TARGET_SETTINGS}、{@link #ACTION_TARGET_CHARGE_MAP}
     */
    public void setTargetPage(int targetPage) {
        this.targetPage = targetPage;
    }

    @Override
    public String toString() {
        // Prints only the two fields of this class; the inherited errorCode, message and
        // callbackId do not appear.
        return "ActionTargetPage{" +
                "targetPage=" + targetPage +
                ", actionType=" + actionType +
                '}';
    }
}
