/*
 * Holds the settings for one card: the expanded and folded heights used by the height animators,
 * whether expand and fold happen at all, and whether the card is a transient one toggled by
 * visibility.
 */
package com.zallezo.carditem.base;

import android.view.View;

import java.io.Serializable;

/**
 * 卡片配置
 */
public class CardConfig implements Serializable {
    /**
     * 透明收缩卡
     */
    public final boolean transientCard;
    /**
     * 是否支持展开/收缩
     */
    public final boolean animated;
    /**
     * 展开时的高度
     */
    public final int expandedHeight;
    /**
     * 收缩时的高度
     */
    public final int foldedHeight;

    public CardConfig(int expandedHeight, int foldedHeight, boolean transientCard, boolean animated) {
        this.transientCard = transientCard;
        this.animated = animated;
        this.expandedHeight = expandedHeight;
        this.foldedHeight = foldedHeight;
    }

    /**
     * Public and mutable, unlike the final fields, and not set by the constructor.
     */
    public View view;

}
