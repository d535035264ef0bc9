/*
 * View contract that receives playback progress together with total duration, both as longs.
 */
package com.zallezo.mediawidget.base;

public interface IProgressView {
    void updateProgress(long progress, long duration);
}
