/*
 * Holds one property result: a status code and message, module and property names, the value as
 * raw bytes, an extraKey that defaults to "oneValue", and whether the result came from cache.
 * equals and hashCode use the same fields, so an instance can serve as a hash key as long as it
 * stays unchanged.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.vehicle.StringBuilderHelper;

import java.util.Arrays;
import java.util.Objects;

@ProtobufClass
@KeepSDK
public class ResponseProperty {

    private int code;
    private String msg;
    private String moduleName;
    private String propertyName;
    /**
     * Compared by content in equals and hashCode; the getter returns this same array, so editing
     * it alters the result's equality and hash.
     */
    private byte[] value;
    private String extraKey = "oneValue";
    //是否为缓存数据，true-缓存，false-非缓存
    private boolean isFromCache;

    /**
     * Sets code to 0 and msg to null explicitly, which match the Java defaults; extraKey stays
     * "oneValue" and isFromCache false.
     */
    public ResponseProperty() {
        code = 0;
        msg = null;
    }

    /**
     * Takes every field except extraKey, which keeps "oneValue".
     */
    public ResponseProperty(int code, String msg, String moduleName, String propertyName, byte[] value, boolean isFromCache) {
        this.code = code;
        this.msg = msg;
        this.moduleName = moduleName;
        this.propertyName = propertyName;
        this.value = value;
        this.isFromCache = isFromCache;
    }

    /**
     * Two instances are equal when code, module, property, extra key and value bytes match; msg and isFromCache take no part,
     * so a cached and a fresh copy of the same value compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResponseProperty that = (ResponseProperty) o;
        return code == that.code
                && Objects.equals(moduleName, that.moduleName)
                && Objects.equals(propertyName, that.propertyName)
                && Objects.equals(extraKey, that.extraKey)
                && Arrays.equals(value, that.value);
    }

    public int getCode() {
        return code;
    }

	public String getExtraKey() {
		return extraKey;
	}

	public String getModuleName() {
		return moduleName;
	}

    public String getMsg() {
        return msg;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public byte[] getValue() {
        return value;
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks: the Objects.hash result, then the bytes
        // folded in as 31 * h + Arrays.hashCode(value); a null array adds 0, and the one-byte
        // array {1} adds 32.
        int hashValue = Objects.hash(code, moduleName, propertyName, extraKey);
        hashValue = 31 * hashValue + Arrays.hashCode(value);
        return hashValue;
    }

    public boolean isFromCache() {
        return isFromCache;
    }

	public void setCode(int code) {
		this.code = code;
	}

	public void setExtraKey(String extraKey) {
		this.extraKey = extraKey;
	}

	public void setFromCache(boolean fromCache) {
		isFromCache = fromCache;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPropertyName(String propertyName) {
		this.propertyName = propertyName;
	}

	public void setValue(byte[] value) {
		this.value = value;
	}

  /**
   * Leaves out the value bytes, so two results that print alike may still differ in value.
   */
  @Override
  public String toString() {
    return StringBuilderHelper
		  .newBuilder("ResponseProperty{")
		  .append("code=").append(code)
		  .append(", msg='").append(msg).append('\'')
		  .append(", moduleName='").append(moduleName).append('\'')
		  .append(", propertyName='").append(propertyName).append('\'')
		  .append(", isFromCache=").append(isFromCache)
		  .append(", extraKey='").append(extraKey).append('\'')
		  .append('}')
		  .toString();
  }
}
