/*
 * Reports engine events as a tracked, silent event with a fixed event id, carrying the engine
 * version, business name, sub-name and message. Any extra parameters are flattened into one string
 * under "param1", and the event is built and sent at once on each call.
 */
package com.alipay.mobile.antcube.handler;

import com.dalvebex.cube.antcrystal.third.AntEvent;
import com.dalvebex.cube.cubebridge.CubeKit;
import com.dalvebex.cube.platform.handler.ICKEventListener;

import java.util.Map;

public class CKEventHandler implements ICKEventListener {
    public static final CKEventHandler INSTANCE = new CKEventHandler();

    public CKEventHandler() {
    }

    @Override
    public final void event(String bizName, String subName, String message, Map<String, Object> params) {
        AntEvent.Builder builder = new AntEvent.Builder();
        builder.setEventId("1010106");
        builder.setTracked();
        builder.setSilent();
        builder.put("version", CubeKit.getVersion());
        builder.put("biz_name", bizName);
        builder.put("sub_name", subName);
        builder.put("message", message);
        // A null params map leaves out "param1" entirely instead of sending a "null" string.
        if (params != null) {
            builder.put("param1", params.toString());
        }
        builder.build().send();

    }
}
