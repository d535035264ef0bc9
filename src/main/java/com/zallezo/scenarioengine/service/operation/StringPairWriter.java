/*
 * Writes each key and value it is given into the held Parcel as two strings, key first, so a
 * reader must read them back in that order. Arguments that are not strings fail the cast.
 */
package com.zallezo.scenarioengine.service.operation;

import android.os.Parcel;

import java.util.function.BiConsumer;

/**
 * 将键值对依次写入 {@link Parcel}
 */
public final class StringPairWriter implements BiConsumer {
    public final Parcel parcel;

    public StringPairWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    @Override
    public final void accept(Object k, Object v) {
        String key = (String) k;
        String value = (String) v;
        parcel.writeString(key);
        parcel.writeString(value);
    }
}
