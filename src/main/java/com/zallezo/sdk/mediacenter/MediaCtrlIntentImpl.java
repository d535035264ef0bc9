/*
 * Turns a plain action index, and optionally a source type, into a MediaCtrlIntent.
 */
package com.zallezo.sdk.mediacenter;

import com.jallatec.eas.sdk.vr.common.MediaCtrlAction;
import com.jallatec.eas.sdk.vr.common.MediaCtrlIntent;

public final class MediaCtrlIntentImpl extends MediaCtrlIntent {
    private int actionIndex;
    /**
     * Stays -1 when the single-argument constructor is used.
     */
    private int sourceType = -1;

    public MediaCtrlIntentImpl(int action) {
        this.actionIndex = action;
    }

    public MediaCtrlIntentImpl(int sourceType, int action){
        this.actionIndex = action;
        this.sourceType = sourceType;
    }

    @Override
    public final MediaCtrlAction getAction() {
        // Maps the index to the enum constant with that ordinal. An index outside the OPEN to EXIT
        // ordinal range gives null instead of throwing.
        return actionIndex >= MediaCtrlAction.OPEN.ordinal() && actionIndex <= MediaCtrlAction.EXIT.ordinal() ? MediaCtrlAction.values()[this.actionIndex] : null;
    }

    @Override
    public int getSourceType() {
        return sourceType;
    }
}
