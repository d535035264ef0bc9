/*
 * Code and uid are set only through the two-argument constructor, because there are no setters.
 */
package com.zallezo.sdk.analysis.bean;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * The user the analysis service pushes: a code and the user as JSON (with "uid").
 */
@KeepSDK
@ProtobufClass
public class UserInfoResp {
    private int code;
    private String uid;

    /**
     * The empty constructor leaves code at 0 and uid at null.
     */
    public UserInfoResp() {
    }

    public UserInfoResp(int code, String uid) {
        this.code = code;
        this.uid = uid;
    }

    public int getCode() {
        return code;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // Prints code 0 with uid abc as UserInfoResp{code=0, uid='abc'}; a null uid prints as
        // 'null'.
        return "UserInfoResp{code=" + code + ", uid='" + uid + "'}";
    }
}
