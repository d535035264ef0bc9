/*
 * Acts as a view's single TouchDelegate while holding many delegates grouped by key view. On
 * ACTION_DOWN each delegate is offered the event until one accepts; that delegate gets the rest of
 * the gesture until up or cancel. addTouchDelegate and removeTouchDelegate edit the groups, and
 * clearTouchDelegates empties them and drops the active delegate.
 */
package com.dalvebex.cube.cubecore.component.container;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CKTouchDelegateMgr extends TouchDelegate {

    /**
     * Created on the first add and set back to null when a removal leaves it empty.
     */
    private Map<View, ArrayList<TouchDelegate>> mTouchDelegates;

    private TouchDelegate mCurrentTouchDelegate;

    /**
     * The overridden onTouchEvent never reads these bounds; the one-argument constructor passes an
     * empty Rect.
     */
    public CKTouchDelegateMgr(Rect bounds, View delegateView) {
        super(bounds, delegateView);
    }

    public CKTouchDelegateMgr(View delegateView) {
        this(new Rect(), delegateView);
    }

    /**
     * With replace true, any existing list for the view is discarded and the new list holds only
     * this delegate; otherwise the delegate is appended to the view's list.
     */
    public void addTouchDelegate(View view, TouchDelegate touchDelegate, boolean replace) {
        if (mTouchDelegates == null) {
            mTouchDelegates = new HashMap<>();
        }

        ArrayList<TouchDelegate> touchDelegates = null;
        if (!replace && mTouchDelegates.containsKey(view)) {
            touchDelegates = mTouchDelegates.get(view);
        }

        if (touchDelegates == null) {
            touchDelegates = new ArrayList<>();
        }

        touchDelegates.add(touchDelegate);

        mTouchDelegates.put(view, touchDelegates);
    }

    public void clearTouchDelegates() {
        if (mTouchDelegates != null) {
            mTouchDelegates.clear();
        }

        mCurrentTouchDelegate = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchDelegate touchDelegate = null;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mTouchDelegates != null) {
                    // HashMap order is unspecified, so which of several overlapping delegates wins
                    // the down is not fixed; delegates that decline still receive it.
                    for (ArrayList<TouchDelegate> arrayList : mTouchDelegates.values()) {
                        for (TouchDelegate td : arrayList) {
                            if (td != null && td.onTouchEvent(event)) {
                                mCurrentTouchDelegate = td;
                                return true;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                touchDelegate = mCurrentTouchDelegate;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchDelegate = mCurrentTouchDelegate;
                mCurrentTouchDelegate = null;
                break;
            // Other actions, such as extra-pointer events, are not forwarded and return false.
            default:
                break;
        }
        return touchDelegate == null ? false : touchDelegate.onTouchEvent(event);
    }

    /**
     * Drops the view's own group, then removes any CKTouchDelegate in other groups whose consumer
     * is that view, discarding emptied groups and the map itself when nothing remains.
     */
    public void removeTouchDelegate(View view) {
        if (mTouchDelegates != null) {
            mTouchDelegates.remove(view);

            Iterator<Map.Entry<View, ArrayList<TouchDelegate>>> iterator = mTouchDelegates.entrySet().iterator();
            while (iterator.hasNext()) {
                ArrayList<TouchDelegate> touchDelegates = iterator.next().getValue();
                Iterator<TouchDelegate> delegateIterator = touchDelegates.iterator();
                while (delegateIterator.hasNext()) {
                    TouchDelegate touchDelegate = delegateIterator.next();
                    if (touchDelegate instanceof CKTouchDelegate) {
                        if (((CKTouchDelegate) touchDelegate).getmConsumerView() == view) {
                            delegateIterator.remove();
                        }
                    }
                }

                if (touchDelegates.isEmpty()) {
                    iterator.remove();
                }
            }

            if (mTouchDelegates.isEmpty()) {
                mTouchDelegates = null;
            }
        }

    }

}
