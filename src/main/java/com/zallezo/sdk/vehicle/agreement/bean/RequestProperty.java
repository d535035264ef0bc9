/*
 * Describes one property operation: module and property names, a MethodType code and the params as
 * bytes, plus an extraKey that defaults to "oneValue". Request holds a list of these.
 */
package com.zallezo.sdk.vehicle.agreement.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;
import com.zallezo.sdk.vehicle.StringBuilderHelper;

import java.util.Objects;

@ProtobufClass
@KeepSDK
public class RequestProperty {

    private String moduleName;    //模块名
    private String propertyName;  //属性名
    private int methodType;      //方法类型：{@link MethodType}
    /**
     * Held by reference; neither the constructor nor the setter copies the array.
     */
    private byte[] params;       //请求参数
    /**
     * Applies to both constructors; only setExtraKey changes it, and it feeds both hashCode and
     * toString.
     */
    private String extraKey = "oneValue";


    public RequestProperty() {
    }

    public RequestProperty(String moduleName, String propertyName, int methodType, byte[] params) {
        this.moduleName = moduleName;
        this.propertyName = propertyName;
        this.methodType = methodType;
        this.params = params;
    }

	public String getExtraKey() {
		return extraKey;
	}

	public int getMethodType() {
		return methodType;
	}

    public String getModuleName() {
        return moduleName;
    }

    public byte[] getParams() {
        return params;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Hashes module, property, method type and extraKey but not params, so requests that differ
     * only in params hash alike; equals is inherited from Object, so two instances are equal only
     * when they are the same object.
     */
    @Override
    public int hashCode() {
        return Objects.hash(moduleName, propertyName, methodType, extraKey);
    }

	public void setExtraKey(String extraKey) {
		this.extraKey = extraKey;
	}

    public void setMethodType(int methodType) {
        this.methodType = methodType;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setParams(byte[] params){
        this.params = params;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

  /**
   * Leaves out the params bytes, so log output shows which property was asked for but not its
   * argument.
   */
  @Override
  public String toString() {
    return StringBuilderHelper
      .newBuilder("RequestProperty{")
      .append("moduleName='").append(moduleName).append('\'')
      .append(", propertyName='").append(propertyName).append('\'')
      .append(", methodType=").append(methodType)
      .append(", extraKey='").append(extraKey).append('\'')
      .append('}')
      .toString();
  }
}
