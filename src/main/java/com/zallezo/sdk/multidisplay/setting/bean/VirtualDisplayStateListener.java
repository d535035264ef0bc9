/*
 * Abstract listener that turns platform binder callbacks into typed virtual-display state events.
 * When the platform calls onCall on innerCallback, the message's method-parameter bytes become a
 * string, are parsed into a VirtualDisplayState and are passed to the subclass's
 * onVirtualDisplayState. Any exception from parsing or from the subclass handler is logged and
 * swallowed inside onCall.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import android.os.RemoteException;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

/**
 * @Description: 用于监听虚拟屏状态回调
 */
@KeepSDK
public abstract class VirtualDisplayStateListener {
    String TAG = "VirtualDisplayStateListener";

    /**
     * This stub, not the listener itself, is the object handed to the platform; every onCall it
     * receives is forwarded to this listener's onVirtualDisplayState.
     */
    public IZallezoPlatformCallback innerCallback = new IZallezoPlatformCallback.Stub() {
        @Override
        public void onCall(final ZallezoPlatformCallbackMessage callbackMsg) throws RemoteException {
            try {
                VirtualDisplayState state = VirtualDisplayState.parseJsonObject(MsgSerializationUtil.byteArray2str(callbackMsg.mMethodParam));
                // Every received state is logged at error level before it is dispatched.
                MDLogUtil.logError(VirtualDisplayStateListener.this.TAG, "onCall:" + state);
                VirtualDisplayStateListener.this.onVirtualDisplayState(state);
            } catch (Exception e) {
                MDLogUtil.logError(VirtualDisplayStateListener.this.TAG, "onCall:Exception:" + e);
                e.printStackTrace();
            }
        }
    };

    /**
     * 虚拟显示的状态回调
     *
     * @param state 解析后的虚拟屏状态
     */
    public abstract void onVirtualDisplayState(VirtualDisplayState state);
}
