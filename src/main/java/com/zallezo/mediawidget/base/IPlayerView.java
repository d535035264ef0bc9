/*
 * Player view contract; setting a collect controller is optional, since its default does nothing.
 */
package com.zallezo.mediawidget.base;

public interface IPlayerView {
    default void setCollectController(ICollectController iCollectController) {
    }

    void setPlayerController(IPlayerController iPlayerController);
}
