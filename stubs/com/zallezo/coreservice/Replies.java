package com.zallezo.coreservice;

import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;

import java.io.IOException;

/**
 * Part of the core-service STAND-IN: builds its answers. A call that reached a module gets code 200
 * with the module's own answer (code 200 and the encoded data) inside.
 */
final class Replies {

    private Replies() {
    }

    static ZallezoPlatformRetMessage ok(byte[] data) {
        return ok(data, "success");
    }

    static ZallezoPlatformRetMessage ok(byte[] data, String text) {
        ZallezoPlatformRetMessage ret = new ZallezoPlatformRetMessage(200, "success");
        ServiceRetMessage service = new ServiceRetMessage(200, text);
        service.mData = data;
        ret.mRetMsg = service;
        return ret;
    }

    static ZallezoPlatformRetMessage ok(boolean value) {
        return ok(MsgSerializationUtil.boolean2ByteArray(value));
    }

    static ZallezoPlatformRetMessage ok(int value) {
        return ok(MsgSerializationUtil.int2ByteArray(value));
    }

    static ZallezoPlatformRetMessage ok(String value) {
        return ok(value == null ? null : MsgSerializationUtil.str2ByteArray(value));
    }

    static <T> ZallezoPlatformRetMessage okBean(Class<T> type, T value) {
        try {
            return ok(value == null ? null : ProtobufProxy.create(type).encode(value));
        } catch (IOException e) {
            return fail(308, "encode " + type.getSimpleName() + " failed: " + e.getMessage());
        }
    }

    static ZallezoPlatformRetMessage fail(int code, String text) {
        return new ZallezoPlatformRetMessage(code, text);
    }

    static ZallezoPlatformRetMessage unknown(String module, String method) {
        return fail(404, "no such method: " + module + "/" + method);
    }

    static String str(byte[] data) {
        try {
            return data == null ? null : MsgSerializationUtil.byteArray2str(data);
        } catch (IOException e) {
            return null;
        }
    }

    static int integer(byte[] data, int fallback) {
        try {
            return data == null ? fallback : MsgSerializationUtil.byteArray2int(data);
        } catch (IOException e) {
            return fallback;
        }
    }

    static <T> T bean(Class<T> type, byte[] data) {
        try {
            return data == null ? null : ProtobufProxy.create(type).decode(data);
        } catch (IOException e) {
            return null;
        }
    }
}
