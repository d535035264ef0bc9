package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UnknownFieldSet;
import com.zallezo.sdk.base.internal.IZallezoPlatformCallback;
import com.zallezo.sdk.base.msg.ServiceRetMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformCallbackMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.base.proto.extension.MsgSerializationUtil;
import com.zallezo.sdk.vehicle.agreement.bean.Request;
import com.zallezo.sdk.vehicle.agreement.bean.RequestProperty;
import com.zallezo.sdk.vehicle.agreement.bean.Response;
import com.zallezo.sdk.vehicle.agreement.bean.ResponseProperty;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "car" service, the vehicle's property store that CarAPI's
 * modules (seat, door, config, ...) read and write with protobuf Requests. The real one reads the
 * car's buses; this one keeps each property's value per zone as it was given ({@link #put}) or set
 * by a client, answers gets with it (code 0, as the vehicle SDK expects), and tells the callbacks
 * registered on a property when a set changes it (the set's value with its zone).
 */
public final class CarModule implements CoreService.Module {
    private static final int SET_VALUE = 1;
    private static final int GET_VALUE = 2;
    private static final int REGISTER = 3;
    private static final int UNREGISTER = 4;
    private static final int IS_SUPPORT = 5;

    /** The answer to a set or a (un)registration the service took. */
    private static final byte[] DONE = MsgSerializationUtil.boolean2ByteArray(true);

    private final Map<String, byte[]> values = new ConcurrentHashMap<>();
    private final Map<String, List<IBinder>> watchers = new ConcurrentHashMap<>();

    /**
     * Gives a property's value for a zone (Integer.MIN_VALUE: no zone), in the encoding its reader
     * decodes (an IntValue, a FloatValue, an encoded bean).
     */
    public void put(String module, String property, int zone, byte[] value) {
        values.put(module + "/" + property + "/" + zone, value);
    }

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        Request request = Replies.bean(Request.class, message.mAttachParam);
        if (request == null || request.getProperties() == null || request.getProperties().isEmpty()) {
            return Replies.fail(-9, "no request");
        }
        RequestProperty property = request.getProperties().get(0);
        String module = property.getModuleName();
        String name = property.getPropertyName();
        String watchKey = module + "/" + name;
        UnknownFieldSet params;
        try {
            params = UnknownFieldSet.parseFrom(property.getParams() == null ? new byte[0] : property.getParams());
        } catch (InvalidProtocolBufferException e) {
            return Replies.fail(-8, "bad params: " + e.getMessage());
        }
        switch (property.getMethodType()) {
            case GET_VALUE: {
                byte[] value = values.get(watchKey + "/" + zone(params));
                return value == null ? Replies.fail(404, "no value: " + watchKey) : reply(module, name, value);
            }
            case IS_SUPPORT:
                // FunctionState ordinals: 0 active, 2 not available
                return reply(module, name, MsgSerializationUtil.int2ByteArray(
                        values.containsKey(watchKey + "/" + zone(params)) ? 0 : 2));
            case SET_VALUE: {
                boolean raw = !params.hasField(2) && "oneValue".equals(property.getExtraKey());
                int zone = raw ? Integer.MIN_VALUE : zone(params);
                UnknownFieldSet.Field field = params.getField(raw ? 1 : 2);
                byte[] value = !field.getFixed32List().isEmpty()
                        ? MsgSerializationUtil.float2ByteArray(Float.intBitsToFloat(field.getFixed32List().get(0)))
                        : MsgSerializationUtil.int2ByteArray(field.getVarintList().isEmpty()
                        ? 0 : field.getVarintList().get(0).intValue());
                values.put(watchKey + "/" + zone, value);
                // watchers get the change as it was set: the value with its zone
                notifyWatchers(watchKey, module, name, property.getParams());
                return reply(module, name, DONE);
            }
            case REGISTER:
                if (binder != null) {
                    watchers.computeIfAbsent(watchKey, k -> new CopyOnWriteArrayList<>()).add(binder);
                }
                return reply(module, name, DONE);
            case UNREGISTER:
                watchers.getOrDefault(watchKey, Collections.emptyList()).remove(binder);
                return reply(module, name, DONE);
            default:
                return Replies.unknown("car", String.valueOf(property.getMethodType()));
        }
    }

    private static int zone(UnknownFieldSet params) {
        List<Long> zone = params.getField(1).getVarintList();
        return zone.isEmpty() ? 0 : zone.get(0).intValue();
    }

    private void notifyWatchers(String watchKey, String module, String name, byte[] value) throws RemoteException {
        List<IBinder> list = watchers.get(watchKey);
        if (list == null) {
            return;
        }
        byte[] response = encode(module, name, value);
        for (IBinder watcher : list) {
            // return type 0: a value
            IZallezoPlatformCallback.Stub.asInterface(watcher).onCall(new ZallezoPlatformCallbackMessage(
                    null, MsgSerializationUtil.int2ByteArray(0), response));
        }
    }

    private static ZallezoPlatformRetMessage reply(String module, String name, byte[] value) {
        ZallezoPlatformRetMessage ret = new ZallezoPlatformRetMessage(0, "success");
        ret.mRetMsg = new ServiceRetMessage(0, "success");
        ret.mRetMsg.mData = encode(module, name, value);
        return ret;
    }

    private static byte[] encode(String module, String name, byte[] value) {
        try {
            return ProtobufProxy.create(Response.class).encode(new Response(Collections.singletonList(
                    new ResponseProperty(0, "success", module, name, value, false))));
        } catch (IOException e) {
            return null;
        }
    }
}
