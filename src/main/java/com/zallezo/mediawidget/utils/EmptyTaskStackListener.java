/*
 * Package-private class and constructor: only this utils package can create one.
 */
package com.zallezo.mediawidget.utils;

import android.app.TaskStackListener;

/**
 * Overrides no TaskStackListener callbacks, so all base behaviour is inherited unchanged.
 */
class EmptyTaskStackListener extends TaskStackListener {
    EmptyTaskStackListener() {
    }
}
