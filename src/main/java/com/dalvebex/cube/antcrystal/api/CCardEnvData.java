/*
 * Immutable record of the host client's name, bundle id, version and an optional extra JSON
 * object, assembled through the nested Builder. CubeCard reads these values when it builds a
 * card's systemInfo environment JSON, so the Builder must be filled before build() for them to
 * appear there.
 */
package com.dalvebex.cube.antcrystal.api;

import com.alibaba.fastjson.JSONObject;

public class CCardEnvData {

    private String clientName;
    private String clientBundleId;
    private String clientVersion;
    private JSONObject extend;

    /**
     * Only Builder.build() reaches this constructor; the values are copied at that moment, so
     * later setter calls on the same Builder do not change an object already built.
     */
    private CCardEnvData(Builder builder) {
        this.clientName = builder.mClientName;
        this.clientBundleId = builder.mClientBundleId;
        this.clientVersion = builder.mClientVersion;
        this.extend = builder.mExtend;
    }

    public String getClientBundleId() {
        return this.clientBundleId;
    }

    public String getClientName() {
        return this.clientName;
    }

    public String getClientVersion() {
        return this.clientVersion;
    }

    /**
     * The JSONObject field is returned typed as Object; CubeCard puts it unchanged under the
     * "extend" key of systemInfo when it is non-null.
     */
    public Object getExtend() {
        return this.extend;
    }

    public static final class Builder {
        private String mClientName;
        private String mClientBundleId;
        private String mClientVersion;
        private JSONObject mExtend;

        public Builder() {
        }

        /**
         * Each call returns a new object, and any field never set stays null.
         */
        public CCardEnvData build() {
            return new CCardEnvData(this);
        }

        public Builder setClientName(String name) {
            this.mClientName = name;
            return this;
        }

        public Builder setClinetBundleId(String bundleId) {
            this.mClientBundleId = bundleId;
            return this;
        }

        public Builder setClinetVersion(String version) {
            this.mClientVersion = version;
            return this;
        }

        public Builder setExtend(JSONObject extend) {
            this.mExtend = extend;
            return this;
        }
    }
}
