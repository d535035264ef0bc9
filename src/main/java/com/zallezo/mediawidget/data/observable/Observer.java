package com.zallezo.mediawidget.data.observable;

/**
 * An observer that receives state changes from an {@link Observable}.
 *
 * @param <T> the type of the data passed on update
 */
public interface Observer<T> {

    /**
     * Called when an {@link Observable} changes.
     *
     * @param observable the observable that changed
     * @param data       the data passed with the change
     */
    void update(Observable observable, T data);
}
