/*
 * Holds an error-style JSON reply with code, msg, data and debug keys, parsed by Gson. It has no
 * getters, so its contents can be read only through toString.
 */
package com.zallezo.zhttp.upload.bean;

import com.google.gson.annotations.SerializedName;

public class ThrowableMsg {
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
        return "ThrowableMsg{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", debug=" + debug +
                '}';
    }

    /**
     * Has no fields, so Gson skips whatever the data object holds, and toString shows the default
     * Object text.
     */
    public class Data {
    }

    public class Debug {
        @SerializedName(value = "bizName")
        private String bizName;
        @SerializedName(value = "traceId")
        private String traceId;
        /**
         * Printed without quotes, unlike the quoted time in MergePartResponse.Debug.
         */
        @SerializedName(value = "time")
        private int time;

        @Override
        public final String toString() {
            return "Debug{" +
                    "bizName='" + bizName + '\'' +
                    ", traceId='" + traceId + '\'' +
                    ", time=" + time +
                    '}';
        }
    }
}
