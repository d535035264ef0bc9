/*
 * Ends a switch by setting switchingState back to 0 and refreshing Unity visibility. Index 0 also
 * clears the helper's pending map fade runnable; any other index leaves it in place.
 */
package com.zallezo.carlauncher.utils;

/**
 * 重置切换状态
 */
public final class LauncherResetRunnable implements Runnable {

    private final int index;
    private final InteractionMsgDelegate owner;

    public LauncherResetRunnable(InteractionMsgDelegate listener, int i) {
        this.index = i;
        this.owner = listener;
    }

    @Override
    public void run() {
        switch (index) {
            case 0: {
                owner.helper.mapFadeRunnable = null;
                // The state is reset before updateUnityVisible runs, so that call already sees 0.
                owner.helper.switchingState.set(0);
                owner.helper.updateUnityVisible();
                break;
            }
            default: {
                owner.helper.switchingState.set(0);
                owner.helper.updateUnityVisible();
                break;
            }
        }
    }
}
