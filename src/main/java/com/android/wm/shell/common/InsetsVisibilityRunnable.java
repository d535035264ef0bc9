/*
 * Defers a show or hide request for a set of inset types on a DisplayWindowInsetsControllerImpl so
 * it can run on an executor. The int types and boolean flag pass unchanged to whichever handler
 * kind selects.
 */
package com.android.wm.shell.common;

public final class InsetsVisibilityRunnable implements Runnable {
    // Selects which controller callback run() dispatches to.
    public final int kind;
    public final DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl controller;
    public final int types;
    public final boolean flag;

    @Override
    public final void run() {
        int kind = this.kind;
        DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl controller = this.controller;
        boolean flag = this.flag;
        int types = this.types;
        // Both handlers take the arguments in the same (controller, types, flag) order. Kind 0
        // shows, and every other value hides, so kind is the only difference between the two
        // requests.
        switch (kind) {
            case 0:
                DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl.handleShowInsets(controller, types, flag);
                return;
            default:
                DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl.handleHideInsets(controller, types, flag);
                return;
        }
    }

    public InsetsVisibilityRunnable(DisplayInsetsController.PerDisplay.DisplayWindowInsetsControllerImpl controller, int types, boolean flag, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.types = types;
        this.flag = flag;
    }
}
