/*
 * Holds a mute state and a show-toast flag as a widget model; both are plain fields, and toString
 * nests the base model's text.
 */
package com.zallezo.sdk.navi.bean.widget;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class MuteStateModel extends BaseWidgetModel {

    /**
     * Named values for muteState, which starts at 0 (MAP_UNMUTE) until set. setMuteState stores
     * any int unchecked, so compare against these constants rather than assume only 0 or 1 arrive.
     */
    public static final int MAP_UNMUTE = 0;
    public static final int MAP_MUTE = 1;

    private int muteState;
    private boolean bShowToast;

    public int getMuteState() {
        return muteState;
    }

    public boolean isShowToast() {
        return bShowToast;
    }

    public void setMuteState(int muteState) {
        this.muteState = muteState;
    }

    public void setShowToast(boolean showToast) {
        this.bShowToast = showToast;
    }

    @Override
    public String toString() {
        return "MuteStateModel{" +
                "muteState=" + muteState +
                "bShowToast=" + bShowToast +
                ", {" + "base=" + super.toString() +
                "}; " + "}";
    }
}
