/*
 * String values for the kinds of account; FAMILY's value is "affection", so compare against the
 * value, not the constant name.
 */
package com.zallezo.sdk.user.constant;

import com.zallezo.sdk.base.annotation.KeepSDK;

@KeepSDK
public class UserAccountType {

    /**
     *车主
     */
    public static final String OWNER = "owner";

    /**
     *临时账号
     */
    public static final String TEMPORARY = "temporary";

    /**
     *亲情账号
     */
    public static final String FAMILY = "affection";
}
