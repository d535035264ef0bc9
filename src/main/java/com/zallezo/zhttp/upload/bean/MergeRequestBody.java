/*
 * Builds the JSON body for a merge request: the uploadId, the Acl chosen at apply time, and a list
 * of part-number and eTag pairs. The constructor creates an empty list. Callers add parts to it
 * through getPartETags before the body is serialized.
 */
package com.zallezo.zhttp.upload.bean;

import com.google.gson.annotations.SerializedName;
import com.zallezo.zhttp.ZHttpClassMarker;

import java.util.ArrayList;
import java.util.List;

@ZHttpClassMarker
public class MergeRequestBody {
    @SerializedName(value = "uploadId")
    private String uploadId;
    @SerializedName(value = "acl")
    private ApplyUploadInfo.Acl acl;
    @SerializedName(value = "partETags")
    private List<PartETag> partETags;

    /**
     * The list starts empty and mutable, so parts can be added one at a time afterwards.
     */
    public MergeRequestBody(String uploadId, ApplyUploadInfo.Acl acl) {
        this.uploadId = uploadId;
        this.acl = acl;
        partETags = new ArrayList<>();
    }

    /**
     * Returns the field itself, not a copy, so anything the caller adds becomes part of this body.
     */
    public final List<PartETag> getPartETags() {
        return partETags;
    }

    @Override
    public final String toString() {
        // The list prints through its own toString, so one part gives
        // partETags=[PartETag{partNumber=1, etag='x'}].
        return "MergeRequestBody{" +
                "uploadId='" + uploadId + '\'' +
                ", partETags=" + (partETags == null ? "null" : partETags) +
                ", acl=" + (acl == null ? "null" : acl) +
                '}';
    }

    /**
     * The JSON key is eTag, while toString prints etag.
     */
    public static class PartETag {
        @SerializedName(value = "partNumber")
        private int partNumber;
        @SerializedName(value = "eTag")
        private String eTag;

        public PartETag(int partNumber, String eTag) {
            this.partNumber = partNumber;
            this.eTag = eTag;
        }

        public final int getPartNumber() {
            return partNumber;
        }

        @Override
        public final String toString() {
            return "PartETag{" +
                    "partNumber=" + partNumber +
                    ", etag='" + eTag + '\'' +
                    '}';
        }
    }
}
