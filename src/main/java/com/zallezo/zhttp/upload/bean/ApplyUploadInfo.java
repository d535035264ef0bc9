/*
 * Holds the request fields for an upload apply, which Gson serializes under the @SerializedName
 * keys: client id, file size, MD5, path, suffix and an optional Acl. Callers fill most fields
 * through setters. Code here can only clear path and the Acl flags, not set them. Both classes
 * implement Serializable, so Java serialization writes the Acl along with the outer object.
 */
package com.zallezo.zhttp.upload.bean;

import com.google.gson.annotations.SerializedName;
import com.zallezo.zhttp.ZHttpClassMarker;

import java.io.Serializable;

@ZHttpClassMarker
public class ApplyUploadInfo implements Serializable {
    @SerializedName(value = "clientId")
    private String clientId;

    /**
     * Boxed, so it stays null until setFileSize is called, unlike the primitive fields in Acl.
     */
    @SerializedName(value = "fileSize")
    private Long fileSize;

    @SerializedName(value = "md5")
    private String md5;

    /**
     * Has no setter; clearPath is the only method here that writes it.
     */
    @SerializedName(value = "path")
    private String path;

    @SerializedName(value = "suffix")
    private String suffix;

    @SerializedName(value = "acl")
    private Acl acl;

    public final Acl getAcl() {
        return acl;
    }

    public final String getMd5() {
        return md5;
    }

    public final void setAcl(Acl acl) {
        this.acl = acl;
    }

    public final void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public final void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Sets path to null instead of an empty string, so toString then prints path='null'.
     */
    public final void clearPath() {
        this.path = null;
    }

    public final void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    @Override
    public final String toString() {
        return "ApplyUploadInfo{" +
                "clientId='" + clientId + '\'' +
                ", fileSize=" + fileSize +
                ", md5='" + md5 + '\'' +
                ", path='" + path + '\'' +
                ", suffix='" + suffix + '\'' +
                ", acl=" + (acl == null ? "null" : acl) +
                '}';
    }

    /**
     * Static, so it can be built without an enclosing ApplyUploadInfo. MergeRequestBody and
     * IUploadCallback.onApplySuccess reuse it.
     */
    @ZHttpClassMarker
    public static class Acl implements Serializable {
        @SerializedName(value = "enablePrivate")
        private boolean enablePrivate;
        @SerializedName(value = "expires")
        private int expires;
        @SerializedName(value = "expiresAfterDelete")
        private boolean expiresAfterDelete;

        /**
         * Each reset method puts one field back to its Java default of false or 0. No setter
         * exists, so other values come only from deserialization.
         */
        public final void resetEnablePrivate() {
            this.enablePrivate = false;
        }

        public final void resetExpires() {
            this.expires = 0;
        }

        public final void resetExpiresAfterDelete() {
            this.expiresAfterDelete = false;
        }

        @Override
        public final String toString() {
            return "Acl{" +
                    "enablePrivate=" + enablePrivate +
                    ", expires=" + expires +
                    ", expiresAfterDelete=" + expiresAfterDelete +
                    '}';
        }
    }
}
