/*
 * Error record for a card failure, holding a type, title, message text, card id and a free-form
 * map of extra values. Setters return this so they chain after a constructor, and toString
 * flattens everything into one log line.
 */
package com.dalvebex.cube.antcrystal.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 水晶的错误信息对象
 */
public class CExceptionInfo {


    /**
     * 异常的类型
     */
    private CExceptionType mErrorType;

    /**
     * 异常的标题
     */
    private String mErrorTitle;

    /**
     * 异常的信息
     */
    private String mException;

    /**
     * 卡片Id
     */
    private String mCardUid;

    /**
     * 扩展的异常信息
     */
    private Map<String, Object> mExtParams = new HashMap<String, Object>();

    public CExceptionInfo(CExceptionType errorType, String errorTitle,String exception) {
        mErrorType = errorType;
        mErrorTitle = errorTitle;
        mException = exception;
    }

    public CExceptionInfo(CExceptionType errorType, String errorTitle,String exception, String cardUid) {
        mErrorType = errorType;
        mErrorTitle = errorTitle;
        mException = exception;
        mCardUid = cardUid;
    }

    /**
     * The throwable feeds only the title: an empty title becomes the throwable's message, or a
     * fixed placeholder when the throwable is null.
     */
    public CExceptionInfo(CExceptionType errorType, String errorTitle, Throwable throwable) {
        mErrorType = errorType;
        if (TextUtils.isEmpty(errorTitle)) {
            if (throwable != null) {
                errorTitle = throwable.getMessage();
            } else {
                errorTitle = "null throwable title";
            }
        }
        mErrorTitle = errorTitle;
    }

    /**
     * 卡片ID
     */
    public String getCardUid() {
        return mCardUid;
    }

    public CExceptionType getErrCode() {
        return mErrorType;
    }

    public String getException() {
        return mException;
    }

    /**
     * 扩展的信息，key-value
     */
    public Map<String, Object> getExtParams() {
        // Returns the live map, which is never null because it starts as an empty HashMap and
        // setExtParams ignores null; entries put here show up in toString.
        return mExtParams;
    }

    public String getTitle() {
        return mErrorTitle;
    }

    public CExceptionInfo setCardUid(String cardUid) {
        mCardUid = cardUid;
        return this;
    }

    public CExceptionInfo setErrType(CExceptionType mErrType) {
        this.mErrorType = mErrType;
        return this;
    }

    public CExceptionInfo setException(String mException) {
        this.mException = mException;
        return this;
    }

    /**
     * A null argument keeps the current map; a non-null map is stored by reference, not copied.
     */
    public CExceptionInfo setExtParams(Map<String, Object> mExtParams) {
        if (mExtParams != null) {
            this.mExtParams = mExtParams;
        }
        return this;
    }

    public CExceptionInfo setTitle(String mTitle) {
        this.mErrorTitle = mTitle;
        return this;
    }

    @Override
    public String toString() {
        // Reads the "line", "column", "url" and "stack" keys from the extra map; a missing key is
        // formatted as the text "null".
        String info = String.format("CrystalExceptionInfo (  cardUid : %s errorCode : %s  errorTitle %s) \nerrorMessage %s   lines: %s column: %s url: %s stack:",
                mCardUid,mErrorType,mErrorTitle, mException,
                mExtParams.get("line"),mExtParams.get("column"),mExtParams.get("url"),mExtParams.get("stack"));
        // Turns the format's own newline and any CR or LF inside values into " ### ", so the
        // output stays on a single line.
        return info.replace("\n", " ### ").replace("\r", " ### ");
    }
}
