/*
 * Listener interface that receives the new list of media app entries.
 */
package com.zallezo.mediawidget.callback;

import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;

import java.util.List;

public interface IMediaAppListChangeListener {
    void onMediaAppListChanged(List<MediaAppInfo> mediaInfos);
}
