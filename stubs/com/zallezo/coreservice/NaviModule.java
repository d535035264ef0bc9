package com.zallezo.coreservice;

import android.os.IBinder;
import android.os.RemoteException;

import com.zallezo.sdk.base.msg.ZallezoPlatformMessage;
import com.zallezo.sdk.base.msg.ZallezoPlatformRetMessage;
import com.zallezo.sdk.base.proto.ProtobufProxy;
import com.zallezo.sdk.navi.bean.LatLng;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.ResultBean;
import com.zallezo.sdk.navi.bean.service.LocationInfo;
import com.zallezo.sdk.navi.bean.service.RspLocation;
import com.zallezo.sdk.navi.callback.INaviObserver;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Part of the core-service STAND-IN: the "navi" service (the navigation app). It keeps the car's
 * last location (set with moveTo, which also tells the event listeners "onLocationChanged") and
 * answers every asynchronous request through the caller's observer with the request's callback
 * id and method, as accepted (code 10000), in a model of the base fields every answer has. It
 * plans no routes of its own.
 */
public final class NaviModule implements CoreService.Module {
    private volatile LocationInfo location;
    private final List<INaviObserver> eventObservers = new CopyOnWriteArrayList<>();

    @Override
    public ZallezoPlatformRetMessage call(ZallezoPlatformMessage message, IBinder binder) throws RemoteException {
        String module = String.valueOf(message.mMoudleName);
        String method = message.mMethod;
        if ("init".equals(module)) {
            if (binder == null) {
                return Replies.fail(315, "observer is null");
            }
            INaviObserver observer = INaviObserver.Stub.asInterface(binder);
            if ("addNaviEventListener".equals(method)) {
                eventObservers.add(observer);
            } else if ("removeNaviEventListener".equals(method)) {
                eventObservers.removeIf(each -> each.asBinder() == binder);
            }
            return Replies.ok(true);
        }
        if ("getLastLocation".equals(method)) {
            if (location == null) {
                return Replies.ok((byte[]) null);
            }
            RspLocation rsp = new RspLocation();
            rsp.setLocationInfo(location);
            return Replies.okBean(RspLocation.class, rsp);
        }
        if (binder == null) {
            // a blocking command (goHome, pop, ...): taken
            return Replies.ok(true);
        }
        NaviBaseModel request = Replies.bean(NaviBaseModel.class, message.mMethodParam);
        int callbackId = request == null ? 0 : request.getCallbackId();
        // every answer model starts with NaviBaseModel's fields, so this reads as any of them
        NaviBaseModel answer = new NaviBaseModel(10000, "accepted");
        answer.setMethodCode(method);
        answer.setCallbackId(callbackId);
        ResultBean result = new ResultBean(method);
        result.setErrorCode(10000);
        result.setMessage("accepted");
        result.setCallbackId(callbackId);
        try {
            result.setData(ProtobufProxy.create(NaviBaseModel.class).encode(answer));
        } catch (IOException e) {
            return Replies.fail(308, e.getMessage());
        }
        INaviObserver.Stub.asInterface(binder).onNaviAPICallback(result);
        return Replies.ok(true);
    }

    /**
     * The car moves: the last location changes and the event listeners are told.
     */
    public void moveTo(double latitude, double longitude, float bearing, String name) throws RemoteException {
        LocationInfo info = new LocationInfo();
        info.setLatLng(new LatLng(latitude, longitude));
        info.setBearing(bearing);
        info.setName(name);
        location = info;
        RspLocation rsp = new RspLocation();
        rsp.setLocationInfo(info);
        ResultBean event = new ResultBean("onLocationChanged");
        event.setErrorCode(10000);
        try {
            event.setData(ProtobufProxy.create(RspLocation.class).encode(rsp));
        } catch (IOException e) {
            throw new RemoteException(e.getMessage());
        }
        for (INaviObserver observer : eventObservers) {
            observer.onNaviNotify(event);
        }
    }
}
