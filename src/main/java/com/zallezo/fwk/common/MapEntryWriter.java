/*
 * Adapts Map.forEach to parcel writing: each entry is cast to String and written as key then
 * value, the order in which readEntry reads them back; a non-String entry throws
 * ClassCastException.
 */
package com.zallezo.fwk.common;

import android.os.Parcel;

import java.util.function.BiConsumer;

public final class MapEntryWriter implements BiConsumer {
    public final Parcel parcel;

    public MapEntryWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object key, Object value) {
        String keyString = (String) key;
        String valueString = (String) value;
        Parcel parcel = this.parcel;
        parcel.writeString(keyString);
        parcel.writeString(valueString);
    }
}
