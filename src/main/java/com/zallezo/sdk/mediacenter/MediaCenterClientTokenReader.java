/*
 * Checks the parcel's interface descriptor, then reads a strong binder and wraps it as an
 * IMediaCenterClientToken.
 */
package com.zallezo.sdk.mediacenter;

import android.os.Parcel;

public final class MediaCenterClientTokenReader {

    public static IMediaCenterClientToken readClientToken(Parcel data, String descriptor) {
        data.enforceInterface(descriptor);
        return IMediaCenterClientToken.Stub.asInterface(data.readStrongBinder());
    }

}
