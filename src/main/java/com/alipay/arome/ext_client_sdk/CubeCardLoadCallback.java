/*
 * Handles the result of a Cube card load. On success it posts a Runnable to
 * AromeExtSdkImpl.mainHandler, and that Runnable makes a CubeView from the shared CubeService
 * engine, adds it to the container and renders the card into it. The context and container are
 * fixed when the callback is built and are read only inside that Runnable.
 */
package com.alipay.arome.ext_client_sdk;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.alipay.mobile.antcube.CubeService;
import com.dalvebex.cube.antcrystal.api.CCardCallback;
import com.dalvebex.cube.antcrystal.api.CCardType;
import com.dalvebex.cube.antcrystal.api.CubeCard;
import com.dalvebex.cube.antcrystal.api.CubeCardConfig;
import com.dalvebex.cube.antcrystal.api.CubeCardResultCode;
import com.dalvebex.cube.antcrystal.api.CubeEngine;
import com.dalvebex.cube.antcrystal.api.CubeView;

/**
 * Only a successful load is posted to the main thread.
 */
final class CubeCardLoadCallback implements CCardCallback {
    public final Context context;
    public final ViewGroup container;

    @Override
    public final void onLoaded(final CubeCard card, CCardType type, CubeCardConfig config, CubeCardResultCode code) {
        if (code == CubeCardResultCode.CubeCardResultSucc) {
            // The card arrives as a final parameter so the Runnable can capture it, and the view
            // work then runs on whatever thread drives mainHandler.
            AromeExtSdkImpl.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    // The engine is read when the Runnable runs, not when onLoaded is called.
                    CubeEngine mEngine = CubeService.getInstance().engine;
                    CubeView view = mEngine.createView(context);
                    // The view is attached to the container first, and only then does the card
                    // render into it.
                    container.addView(view);
                    card.renderView(view);
                }
            });
        } else {
            // Any other result is only logged with the template id, the card type and the code. No
            // view is created.
            Log.e("cube", "fail " + config.getTemplateId() + " style " + type + " error " + code);
        }
    }

    public CubeCardLoadCallback(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }
}
