/*
 * View contract for a Media item's lyrics, plus playback progress inherited from IProgressView.
 */
package com.zallezo.mediawidget.base;

import com.zallezo.mediawidget.data.Media;

public interface ILyricView extends IProgressView {
    void updateLyric(Media media);
}
