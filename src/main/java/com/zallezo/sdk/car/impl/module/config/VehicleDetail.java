/*
 * Protobuf-annotated record for one vehicle: a numeric id, the version, color, material, code,
 * name and sub-SKU strings, and a hasData flag. ConfigProtoHelper decodes it from bytes, or on
 * failure returns a placeholder whose hasData is false and whose other fields are all null.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
public class VehicleDetail {
    /**
     * False both in the placeholder built by VehicleDetail(false) and after the no-arg
     * constructor.
     */
    private boolean hasData;
    /**
     * A boxed Long, so unlike a primitive it reads null rather than 0 when unset; getId() can then
     * return null, and unboxing that into a long throws a NullPointerException.
     */
    private Long id;
    private String versionName;
    private String colorCode;
    private String matCode;
    private String code;
    private String name;
    private String subSkuCode;
    private String subSkuName;

    public VehicleDetail() {
    }
    /**
     * Sets only the flag, leaving id and every string null.
     */
    public VehicleDetail(boolean hasData) {
        this.hasData = hasData;
    }

    public String getCode() {
        return code;
    }

    public String getColorCode() {
        return colorCode;
    }

    public Long getId() {
        return id;
    }

    public String getMatCode() {
        return matCode;
    }

    public String getName() {
        return name;
    }

    public String getSubSkuCode() {
        return subSkuCode;
    }

    public String getSubSkuName() {
        return subSkuName;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isHasData() {
        return hasData;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMatCode(String matCode) {
        this.matCode = matCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubSkuCode(String subSkuCode) {
        this.subSkuCode = subSkuCode;
    }

    public void setSubSkuName(String subSkuName) {
        this.subSkuName = subSkuName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // Unset fields print as null, quoted for strings, for example name='null' and id=null.
        return "VehicleDetail{" +
                "hasData=" + hasData +
                ", id=" + id +
                ", versionName='" + versionName + '\'' +
                ", colorCode='" + colorCode + '\'' +
                ", matCode='" + matCode + '\'' +
                ", code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", subSkuCode='" + subSkuCode + '\'' +
                ", subSkuName='" + subSkuName + '\'' +
                '}';
    }
}
