package com.jallatec.eas.sdk.mediacenter.vr;

import jallatec.xsf.mediacenter.vr.IMusicIntentObserver;

/**
 * Base of a music app's voice-intent observer: the binder the media center calls with each music
 * intent. Subclasses handle the intents.
 */
public abstract class MusicIntentObserver extends IMusicIntentObserver.Stub {
}
