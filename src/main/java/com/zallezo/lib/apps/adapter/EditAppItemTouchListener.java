/*
 * Logs the down, up and cancel actions of a touch on an edit-dialog app item, with the touch's
 * coordinates, under the EditAppDialog tag. It then passes the event to the view's own touch
 * handling.
 */
package com.zallezo.lib.apps.adapter;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

public final class EditAppItemTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN ->
                    Log.d("EditAppDialog", "apps item touch down: [" + event.getX() + ", " + event.getY() + "]");
            case MotionEvent.ACTION_UP ->
                    Log.d("EditAppDialog", "apps item touch up: [" + event.getX() + ", " + event.getY() + "]");
            case MotionEvent.ACTION_CANCEL ->
                    Log.d("EditAppDialog", "apps item touch cancel: [" + event.getX() + ", " + event.getY() + "]");
        }

        // Returning the view's own result keeps clicks and long presses working as if no listener
        // were set.
        return view.onTouchEvent(event);
    }
}
