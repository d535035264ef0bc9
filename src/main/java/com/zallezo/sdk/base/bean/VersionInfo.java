/*
 * Holds a service module's name and integer version as public fields with plain getters and
 * setters, annotated for protobuf handling and SDK keeping, and renders both fields in toString.
 */
package com.zallezo.sdk.base.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.StringBuilderHelper;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class VersionInfo {

    /**
     * 服务模块名
     */
    public String ModuleName;
    /**
     * 服务模块版本号
     */
    public int Version;

    public String getModuleName() {
        return ModuleName;
    }

    public int getVersion() {
        return Version;
    }

    public void setModuleName(String moduleName) {
        ModuleName = moduleName;
    }

    public void setVersion(int version) {
        Version = version;
    }

    @Override
    public String toString() {
        // Version is wrapped in single quotes like the string field even though it is an int.
        return StringBuilderHelper.startBuilder("VersionInfo{ModuleName='").append(ModuleName).append('\'')
                .append(", Version='").append(Version)
                .append('\'').append('}').toString();
    }
}
