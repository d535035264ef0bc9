/*
 * Registration and the changed flag are locked on this object; observers are called outside the
 * lock from a snapshot.
 */
package com.zallezo.mediawidget.data.observable;

import java.util.ArrayList;
import java.util.List;

/**
 * A state that {@link Observer}s register with. After setChanged, notifyObservers hands the data
 * to every observer registered at that moment, then marks the state unchanged; without a change
 * it notifies no one.
 */
public class Observable {

    private final List<Observer> observers = new ArrayList<>();
    private boolean changed = false;

    public synchronized void addObserver(Observer observer) {
        // Null is rejected, and an observer that is already registered is not added twice.
        if (observer == null) {
            throw new NullPointerException();
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void deleteObserver(Observer observer) {
        observers.remove(observer);
    }

    @SuppressWarnings("unchecked")
    public void notifyObservers(Object data) {
        Observer[] targets;
        synchronized (this) {
            if (!changed) {
                return;
            }
            // Copied under the lock, so observers added or removed during a round do not change
            // who is called. The calls run outside the lock, so update may register or notify
            // again without blocking.
            targets = observers.toArray(new Observer[0]);
            // Cleared before the calls, so a setChanged made inside update starts a fresh round.
            clearChanged();
        }
        for (Observer observer : targets) {
            observer.update(this, data);
        }
    }

    public synchronized void setChanged() {
        changed = true;
    }

    public synchronized void clearChanged() {
        changed = false;
    }
}
