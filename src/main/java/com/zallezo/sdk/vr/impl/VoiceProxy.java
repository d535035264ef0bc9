/*
 * Sends text-to-speech play and stop requests to the "voice" module of the "vr" service, tagging
 * each request with the caller identification from VrProxy. playTTS checks its inputs locally,
 * then returns either the service's reply message or a fixed failure string. stopTTS returns the
 * boolean that Utils derives from a synchronous call.
 */
package com.zallezo.sdk.vr.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zallezo.sdk.base.Singleton;
import com.zallezo.sdk.base.annotation.KeepName;
import com.zallezo.sdk.base.impl.ZallezoPlatformApiClient;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.vr.Utils;
import com.zallezo.sdk.vr.bean.TtsPara;
import com.zallezo.sdk.vr.callback.ITtsCallback;

public class VoiceProxy extends VoiceAPI {

    private static Singleton<VoiceProxy> mProxy = new Singleton<VoiceProxy>() {

        @KeepName
        @Override
        public VoiceProxy create() {
            return new VoiceProxy();
        }

    };

    public static VoiceAPI get() {
        return mProxy.get();
    }

    private final String TAG = "VoiceProxy";

    private Context mContext;

    /**
     * Private, so instances come only from the singleton holder.
     */
    private VoiceProxy() {
    }

    @Override
    public void init(Context context) {
        this.mContext = context;
    }

    @Override
    public boolean stopTTS(String requestId) {
        Log.i(TAG, "stopTTS");
        String identification = VrProxy.get().getIdentification(mContext);
        TtsPara param = new TtsPara(identification, "", requestId, 0, 0);
        ZallezoPlatformMessage req = Utils.buildMsg("voice", "stopTTS",
                TtsPara.class, param);

        return Utils.getMethodResultFromCall(TAG, req);
    }

    @Override
    public String playTTS(String readText, String uuid, int priority, ITtsCallback cb) {
        return playTTS(readText, uuid, priority, 4, cb);
    }

    @Override
    public String playTTS(String readText, String requestId, int priority, int focus, ITtsCallback cb) {
        // Each rejection returns the same failure string rather than throwing, so callers must
        // compare the return value. For example, a priority of 0 or 7 fails, while 1 through 6
        // pass.
        if (TextUtils.isEmpty(readText) || TextUtils.isEmpty(requestId)) {
            LogHelper.e(TAG, "-->readText and utteranceId can't be null");
            return "执行失败";
        }
        if (priority > 6 || priority < 1) {
            LogHelper.e(TAG, "-->priority must from 1 to 6");
            return "执行失败";
        }
        if (focus > 4 || focus < 1) {
            LogHelper.e(TAG, "-->focusType must from 1 to 4");
            return "执行失败";
        }

        String identification = VrProxy.get().getIdentification(mContext);
        TtsPara param = new TtsPara(identification, readText, requestId, priority, focus);
        ZallezoPlatformMessage req = Utils.buildMsg("voice", "playTTS",
                TtsPara.class, param);

        // cb must not be null, because its binder is taken unconditionally and passed to the
        // service along with the request.
        ZallezoPlatformRetMessage res = ZallezoPlatformApiClient.getInstance().asyncBinderCall(req, cb.asBinder());
        String ret = "执行失败";
        // ret is replaced by the reply text only when Utils reports success and the reply carries
        // a ServiceRetMessage; otherwise the failure string is returned.
        boolean flag = Utils.getMethodResult(TAG, res, req.mMethod);
        if (flag) {
            ServiceRetMessage retMsg = res.mRetMsg;
            if (retMsg != null) {
                LogHelper.d(TAG, "---------->" + req.mMethod + ", [" + retMsg.mCode + ", " + retMsg.mMsg + "]");
                ret = retMsg.mMsg;
            }
        }
        return ret;

    }
}
