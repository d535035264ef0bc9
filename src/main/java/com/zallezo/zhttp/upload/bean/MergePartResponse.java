/*
 * Holds the JSON reply to a part-merge request, which Gson reads through the @SerializedName keys.
 * The Data block gives fileCode, md5, url, ossPath and status; four of these share their names
 * with the values that IUploadCallback.onMergeSuccess takes. Debug carries bizName, traceId and
 * time, and only toString shows them.
 */
package com.zallezo.zhttp.upload.bean;

import com.google.gson.annotations.SerializedName;
import com.zallezo.zhttp.ZHttpClassMarker;

@ZHttpClassMarker
public class MergePartResponse {
    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "msg")
    private String msg;

    @SerializedName(value = "data")
    private Data data;

    @SerializedName(value = "debug")
    private Debug debug;

    @Override
    public final String toString() {
        // Prints code without quotes, while msg is quoted.
        return "MergePartResponse{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + (data == null ? "null" : data) +
                ", debug=" + (debug == null ? "null" : debug) +
                '}';
    }

    public final String getCode() {
        return code;
    }

    public final Data getData() {
        return data;
    }

    public class Debug {
        @SerializedName(value = "bizName")
        private String bizName;
        @SerializedName(value = "traceId")
        private String traceId;
        /**
         * An int here, while ApplyResponseMsg.Debug keeps time as a String, so a JSON time that is
         * not a number fails to parse into this field.
         */
        @SerializedName(value = "time")
        private int time;

        @Override
        public final String toString() {
            return "Debug{" +
                    "bizName='" + bizName + '\'' +
                    ", traceId='" + traceId + '\'' +
                    ", time='" + time + '\'' +
                    '}';
        }
    }

    /**
     * A non-static inner class, filled by Gson from the nested data object.
     */
    public class Data {
        @SerializedName(value = "ossPath")
        private String ossPath;
        @SerializedName(value = "md5")
        private String md5;
        @SerializedName(value = "status")
        private String status;
        @SerializedName(value = "url")
        private String url;
        @SerializedName(value = "fileCode")
        private String fileCode;

        @Override
        public final String toString() {
            return "Data{" +
                    "fileCode='" + fileCode + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", ossPath='" + ossPath + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }

        public final String getFileCode() {
            return fileCode;
        }

        public final String getMd5() {
            return md5;
        }

        public final String getOssPath() {
            return ossPath;
        }

        public final String getStatus() {
            return status;
        }

        /**
         * The only way to read url, because toString leaves it out.
         */
        public final String getUrl() {
            return url;
        }
    }
}
