/*
 * A callback notified, with no arguments, whenever a card registers its hot words.
 */
package com.zallezo.carditem.base;

public interface IHotWordChangedListener {
    /**
     * 卡片热词变化回调
     */
    void onHotWordsChanged();
}
