package com.zallezo.fwk.common;

import android.os.Parcel;

import java.util.function.BiConsumer;

/**
 * Writes each entry as key then value, the order readEntry expects; non-String entries throw
 * ClassCastException.
 */
public final class MapEntryWriter implements BiConsumer {
    public final Parcel parcel;

    public MapEntryWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        Parcel parcel = this.parcel;
        parcel.writeString(str);
        parcel.writeString(str2);
    }
}
