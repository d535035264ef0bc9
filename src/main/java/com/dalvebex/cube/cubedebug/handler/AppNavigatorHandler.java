/*
 * Navigation hook that forwards push requests to the router as JSON text and applies title changes
 * to the hosting page; every other navigation operation does nothing.
 */
package com.dalvebex.cube.cubedebug.handler;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubedebug.rubik.RKPageCallback;
import com.dalvebex.cube.cubedebug.rubik.RKUtils;
import com.dalvebex.cube.platform.handler.ICKNavigatorHandler;
import com.dalvebex.cube.platform.util.ColorUtil;

public class AppNavigatorHandler implements ICKNavigatorHandler {

    @Override
    public void push(Context context, JSONObject data, ICKOnNavigateListener listener) {
        // The whole data object is serialised to a JSON string and handed, with the listener, to
        // RKUtils.rkRouterReceive.
        RKUtils.rkRouterReceive(data.toJSONString(), listener);
    }

    /**
     * No-op: back navigation, like the nav bar calls below other than the title, is ignored and
     * its listener is never called.
     */
    @Override
    public void pop(Context context, JSONObject data, ICKOnNavigateListener listener) {

    }

    @Override
    public void setNavBarHidden(Context context, JSONObject data, ICKOnNavigateListener listener) {

    }

    @Override
    public void setNavBarTitle(Context context, JSONObject data, ICKOnNavigateListener listener) {
        // A missing or empty titleColor falls back to black; otherwise ColorUtil parses it in ARGB
        // mode.
        String title = data.getString("title");
        String titleColor = data.getString("titleColor");

        int color;
        if (!TextUtils.isEmpty(titleColor)) {
            color = ColorUtil.parseColor(titleColor, ColorUtil.ColorMode.kARGB);
        } else {
            color = Color.BLACK;
        }
        // The title is applied only when the context implements RKPageCallback; for any other
        // context the call has no effect and the listener is not notified.
        Context pageWrap = context;
        if (pageWrap instanceof RKPageCallback) {
            ((RKPageCallback) pageWrap).setTitleBar(title, color);
        }

    }

    @Override
    public void setNavBarLeftItem(Context context, JSONObject data, View.OnClickListener listener,
                                  ICKOnNavigateListener navigateListener) {

    }

    @Override
    public void setNavBarRightItem(Context context, JSONObject data, View.OnClickListener listener,
                                   ICKOnNavigateListener navigateListener) {

    }

    @Override
    public void setNavBarBackgroundColor(Context context, JSONObject data, ICKOnNavigateListener listener) {

    }
}
