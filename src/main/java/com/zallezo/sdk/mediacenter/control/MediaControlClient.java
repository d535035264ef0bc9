/*
 * Base class a media app extends to take the media center's play commands. Each handler answers
 * with a boolean; the defaults give false, a null content-type list and no reaction to
 * onControlledChanged.
 */
package com.zallezo.sdk.mediacenter.control;

import com.zallezo.sdk.mediacenter.bean.IMediaContentType;

import java.util.List;

/**
 * A media app's answer to the media center's play controls. An app overrides what it supports;
 * what it does not is refused (false) or, for its content types, has none.
 */
public abstract class MediaControlClient {

    /**
     * The default is null rather than an empty list, so callers must allow for null.
     */
    public List<IMediaContentType> getMediaContentTypeList() {
        return null;
    }

    public void onControlledChanged(String controlledSetting) {
    }

    public boolean onPause(int controlSetting) {
        return false;
    }

    public boolean onPauseNow() {
        return false;
    }

    public boolean onPlay(int controlSetting, String typeId) {
        return false;
    }

    public boolean onPlayByContent(int controlSetting, String filterContent) {
        return false;
    }

    public boolean onPlayByMediaId(int controlSetting, String mediaInfoUUID) {
        return false;
    }

    public boolean onResumeNow() {
        return false;
    }
}
