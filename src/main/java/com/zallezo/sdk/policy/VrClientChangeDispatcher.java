/*
 * Turns each integer value received through ValueCallback into a VrClient and forwards it to every
 * observer in its list. VrPolicyImpl fills the list and synchronizes on this dispatcher when
 * adding to it.
 */
package com.zallezo.sdk.policy;

import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.policy.bean.VrClient;
import com.zallezo.sdk.policy.observers.VrClientChangeObserver;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 将收到的VR客户端切换值分发给已注册的观察者
 */
public final class VrClientChangeDispatcher implements ValueCallback {
    public final ArrayList observers = new ArrayList();

    @Override // com.zallezo.sdk.policy.ValueCallback
    public final void onValueChanged(byte[] bArr) {
        VrClient vrClient;
        try {
            int byteArray2int = MsgSerializationUtil.byteArray2int(bArr);
            PolicyLog.debug("VrClientChangeProxyObserver", "receive vrClient:" + byteArray2int);
            // The value is compared with the ordinals of EVA and then HiCar. A value equal to
            // HiCar's ordinal fails the first check and matches the second; any other value is
            // logged and dropped.
            vrClient = VrClient.EVA;
            if (byteArray2int != vrClient.ordinal()) {
                vrClient = VrClient.HiCar;
                if (byteArray2int != vrClient.ordinal()) {
                    PolicyLog.error("VrClientChangeProxyObserver", "unknown value:" + byteArray2int);
                    vrClient = null;
                }
            }
        } catch (Exception e) {
            PolicyLog.error("VrClientChangeProxyObserver", "value convert2Int error:" + e.getMessage());
            vrClient = null;
        }
        // Unknown or unreadable values stop here, so observers are only called with EVA or HiCar.
        if (vrClient == null) {
            PolicyLog.error("VrClientChangeProxyObserver", "value is null");
            return;
        }
        Iterator it = this.observers.iterator();
        while (it.hasNext()) {
            ((VrClientChangeObserver) it.next()).onClientChange(vrClient);
        }
    }
}
