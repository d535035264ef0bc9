package com.zallezo.carditem.base;

/**
 * 同时触发所有卡片蒙层接口
 */
public interface InvokeMaskAllCard {
    /**
     * 使所有卡生效蒙层
     */
    void setMask();

    /**
     * 重置所有卡要展示蒙层设置
     */
    void resetMask();
}
