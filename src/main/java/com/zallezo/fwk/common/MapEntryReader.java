/*
 * Adapts map reading to IntStream.forEach: each index triggers one entry read from the shared
 * parcel into the shared map. kind chooses the reader: 0 uses the listener stub's readEntry, and
 * any other value goes to IOperationService.Stub.readStringEntryInto.
 */
package com.zallezo.fwk.common;

import android.os.Parcel;

import com.zallezo.scenarioengine.service.operation.IOperationService;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntConsumer;

public final class MapEntryReader implements IntConsumer {
    public final int kind;
    public final Parcel parcel;
    public final Map map;

    public MapEntryReader(Parcel parcel, HashMap hashMap, int i) {
        this.kind = i;
        this.parcel = parcel;
        this.map = hashMap;
    }

    @Override // java.util.function.IntConsumer
    public final void accept(int i) {
        switch (this.kind) {
            case 0:
                IZallezoTopActivityListener.Stub.readEntry(this.parcel, this.map, i);
                return;
            default:
                IOperationService.Stub.readStringEntryInto(this.parcel, this.map, i);
                return;
        }
    }
}
