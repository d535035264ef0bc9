/*
 * Play-list view contract: binds one item, takes a list of any Media subtype, and gets a playback
 * controller.
 */
package com.zallezo.mediawidget.base;

import com.zallezo.mediawidget.data.Media;

import java.util.List;

public interface IPlayListView {
    <M extends Media> void bindMedia(M media);

    void setMediaList2(List<? extends Media> list);

    void setPlayController(IListPlayerController iListPlayerController);
}
