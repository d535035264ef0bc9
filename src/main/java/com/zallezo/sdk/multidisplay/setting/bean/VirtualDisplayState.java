/*
 * Snapshot of one virtual display: its id, whether it is in use, the process using it and its
 * screen type. It can only be read from JSON, not written. A list arrives as a JSON array of
 * strings, each holding one object's JSON, so each element is parsed a second time. All four keys
 * are required.
 */
package com.zallezo.sdk.multidisplay.setting.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@KeepSDK
public class VirtualDisplayState {
    @KeepSDK
    public interface Field {
        String virtualDisplayId = "virtualDisplayId";
        String useState = "useState";
        String processName = "processName";
        String screenType = "screenType";
    }

    /**
     * Use-state codes matched against getUseState(); they are static but not final.
     */
    public static int STATE_NOT_IN_USE = 0;
    public static int STATE_IN_USE = 1;

    private int virtualDisplayId;
    private int useState;
    private String processName;
    private String screenType;

    public int getVirtualDisplayId() {
        return virtualDisplayId;
    }

    public int getUseState() {
        return useState;
    }

    public String getProcessName() {
        return processName;
    }

    public String getScreenType() {
        return screenType;
    }

    public void setVirtualDisplayId(int virtualDisplayId) {
        this.virtualDisplayId = virtualDisplayId;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

    /**
     * Stores the process name; toString prints it under the label packageName.
     */
    public void setProcessName(String packageName) {
        this.processName = packageName;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public static VirtualDisplayState parseJsonObject(String json) throws JSONException {
        MDLogUtil.logDebug("VirtualDisplayState", "parseJsonObject:" + json);
        VirtualDisplayState virtualDisplayState = new VirtualDisplayState();
        JSONObject jsonObject = new JSONObject(json);
        // getString and getInt throw JSONException when a key is missing, and org.json's getInt
        // also accepts a numeric string such as "3".
        virtualDisplayState.setProcessName(jsonObject.getString(Field.processName));
        virtualDisplayState.setVirtualDisplayId(jsonObject.getInt(Field.virtualDisplayId));
        virtualDisplayState.setUseState(jsonObject.getInt(Field.useState));
        virtualDisplayState.setScreenType(jsonObject.getString(Field.screenType));
        MDLogUtil.logDebug("VirtualDisplayState", "parseJsonObject:res:" + virtualDisplayState);
        return virtualDisplayState;
    }

    /**
     * An input of "[]" gives an empty list, and any malformed element aborts the whole parse.
     */
    public static List<VirtualDisplayState> parseJsonArray(String stateListJson) throws JSONException {
        MDLogUtil.logDebug("VirtualDisplayState", "parseJsonArray:" + stateListJson);
        List<VirtualDisplayState> virtualDisplayStateList = new ArrayList<>();
        JSONArray array = new JSONArray(stateListJson);
        for (int i = 0; i < array.length(); i++) {
            VirtualDisplayState virtualDisplayState =
                VirtualDisplayState.parseJsonObject((String) array.get(i));
            virtualDisplayStateList.add(virtualDisplayState);
        }
        MDLogUtil.logDebug("VirtualDisplayState", "parseJsonArray:" + "list.size:" + virtualDisplayStateList.size());
        return virtualDisplayStateList;
    }

    @Override
    public String toString() {
        // The process name is printed under the label packageName, which differs from its JSON key
        // processName.
        return "VirtualDisplayState{" +
            "virtualDisplayId=" + virtualDisplayId +
            ", useState=" + useState +
            ", packageName=" + processName +
            ", screenType=" + screenType +
            '}';
    }
}
