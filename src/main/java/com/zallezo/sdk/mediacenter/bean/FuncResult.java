/*
 * Status result with a code, a message and an optional Intent to navigate to; a default instance
 * reports success.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.content.Intent;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class FuncResult {
    public static final int CODE_SUCCESS = 200;
    /**
     * 300 and 301 mark cases that need login or authorization, as distinct from the plain 400
     * error.
     */
    public static final int CODE_ERROR = 400;
    //需要登录
    public static final int CODE_NEED_LOGIN = 300;
    //需要授权
    public static final int CODE_NEED_AUTH = 301;

    /**
     * With these defaults, new FuncResult() already reads as code 200 with message SUCCESS; the
     * three-argument constructor overwrites all three fields.
     */
    int code = CODE_SUCCESS;
    String msg = "SUCCESS";

    /**
     * 跳转 Intent
     */
    Intent mIntent;

    public FuncResult() {

    }

    public FuncResult(int code, String msg, Intent intent) {
        this.code = code;
        this.msg = msg;
        this.mIntent = intent;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Intent getmIntent() {
        return mIntent;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setmIntent(Intent mIntent) {
        this.mIntent = mIntent;
    }
}
