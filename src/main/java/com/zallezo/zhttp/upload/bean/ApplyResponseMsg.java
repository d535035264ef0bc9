/*
 * Holds the JSON reply to an upload-apply request, which Gson fills through the @SerializedName
 * keys. The top level has code and msg, plus a Data block and a Debug block. Data carries the file
 * identity and an uploadId, and it lists PartUri entries that give each part its own URL, size,
 * offset and header map. IUploadCallback.onApplySuccess takes the Data block. There are no
 * setters, and the toString methods nest, so printing the outer object also prints Data, each
 * PartUri and Debug.
 */
package com.zallezo.zhttp.upload.bean;

import com.google.gson.annotations.SerializedName;
import com.zallezo.zhttp.ZHttpClassMarker;
import net.zallario.KeyValueConsumer;

import java.util.List;
import java.util.Map;

@ZHttpClassMarker
public class ApplyResponseMsg {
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
        // Prints data and debug through their own toString methods, and a missing block prints as
        // null.
        return "ApplyResponseMsg{" +
                "code='" + code + '\'' +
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

    public final String getMsg() {
        return msg;
    }

    /**
     * Has no getters, so its fields appear only through toString.
     */
    public class Debug {
        @SerializedName(value = "bizName")
        private String bizName;
        @SerializedName(value = "traceId")
        private String traceId;
        @SerializedName(value = "time")
        private String time;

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
     * A non-static inner class, so each instance belongs to an ApplyResponseMsg; Gson fills it
     * from the nested data object.
     */
    public class Data {
        @SerializedName(value = "fileCode")
        private String fileCode;
        @SerializedName(value = "uploadId")
        private String uploadId;
        /**
         * A primitive, so it reads false when the data object has no uploadFlag key.
         */
        @SerializedName(value = "uploadFlag")
        private boolean uploadFlag;
        @SerializedName(value = "md5")
        private String md5;
        @SerializedName(value = "url")
        private String url;
        @SerializedName(value = "ossPath")
        private String ossPath;
        @SerializedName(value = "status")
        private String status;
        /**
         * Holds one entry per part, and stays null when the key is absent or null in the JSON.
         */
        @SerializedName(value = "partUriInfos")
        private List<PartUri> partUriInfos;

        @Override
        public final String toString() {
            // Starts as the text null, so a missing list and an empty list both print as
            // partUriInfos=null.
            String partUrisInfo = "null";
            if (partUriInfos != null && partUriInfos.size() != 0) {
                partUrisInfo = "";
                // Joins entries with no separator, so two parts give part-0: '...'part-1: '...'.
                // Each element must be non-null, because its toString is called directly.
                for (int i = 0; i < partUriInfos.size(); i++) {
                    partUrisInfo += "part-" + i + ": '" + partUriInfos.get(i).toString() + "'";
                }
            }
            return "Data{" +
                    "fileCode='" + fileCode + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", status='" + status + '\'' +
                    ", uploadFlag=" + uploadFlag +
                    ", uploadId='" + uploadId + '\'' +
                    ", partUriInfos=" + partUrisInfo +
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

        /**
         * Returns the stored list itself, so a caller that edits it changes this object's
         * contents.
         */
        public final List<PartUri> getPartUriInfos() {
            return partUriInfos;
        }

        public final String getStatus() {
            return status;
        }

        public final boolean getUploadFlag() {
            return uploadFlag;
        }

        public final String getUploadId() {
            return uploadId;
        }

        public final String getUrl() {
            return url;
        }

        /**
         * Describes the upload target for one part. offset and completed have no getters and
         * appear only in toString.
         */
        public class PartUri {
            @SerializedName(value = "url")
            private String url;
            @SerializedName(value = "partNum")
            private int partNum;
            @SerializedName(value = "partSize")
            private long partSize;
            @SerializedName(value = "offset")
            private long offset;
            @SerializedName(value = "completed")
            private boolean completed;
            @SerializedName(value = "headers")
            private Map<String, String> headers;

            public final Map<String, String> getHeaders() {
                return headers;
            }

            public final int getPartNum() {
                return partNum;
            }

            public final long getPartSize() {
                return partSize;
            }

            public final String getUrl() {
                return url;
            }

            @Override
            public final String toString() {
                StringBuilder sb = new StringBuilder();
                sb.append("PartUri{");
                sb.append(", partNum=").append(partNum);
                sb.append(", partSize=").append(partSize);
                sb.append(", offset=").append(offset);
                sb.append(", completed=").append(completed);
                sb.append(", headers{ ");
                // When the map is null this step is skipped, and the output then reads headers{  }
                // with nothing between the braces.
                if (headers != null) {
                    // Hands every header entry to a KeyValueConsumer that is built on this same
                    // builder.
                    headers.forEach(new KeyValueConsumer(sb, 1));
                }
                sb.append(" }");
                return sb.toString();
            }
        }
    }
}
