/*
 * Declares page navigation and nav bar changes that the host carries out. Each call takes the
 * context and a JSON payload, and reports back through ICKOnNavigateListener with either
 * onComplete or onFail and an error string.
 */
package com.dalvebex.cube.platform.handler;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

public interface ICKNavigatorHandler {
    void push(Context context, JSONObject data, ICKOnNavigateListener listener);

    void pop(Context context, JSONObject data, ICKOnNavigateListener listener);

    void setNavBarHidden(Context context, JSONObject data, ICKOnNavigateListener listener);

    void setNavBarTitle(Context context, JSONObject data, ICKOnNavigateListener listener);

    /**
     * The left and right item setters take a View click listener for the item. This is separate
     * from the listener that reports whether the call completed.
     */
    void setNavBarLeftItem(Context context, JSONObject data, View.OnClickListener listener, ICKOnNavigateListener navigateListener);

    void setNavBarRightItem(Context context, JSONObject data, View.OnClickListener listener, ICKOnNavigateListener navigateListener);

    void setNavBarBackgroundColor(Context context, JSONObject data, ICKOnNavigateListener listener);

    interface ICKOnNavigateListener {
        void onComplete();

        void onFail(String errorInfo);
    }
}
