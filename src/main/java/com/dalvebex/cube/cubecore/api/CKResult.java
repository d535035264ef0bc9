/*
 * Result of a core operation: a payload, a status code, a description, a throwable and a map of
 * extras. Outside code can only read these through getters, and it assembles them through the
 * nested Builder. The Builder collects fields with chained setters, and build passes them to the
 * private constructor. The extras map is handed over by reference, so entries added to the builder
 * after build also appear in the built result.
 */
package com.dalvebex.cube.cubecore.api;

import android.text.TextUtils;

import java.util.HashMap;

public class CKResult {

    public enum CKResultCode {
        // 结果码
        CKResultOK, // ok
        CKResultUnknownError, //未知错误
        CKResultInvalidTemplate, //模板格式错误
        CKResultInvalidData, //数据格式错误
        CKResultErrorTemplateId,// 模板id 不合法
    }

    private Object result;
    private CKResultCode resultCode;
    private String resultDesc; // 错误描述
    /**
     * The initializer is replaced by the constructor with the builder's map.
     */
    private HashMap<String, Object> extras = new HashMap<>(); // 扩展
    private Throwable throwable; // 异常信息

    private CKResult(
            Object result,
            CKResultCode resultCode,
            String resultDesc,
            HashMap<String, Object> extras,
            Throwable throwable) {
        this.result = result;
        this.resultCode = resultCode;
        this.resultDesc = resultDesc;
        this.extras = extras;
        this.throwable = throwable;
    }


    /**
     * A null key returns null. An empty key is still looked up here, unlike in Builder.getExtra.
     */
    public Object getExtra(String key) {
        if (extras != null && key != null) {
            return extras.get(key);
        }
        return null;
    }

    public Object getResult() {
        return result;
    }

    public CKResultCode getResultCode() {
        return resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }


    public Throwable getThrowable() {
        return throwable;
    }


    public static class Builder {
        private Object result;
        private CKResultCode resultCode;
        private String resultDesc; // 错误描述
        private HashMap<String, Object> extras = new HashMap<>(); // 扩展
        private Throwable throwable; // 异常信息

        public Builder setResult(Object result) {
            this.result = result;
            return this;
        }

        public Builder setResultCode(CKResultCode resultCode) {
            this.resultCode = resultCode;
            return this;
        }

        public Builder setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
            return this;
        }


        public Builder setThrowable(Throwable throwable) {
            this.throwable = throwable;
            return this;
        }

        /**
         * A later put with the same key overwrites the earlier value.
         */
        public Builder setExtras(String key, Object value) {
            this.extras.put(key, value);
            return this;
        }

        /**
         * A null or empty key returns null without a lookup.
         */
        public Object getExtra(String key) {
            if (extras != null && !TextUtils.isEmpty(key)) {
                return extras.get(key);
            }
            return null;
        }

        public Object getResult() {
            return result;
        }

        public CKResultCode getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }


        public Throwable getThrowable() {
            return throwable;
        }

        /**
         * Fields never set stay null, including resultCode, so a built result need not carry a
         * code.
         */
        public CKResult build() {
            return new CKResult(result,
                    resultCode,
                    resultDesc,
                    extras,
                    throwable
            );
        }

    }
}
