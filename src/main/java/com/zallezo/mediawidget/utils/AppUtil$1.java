package com.zallezo.mediawidget.utils;

import android.app.TaskStackListener;

/**
 * Overrides no TaskStackListener callbacks, so all base behaviour is inherited unchanged.
 */
class AppUtil$1 extends TaskStackListener {
    AppUtil$1() {
    }
}
