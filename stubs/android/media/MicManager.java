package android.media;

import android.content.Context;

/**
 * STAND-IN for the car vendor's android.media.MicManager (a framework service of the car's
 * Android build that arbitrates the cabin microphones). Like audio focus: one holder at a time;
 * a new request is granted (1) and the previous holder is told it lost the focus (-1);
 * abandoning by the holder frees the mic.
 */
public final class MicManager {
    public static final int MICFOCUS_REQUEST_FAILED = 0;
    public static final int MICFOCUS_REQUEST_GRANTED = 1;
    public static final int MICFOCUS_LOSS = -1;

    public interface OnMicFocusChangeListener {
        void onMicFocusChange(int focusChange);
    }

    private static final MicManager INSTANCE = new MicManager();

    private MicFocusRequest holder;

    private MicManager() {
    }

    public static MicManager getService(Context context) {
        return INSTANCE;
    }

    public synchronized int requestMicFocus(MicFocusRequest request) {
        if (request == null) {
            return MICFOCUS_REQUEST_FAILED;
        }
        MicFocusRequest previous = holder;
        holder = request;
        if (previous != null && previous.getOnMicFocusChangeListener() != null
                && previous.getOnMicFocusChangeListener() != request.getOnMicFocusChangeListener()) {
            previous.getOnMicFocusChangeListener().onMicFocusChange(MICFOCUS_LOSS);
        }
        return MICFOCUS_REQUEST_GRANTED;
    }

    public synchronized int abandonMicFocus(MicAttributes attributes, OnMicFocusChangeListener listener) {
        if (holder != null && holder.getOnMicFocusChangeListener() == listener) {
            holder = null;
        }
        return MICFOCUS_REQUEST_GRANTED;
    }
}
