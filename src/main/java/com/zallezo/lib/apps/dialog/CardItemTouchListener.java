/*
 * Touch listener for a card item view that logs where press, release and cancel events land and
 * leaves the real touch handling to the view.
 */
package com.zallezo.lib.apps.dialog;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * 卡片触摸事件的监听
 *
 */

public final class CardItemTouchListener implements View.OnTouchListener{

    private static final String TAG = "EditAppDialog";

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only down, up and cancel are logged; moves and other actions fall through without
        // output.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:{
                Log.d(TAG, "card item touch down: "
                        + "[" + event.getX() + ", " + event.getY() + "]");
                break;
            }
            case MotionEvent.ACTION_UP:{
                Log.d(TAG, "card item touch up: "
                        + "[" + event.getX() + ", " + event.getY() + "]");
                break;
            }
            case MotionEvent.ACTION_CANCEL:{
                Log.d(TAG, "card item touch cancel: "
                        + "[" + event.getX() + ", " + event.getY() + "]");
                break;
            }
        }
        // Handing the event to the view's own onTouchEvent keeps its normal behaviour, and its
        // result becomes this listener's return value, which decides whether the event counts as
        // consumed.
        return v.onTouchEvent(event);
    }
}
