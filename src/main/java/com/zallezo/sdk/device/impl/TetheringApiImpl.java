/*
 * Single instance, reached through InstanceHolder, that fetches tethering data by request key
 * through the inherited callForBytes. It turns the bytes into a TetheringInfo with a protobuf
 * decoder, or into a string, and hands device-change callback registration straight to the base
 * class. Both read methods log and return null instead of throwing when bytes are missing or
 * conversion fails.
 */
package com.zallezo.sdk.device.impl;

import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.device.DeviceLogger;
import com.zallezo.sdk.device.TetheringBase;
import com.zallezo.sdk.device.ability.ITetheringAPI;
import com.zallezo.sdk.device.bean.TetheringInfo;
import com.zallezo.sdk.device.callback.ITetheringDeviceCallback;

public final class TetheringApiImpl extends TetheringBase implements ITetheringAPI {
    @Override
    public final TetheringInfo getCurrentTetheringDevices() {
        // Null and zero-length replies both count as no data, so callers get null rather than a
        // decode of empty input.
        byte[] bytes = callForBytes("currentTetheringDevices");
        if (bytes == null || bytes.length == 0) {
            DeviceLogger.logError("TetheringImpl", "convert to " + String.valueOf(TetheringInfo.class) + " but bytes is empty");
            return null;
        }
        try {
            return ProtobufProxy.create(TetheringInfo.class).decode(bytes);
        } catch (Exception e) {
            DeviceLogger.logError("TetheringImpl", "convert to " + String.valueOf(TetheringInfo.class) + " occur error");
        }
        return null;
    }

    @Override
    public final String readDeviceNode() {
        byte[] bytes = callForBytes("readDeviceNode");
        // Only null is rejected here; a zero-length array still goes to byteArray2str, unlike the
        // empty check in getCurrentTetheringDevices.
        if (bytes != null) {
            try {
                String node = MsgSerializationUtil.byteArray2str(bytes);
                DeviceLogger.debug("TetheringImpl", "readDeviceNode return " + node);
                return node;
            } catch (Exception e) {
                DeviceLogger.debug("TetheringImpl", "readDeviceNode return  convert2Str occur error");
                e.printStackTrace();
                return null;
            }
        }
        DeviceLogger.debug("TetheringImpl", "readDeviceNode return  null");
        return null;
    }

    @Override
    public final boolean registerDeviceChangeCallback(ITetheringDeviceCallback callback) {
        return registerCallback(callback);
    }

    @Override
    public final boolean unregisterDeviceChangeCallback(ITetheringDeviceCallback callback) {
        return unregisterCallback(callback);
    }

    /**
     * Private so that the holder's field holds the only instance; the JVM creates it once, when
     * InstanceHolder is first initialized on the first getInstance call.
     */
    private TetheringApiImpl() {
    }

    public static final class InstanceHolder {
        private static final TetheringApiImpl instance = new TetheringApiImpl();

        public static TetheringApiImpl getInstance() {
            return instance;
        }
    }
}
