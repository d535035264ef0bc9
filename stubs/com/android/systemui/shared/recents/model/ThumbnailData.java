/*
 * Stand-in for SystemUI's shared library class ThumbnailData (host code, not served): a task snapshot's
 * bitmap and the insets of the task's content inside it.
 */
package com.android.systemui.shared.recents.model;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.window.TaskSnapshot;

public class ThumbnailData {
    public Bitmap thumbnail;
    public Rect insets = new Rect();

    public ThumbnailData() {
    }

    /**
     * Only the bitmap and content insets are kept; SystemUI's class also copies the snapshot's
     * orientation, scale and other fields.
     */
    public ThumbnailData(TaskSnapshot snapshot) {
        if (snapshot.getHardwareBuffer() != null) {
            thumbnail = Bitmap.wrapHardwareBuffer(snapshot.getHardwareBuffer(), snapshot.getColorSpace());
        }
        insets = new Rect(snapshot.getContentInsets());
    }
}
