/*
 * Single-slot relay. A later setVrTypeChangeListener replaces any earlier listener, and null
 * clears it. Each VrChannelInfo passed to onVrTypeChange goes to the current listener and is
 * dropped when there is none.
 */
package jallatec.xsf.mediacenter.vr.wrapper;

import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.zallezo.sdk.mediacenter.bean.VrTypeChangeListener;

/**
 * Holds the listener of voice-channel changes and hands each change on to it.
 */
public class VrInternalWrapper {
    private VrTypeChangeListener vrTypeChangeListener;

    public void setVrTypeChangeListener(VrTypeChangeListener listener) {
        this.vrTypeChangeListener = listener;
    }

    public void onVrTypeChange(VrChannelInfo info) {
        // Reads the field once into a local, so a listener cleared between the check and the call
        // cannot cause a null dereference.
        VrTypeChangeListener listener = this.vrTypeChangeListener;
        if (listener != null) {
            listener.onVrTypeChangeListener(info);
        }
    }
}
