package com.zallezo.mediawidget.base;

import android.content.Context;

import com.zallezo.mediawidget.data.Media;

/**
 * Because M is fixed per view, updateMedia accepts only that view's own Media subtype.
 */
public interface IMediaView<M extends Media> {
    void updateMedia(M media);

    boolean isAvailable(Context context);
}
