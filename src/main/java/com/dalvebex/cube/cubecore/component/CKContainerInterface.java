/*
 * Content arrives as numbered segments out of a segment count, each tagged with a message id;
 * updateCanvas delivers a segment's canvas with its frame, while updateFrame changes position and
 * size alone.
 */
package com.dalvebex.cube.cubecore.component;

import com.dalvebex.cube.platform.context.CKCanvas;

/** A container view that draws its recorded canvas, split in segments. */
public interface CKContainerInterface {
    long getMsgId(int segment, int segcount);

    boolean getIntercept();

    void setIntercept(boolean isIntercept);

    void setMsgId(long srcMsgId, int segment, int segcount);

    void updateFrame(int x, int y, int width, int height);

    void updateCanvas(CKCanvas canvas, long msgId, int segment, int segcount, int x, int y, int width, int height);
}
