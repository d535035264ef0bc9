/*
 * BiConsumer that takes each key/value pair and either adds it as a header to an OkHttp
 * Request.Builder or appends it as text to a StringBuilder, with the choice fixed by the mode
 * given at construction. The target's type must match the mode, and keys and values must be
 * Strings, or the casts throw ClassCastException.
 */
package net.zallario;

import java.util.function.BiConsumer;

import okhttp3.Request;

public final class KeyValueConsumer implements BiConsumer {
    public final int mode;
    public final Object target;

    public KeyValueConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object key, Object value) {
        // Mode 0 adds the pair to a request builder, every other mode appends it to a StringBuilder
        switch (this.mode) {
            case 0: {
                ((Request.Builder) this.target).addHeader((String) key, (String) value);
                break;
            }
            default: {
                StringBuilder sb = (StringBuilder) this.target;
                // For key "a" and value "b" this appends "{ key=a, value=b}" with no separator, so
                // successive pairs run together.
                sb.append("{ key=").append((String) key).append(", value=").append((String) value).append("}");
                break;
            }
        }
    }
}
