/*
 * Carries a single usage value, which is 0 unless the builder set one.
 */
package android.media;

/**
 * STAND-IN for the car vendor's android.media.MicAttributes (a framework class of the car's
 * Android build, absent from the public SDK): what a microphone user asks the mic for, here only
 * its usage.
 */
public final class MicAttributes {
    private final int usage;

    private MicAttributes(int usage) {
        this.usage = usage;
    }

    public int getUsage() {
        return usage;
    }

    public static final class Builder {
        private int usage;

        public Builder setUsage(int usage) {
            this.usage = usage;
            return this;
        }

        public MicAttributes build() {
            return new MicAttributes(usage);
        }
    }
}
