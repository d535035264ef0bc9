/*
 * Receives the raw bytes of a changed value; implementations decode them themselves.
 */
package com.zallezo.sdk.policy;

public interface ValueCallback {
    void onValueChanged(byte[] bArr);
}
