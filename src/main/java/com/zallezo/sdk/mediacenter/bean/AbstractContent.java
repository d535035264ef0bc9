/*
 * Declares what a media app supplies for one content entry; CommercialInfoHelper wraps each
 * instance in an IContent to send it.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;

/** A content entry (title, background, the intent that opens it) of a media app. */
public abstract class AbstractContent {
    public abstract String getTitle();

    public abstract String getId();

    public abstract Uri getBackground();

    public abstract PendingIntent getPendingIntent();
}
