/*
 * Holds one immutable part number and part size. Because the size is an int, it cannot exceed
 * 2147483647.
 */
package com.zallezo.zhttp.upload.bean;

import com.zallezo.zhttp.ZHttpClassMarker;

@ZHttpClassMarker
public class UploadPartRecord {

    public final int partNumber;
    public final int partSize;

    public UploadPartRecord(int partNumber, int partSize) {
        this.partNumber = partNumber;
        this.partSize = partSize;
    }
}
