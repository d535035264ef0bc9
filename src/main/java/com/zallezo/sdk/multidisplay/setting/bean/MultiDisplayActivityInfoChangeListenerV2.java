/*
 * Base class for change events scoped to one screen. Each payload is parsed into a
 * MultiDisplayActivityInfoChangeBean that holds an action, a list of infos and a package name.
 * Each info's config list is cut down to the configs that are visible and belong to this
 * listener's screen, infos left with no config are removed, and the result goes to the abstract
 * method. Unlike MultiDisplayActivityInfoChangeListener, this class does not suppress repeated
 * payloads. Exceptions are logged and swallowed.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import android.os.RemoteException;

import com.google.gson.Gson;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

import java.util.List;
import java.util.function.Predicate;

@KeepSDK
public abstract class MultiDisplayActivityInfoChangeListenerV2 {
    /**
     * Codes that the bean's action may hold; this class passes the action through and never
     * branches on it.
     */
    public static final int ACTION_ALL = 0;
    public static final int ACTION_REMOVE = 1;
    public static final int ACTION_ADD = 2;
    public static final int ACTION_CHANGE = 3;

    /**
     * Screen whose configs are kept. It must be non-null: a null value makes equals throw on the
     * first config, and the catch then swallows the whole event.
     */
    String screenName;
    String TAG = "MultiDisplayActivityInfoChangeListenerV2";

    public abstract void onMultiDisplayActivityInfoChange(
        int action,
        List<MultiDisplayActivityInfo> multiDisplayActivityInfoList, String packageName);

    public MultiDisplayActivityInfoChangeListenerV2(String screenName) {
        this.screenName = screenName;
    }

    public IZallezoPlatformCallback innerCallback = new IZallezoPlatformCallback.Stub() {
        @Override
        public void onCall(ZallezoPlatformCallbackMessage message) throws RemoteException {
            try {
                String data = MsgSerializationUtil.byteArray2str(message.mMethodParam);
                Gson gson = new Gson();
                MultiDisplayActivityInfoChangeBean multiDisplayActivityInfoChangeBean = gson.fromJson(data, MultiDisplayActivityInfoChangeBean.class);
                MDLogUtil.logDebug(TAG, "onMultiDisplayActivityInfoChange size:" +
                    multiDisplayActivityInfoChangeBean.getMultiDisplayActivityInfoList().size()
                    + ",action:" + multiDisplayActivityInfoChangeBean.getAction());
                for (int i = 0; i < multiDisplayActivityInfoChangeBean.getMultiDisplayActivityInfoList().size(); i++) {
                    MDLogUtil.logDebug(TAG, "onMultiDisplayActivityInfoChange:" + i + ":" +
                        multiDisplayActivityInfoChangeBean.getMultiDisplayActivityInfoList().get(i));
                }
                for (int i = 0; i < multiDisplayActivityInfoChangeBean.getMultiDisplayActivityInfoList().size(); i++) {
                    // Example: for screen "csd", the configs {csd visible, csd hidden, psd
                    // visible} are reduced to the first one only. The screen test runs before the
                    // visibility test, so a config for another screen is removed whatever its
                    // visibility.
                    multiDisplayActivityInfoChangeBean.getMultiDisplayActivityInfoList().get(i).getCfgList().removeIf(new Predicate<ActivityConfig>() {
                        @Override
                        public boolean test(ActivityConfig value) {
                            if (!screenName.equals(value.getScreenName())) {
                                return true;
                            }
                            if (!value.isVisible()) {
                                return true;
                            }
                            return false;
                        }
                    });
                }
                // Runs after the trimming, so an info whose configs were all hidden or for other
                // screens is dropped entirely. The list may end up empty and is still delivered.
                multiDisplayActivityInfoChangeBean.getMultiDisplayActivityInfoList().removeIf(new EmptyConfigListPredicate());
                // The action and package name are passed on unchanged from the payload.
                onMultiDisplayActivityInfoChange(
                    multiDisplayActivityInfoChangeBean.getAction(),
                    multiDisplayActivityInfoChangeBean.getMultiDisplayActivityInfoList(),
                    multiDisplayActivityInfoChangeBean.getPackageName());
            } catch (Exception e) {
                MDLogUtil.logError(TAG, "onCall:Exception:" + e);
                e.printStackTrace();
            }
        }
    };
}
