/*
 * Callback interface; its one method receives the VR id, the scene and the hot word.
 */
package com.zallezo.sdk.vr.callback;

import com.zallezo.sdk.base.annotation.KeepSDK;

/**
 * Told when the voice assistant starts an activity for a hot word.
 */
@KeepSDK
public interface HotWordStartActivityListener {
    void onVrStartActivity(String vrId, String scene, String hotWord);
}
