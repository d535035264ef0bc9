/*
 * Holds device, app and SDK settings as strings and serializes them to a JSON object through the
 * fastjson serializer CKParamsWriter. Setters store values as given, except setNeedInitV8, which
 * turns a boolean into "1" or "0". The getters for logLevel, needInitV8 and scale return "" in
 * place of null, while the other getters can return null. The writer reads the fields directly
 * rather than through the getters.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.common;

import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import java.io.IOException;
import java.lang.reflect.Type;

public class CKParams {
    /**
     * Still written to JSON as "deviceWidth" by CKParamsWriter.
     */
    @Deprecated
    public void setDeviceWidth(String deviceWidth) {
        this.deviceWidth = deviceWidth;
    }

    public void setDeviceHeight(String deviceHeight) {
        this.deviceHeight = deviceHeight;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setLogLevel(String logLevel) {
        this.logLevel = logLevel;
    }

    /**
     * true stores "1" and false stores "0". If this is never called, the field stays null and
     * getNeedInitV8 reports "".
     */
    public void setNeedInitV8(boolean isNeed) {
        if (isNeed) {
            this.needInitV8 = "1";
        } else {
            this.needInitV8 = "0";
        }
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * Stored and readable through its getter only.
     */
    public void setShouldInfoCollect(String shouldInfoCollect) {
        this.shouldInfoCollect = shouldInfoCollect;
    }

    /**
     * Declared apart from the other fields, but CKParamsWriter reads it directly like all the
     * rest.
     */
    private String deviceWidth;

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public String getDeviceHeight() {
        return deviceHeight;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceWidth() {
        return deviceWidth;
    }

    public String getLogLevel() {
        // Example: with no setLogLevel call, the getter returns "" while the writer still receives
        // null for logLevel.
        if (logLevel == null) {
            return "";
        }
        return logLevel;
    }

    public String getNeedInitV8() {
        if (needInitV8 == null) {
            return "";
        }
        return needInitV8;
    }

    public String getOsVersion() {
        // Unlike logLevel, needInitV8 and scale, this and the remaining getters pass null through
        // unchanged.
        return osVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getScale() {
        if (scale == null) {
            return "";
        }
        return scale;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getShouldInfoCollect() {
        return shouldInfoCollect;
    }

    private String deviceHeight;
    private String cacheDir;
    private String platform;
    private String sdkVersion;
    private String logLevel;
    private String needInitV8;
    private String osVersion;
    private String deviceModel;
    private String scale;
    private String appVersion;
    private String appName;
    private String shouldInfoCollect;


    /**
     * Fields are written in this fixed order. shouldInfoCollect is never written.
     */
    public static class CKParamsWriter implements ObjectSerializer {

        /**
         * Only CKParams objects are handled; for any other object nothing at all is written to the
         * output.
         */
        public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
            if (object instanceof CKParams) {
                CKParams ckParams = ((CKParams) object);
                // Writes raw tokens into the serializer's shared output buffer, so braces and
                // separators are emitted by hand. Raw field values go in, not the "" defaults that
                // the getters supply.
                SerializeWriter writer = serializer.out;
                writer.write("{");
                writer.writeFieldName("platform", false);
                writer.writeString(ckParams.platform);
                // Each comma comes before the next field name. Adding or removing a field means
                // keeping one comma between pairs and none before the closing brace.
                writer.write(",");
                writer.writeFieldName("cacheDir", false);
                writer.writeString(ckParams.cacheDir);
                writer.write(",");
                writer.writeFieldName("sdkVersion", false);
                writer.writeString(ckParams.sdkVersion);
                writer.write(",");
                writer.writeFieldName("logLevel", false);
                writer.writeString(ckParams.logLevel);
                writer.write(",");
                writer.writeFieldName("needInitV8", false);
                writer.writeString(ckParams.needInitV8);
                writer.write(",");
                writer.writeFieldName("osVersion", false);
                writer.writeString(ckParams.osVersion);
                writer.write(",");
                writer.writeFieldName("deviceModel", false);
                writer.writeString(ckParams.deviceModel);
                writer.write(",");
                writer.writeFieldName("scale", false);
                writer.writeString(ckParams.scale);
                writer.write(",");
                writer.writeFieldName("deviceWidth", false);
                writer.writeString(ckParams.deviceWidth);
                writer.write(",");
                writer.writeFieldName("deviceHeight", false);
                writer.writeString(ckParams.deviceHeight);
                writer.write(",");
                writer.writeFieldName("appName", false);
                writer.writeString(ckParams.appName);
                writer.write(",");
                writer.writeFieldName("appVersion", false);
                writer.writeString(ckParams.appVersion);
                // appVersion is the last pair, so the brace follows it with no comma.
                writer.write("}");
            }
        }

    }
}
