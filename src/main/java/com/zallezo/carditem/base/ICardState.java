/*
 * Integer card states; BaseCardFragmentV2 sometimes writes the raw numbers 0 to 3 instead of these
 * names.
 */
package com.zallezo.carditem.base;

public interface ICardState {
    /**
     * 卡片展开状态
     */
    int CARD_EXPANDED = 0;
    /**
     * 卡片收缩状态
     */
    int CARD_FOLDED = 1;
    /**
     * 卡片正在展开状态
     */
    int CARD_EXPANDING = 2;
    /**
     * 卡片正在收缩状态
     */
    int CARD_FOLDING = 3;
}
