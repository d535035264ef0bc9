/*
 * Pairs a package name with a user token, and identity is decided by the package name alone.
 */
package com.zallezo.sdk.mediacenter.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.Objects;

@ProtobufClass
@KeepSDK
public class MediaAccountInfo {
    private String packageName;
    private String userToken;

    public MediaAccountInfo() {
    }

    public MediaAccountInfo(String packageName, String userToken) {
        this.packageName = packageName;
        this.userToken = userToken;
    }

    /**
     * Only packageName is compared, so two entries for the same package with different tokens are
     * equal. Because the check uses instanceof, subclasses can also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MediaAccountInfo)) return false;
        MediaAccountInfo that = (MediaAccountInfo) o;
        return Objects.equals(getPackageName(), that.getPackageName());
    }

    public String getPackageName() {
        return packageName;
    }

    public String getUserToken() {
        return userToken;
    }

    /**
     * Hashes the package name only, which matches equals, so a HashSet keeps at most one entry per
     * package.
     */
    @Override
    public int hashCode() {
        return Objects.hash(getPackageName());
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("MediaAccountInfo{");
        sb.append("packageName='").append(packageName).append('\'');
        sb.append(", userToken='").append(userToken).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
