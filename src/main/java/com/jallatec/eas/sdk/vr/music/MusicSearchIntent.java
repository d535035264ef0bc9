/*
 * Search variant of MusicIntent that also adds a raw text getter.
 */
package com.jallatec.eas.sdk.vr.music;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public abstract class MusicSearchIntent extends MusicIntent {
    public abstract String getRawText();
}
