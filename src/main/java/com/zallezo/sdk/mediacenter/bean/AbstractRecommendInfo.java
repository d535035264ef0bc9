/*
 * Declares the accessors a media app fills for one recommended item: id, type code, texts and
 * artwork URI.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.net.Uri;

/** A recommended item as the media center shows it. */
public abstract class AbstractRecommendInfo {
    public abstract String getArtist();

    public abstract Uri getArtwork();

    public abstract String getId();

    public abstract int getRecommendType();

    public abstract String getTextDescription();

    public abstract String getTitle();
}
