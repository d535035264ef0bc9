/*
 * Holds a focus gain, attributes and listener exactly as the builder was given them; a null
 * attributes or listener passes through unchanged.
 */
package android.media;

/**
 * STAND-IN for the car vendor's android.media.MicFocusRequest (a framework class of the car's
 * Android build): one request for microphone focus, with the gain asked for, the attributes and
 * the listener told when the focus is lost.
 */
public final class MicFocusRequest {
    private final int focusGain;
    private final MicAttributes attributes;
    private final MicManager.OnMicFocusChangeListener listener;

    private MicFocusRequest(int focusGain, MicAttributes attributes, MicManager.OnMicFocusChangeListener listener) {
        this.focusGain = focusGain;
        this.attributes = attributes;
        this.listener = listener;
    }

    public int getFocusGain() {
        return focusGain;
    }

    public MicAttributes getMicAttributes() {
        return attributes;
    }

    public MicManager.OnMicFocusChangeListener getOnMicFocusChangeListener() {
        return listener;
    }

    public static final class Builder {
        private final int focusGain;
        private MicAttributes attributes;
        private MicManager.OnMicFocusChangeListener listener;

        public Builder(int focusGain) {
            this.focusGain = focusGain;
        }

        public Builder setMicAttributes(MicAttributes attributes) {
            this.attributes = attributes;
            return this;
        }

        public Builder setOnMicFocusChangeListener(MicManager.OnMicFocusChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public MicFocusRequest build() {
            return new MicFocusRequest(focusGain, attributes, listener);
        }
    }
}
