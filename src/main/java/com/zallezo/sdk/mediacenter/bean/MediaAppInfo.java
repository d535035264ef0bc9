/*
 * Describes one media app: a display name, a package name, a description, a split-screen flag and
 * an integer source type. The fields are package-private and are filled through the setters or the
 * constructors. equals, hashCode and toString all draw on the same five fields.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Arrays;
import java.util.Objects;

/**
 * 媒体 app数组参数
 *
 */
@ProtobufClass
@KeepSDK
public class MediaAppInfo {
    //媒体app的名称
    String name;
    //媒体app的包名
    String packageName;
    //描述参数 暂不用
    String customDescription;
    //支持分屏状态信息 暂不用
    boolean canHalf;
    /**
     *  当前媒体app的音源类型 用来执行操作
     *
     */
    int sourceType;

    public MediaAppInfo(String name, boolean canHalf, String packageName, String customDescription, int[] sourcetype) {
        this.name = name;
        this.packageName = packageName;
        this.customDescription = customDescription;
        this.canHalf = canHalf;
    }

    public MediaAppInfo() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MediaAppInfo that = (MediaAppInfo) obj;
        // Strings compare through Objects.equals, so null equals null, while the boolean and the
        // int compare by value. All five fields must match.
        if (!Objects.equals(this.name, that.name) || !Objects.equals(this.packageName, that.packageName)
            || !Objects.equals(this.customDescription, that.customDescription)
            || this.canHalf != that.canHalf ||
                this.sourceType != that.sourceType) {
            return false;
        }
        return true;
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
        int result;
        // Boxes canHalf and sourceType into the array with the three strings, so any two instances
        // that are equal under equals also hash the same.
        result = Arrays.hashCode(new Object[]{name, packageName, customDescription, canHalf, sourceType});
        return result;
    }

    public boolean isCanHalf() {
        return canHalf;
    }

    public void setCanHalf(boolean canHalf) {
        this.canHalf = canHalf;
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

    /**
     * Worked example: a name of Radio and a sourceType of 2, with everything else unset, gives
     * MediaAppInfo{name='Radio', packageName='null', customDescription='null', canHalf=false,
     * sourceType=2}.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MediaAppInfo{");
        sb.append("name='").append(name).append('\'');
        sb.append(", packageName='").append(packageName).append('\'');
        sb.append(", customDescription='").append(customDescription).append('\'');
        sb.append(", canHalf=").append(canHalf);
        sb.append(", sourceType=").append(sourceType);
        sb.append('}');
        return sb.toString();
    }
}
