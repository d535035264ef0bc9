/*
 * Holds the JSON reply to an upload request, parsed by Gson under the @SerializedName keys: code,
 * msg, a Data block with fileCode, md5 and url, and a Debug block. It has no getters, so values
 * are reachable only through toString, which nests Data and Debug.
 */
package com.zallezo.zhttp.upload.bean;

import com.google.gson.annotations.SerializedName;
import com.zallezo.zhttp.ZHttpClassMarker;

@ZHttpClassMarker
public class UploadResponeMsg {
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
        // Prints data and debug through their own toString methods, or as null when they are
        // absent.
        return "UploadResponeMsg{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", debug=" + debug +
                '}';
    }

    public class Data {
        @SerializedName(value = "fileCode")
        private String fileCode;
        @SerializedName(value = "md5")
        private String md5;
        @SerializedName(value = "url")
        private String url;

        /**
         * url is parsed but not included in this text.
         */
        @Override
        public final String toString() {
            return "Data{" +
                    "fileCode='" + fileCode + '\'' +
                    ", md5='" + md5 + '\'' +
                    '}';
        }
    }

    public class Debug {
        @SerializedName(value = "bizName")
        private String bizName;
        @SerializedName(value = "traceId")
        private String traceId;
        /**
         * An int, so a non-numeric JSON time fails to parse into it.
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
}
