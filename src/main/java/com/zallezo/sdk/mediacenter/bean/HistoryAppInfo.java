/*
 * Value object for a recently played item: its name, package, description and source type. equals
 * and hashCode use exactly these four fields, so two instances with equal values match in
 * hash-based collections. The setters change those same fields, so an instance must not be changed
 * while it is stored in a HashSet or used as a HashMap key, or it can no longer be found there.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Arrays;
import java.util.Objects;

@ProtobufClass
@KeepSDK
public class HistoryAppInfo {
    /**
     * 视频或音乐名称
     */
    String name;

    /**
     * packageName
     */
    String packageName;

    /**
     * 其它信息
     */
    String customDescription;

    /**
     * 最近播放的音乐或视频的类型
     */
    int sourceType;

    public HistoryAppInfo() {

    }

    public HistoryAppInfo(String name, int sourceType, String packageName, String customDescription, int[] scene) {
        this.name = name;
        this.packageName = packageName;
        this.customDescription = customDescription;
        this.sourceType = sourceType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain HistoryAppInfo, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HistoryAppInfo info = (HistoryAppInfo) obj;
        // Objects.equals treats two null strings as equal and never throws, so fields left unset
        // compare as matching.
        return Objects.equals(name, info.name)
                && Objects.equals(packageName, info.packageName)
                && Objects.equals(customDescription, info.customDescription)
                && sourceType == info.sourceType;
    }

    public String getCustomDescription() {
        return customDescription;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getSourceType() {
        return sourceType;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields as equals, with sourceType boxed to Integer, so equal
        // objects always get equal hashes; null entries count as 0.
        return Arrays.hashCode(new Object[]{name, packageName, customDescription, sourceType});
    }

    public void setCustomDescription(String customDescription) {
        this.customDescription = customDescription;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String toString() {
        // Strings are quoted, so an unset name prints as 'null', which can be told apart from an
        // empty name, shown as ''.
        return "HistoryAppInfo{"
                + "name='" + name + '\''
                + ", packageName='" + packageName + '\''
                + ", customDescription='" + customDescription + '\''
                + ", sourceType=" + sourceType
                + '}';
    }
}
