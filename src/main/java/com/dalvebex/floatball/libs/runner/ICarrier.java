package com.dalvebex.floatball.libs.runner;

import android.content.Context;

/**
 * Target moved by ScrollRunner. It gets each interpolated position through onMove, and it provides
 * the context and queue that ScrollRunner uses to repost itself.
 */
public interface ICarrier {

    /**
     * Moves the carrier from its previous position to a new one
     *
     * @param oldX the previous x of this object
     * @param oldY the previous y of this object
     * @param newX the desired next x of this object
     * @param newY the desired next y of this object
     */
    void onMove(int oldX, int oldY, int newX, int newY);

    /**
     * When scroll finished
     */
    void onScrollFinished();

    /**
     * Get the context of this object
     *
     * @return context object
     */
    Context getContext();

    /**
    * Posts the specified task to run.
    *
    * @param r the runnable
    * @return boolean
    */
    public boolean post(Runnable r);

    /**
     * Removes the specified task from the thread's queue.
     * @param r the runnable
     * @return boolean
     */
    public boolean removeCallbacks(Runnable r);
}
