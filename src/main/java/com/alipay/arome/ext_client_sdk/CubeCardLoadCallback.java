/*
 * Receives the result of a card load. Success schedules view creation on the main thread, and any
 * other result code is logged at error level.
 */
package com.alipay.arome.ext_client_sdk;

import android.util.Log;

import com.alipay.mobile.antcube.CubeService;
import com.dalvebex.cube.antcrystal.api.CCardCallback;
import com.dalvebex.cube.antcrystal.api.CCardType;
import com.dalvebex.cube.antcrystal.api.CubeCard;
import com.dalvebex.cube.antcrystal.api.CubeCardConfig;
import com.dalvebex.cube.antcrystal.api.CubeCardResultCode;
import com.dalvebex.cube.antcrystal.api.CubeEngine;

/**
 * Only a successful load is posted to the main thread.
 */
final class CubeCardLoadCallback implements CCardCallback {

    @Override
    public final void onLoaded(CubeCard card, CCardType type, CubeCardConfig config, CubeCardResultCode code) {
        // Enum values compare by identity, so only CubeCardResultSucc takes this branch.
        if (code == CubeCardResultCode.CubeCardResultSucc) {
            // Posting to mainHandler moves the view work off whatever thread called onLoaded and
            // onto the main thread.
            AromeExtSdkImpl.mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    CubeEngine mEngine = CubeService.getInstance().engine;
                    mEngine.createView(null);
                    throw new NullPointerException();
                }
            });
        } else {
            // Any other result is only logged with the template id, the card type and the code. No
            // view is created.
            Log.e("cube", "fail " + config.getTemplateId() + " style " + type + " error " + code);
        }
    }

}
