/*
 * Builds an error report that carries an error type, a title, exception text, app and page
 * instance ids, a page URL, a version string and a map of extra parameters. One constructor turns
 * a Throwable into its stack trace text, and the other takes that text directly. The chained
 * setters fill in the rest, and each returns the same object. toString flattens the report onto
 * one line, using four fixed keys of the extra map.
 */
package com.dalvebex.cube.platform.handler;

import android.text.TextUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class CKException {

    public static final String KEY_UNIQUE_ID = "KEY_UNIQUE_ID";

    private String mAppInstanceId;

    private String mPageInstanceId;

    private String mPageUrl;

    private CKErrorType mErrorType;

    private String mErrorTitle;

    // 上报的异常信息都在这里
    private String mException;

    private Map<String,Object> mExtParams = new HashMap<>();

    public String mCubeVersion;

    public long time;

    public CKException(CKErrorType errorType,String title,Throwable e){
        this.mErrorType = errorType;
        // An empty or null title falls back to the throwable's message, or to a fixed marker when
        // the throwable itself is null.
        if (TextUtils.isEmpty(title)) {
            title = e != null ? e.getMessage() : "null throwable title";
        }
        this.mErrorTitle = title;
        mException = CKException.getStackTraceAsString(e);
    }

    public CKException(CKErrorType errorType,String title,String exception){
        this.mErrorType = errorType;
        mErrorTitle = title;
        this.mException = exception;
    }

    /**
     * Prints the full stack trace, including any causes, into an in-memory writer. A null
     * throwable gives the fixed text "null throwable" instead of throwing.
     */
    public static String getStackTraceAsString(Throwable e){
        if (e == null)return "null throwable";
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        e.printStackTrace(pw);
        return writer.getBuffer().toString();
    }

    public CKException setTitle(String title){
        this.mErrorTitle = title;
        return this;
    }

    public CKException setException(String exception){
        this.mException = exception;
        return this;
    }

    public CKException setAppInstanceId(String appInstanceId){
        this.mAppInstanceId = appInstanceId;
        return this;
    }

    public CKException setPageInstanceId(String pageInstanceId){
        this.mPageInstanceId = pageInstanceId;
        return this;
    }

    public CKException setPageUrl(String pageUrl){
        this.mPageUrl = pageUrl;
        return this;
    }

    public CKException setExtParams(Map<String,Object> extParams){
        // A null map is ignored, so the field stays non-null for toString. A non-null map is
        // stored as given, so later changes the caller makes to it show up here.
        if (extParams != null) {
            this.mExtParams = extParams;
        }
        return this;
    }

    public CKException setErrType(CKErrorType errType){
        this.mErrorType = errType;
        return this;
    }

    public CKException setCubeVersion(String cubeVersion){
        mCubeVersion = cubeVersion;
        return this;
    }

    public String getAppInstanceId() {
        return mAppInstanceId;
    }

    public String getPageInstanceId(){
        return mPageInstanceId;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public CKErrorType getErrCode() {
        return mErrorType;
    }

    public String getTitle() {
        return mErrorTitle;
    }

    public String getException() {
        return mException;
    }

    public String getCubeVersion(){
        return mCubeVersion;
    }

    public Map<String,Object> getExtParams(){
        return mExtParams;
    }

    @Override
    public String toString() {
        String out = String.format("CKException (" +
                "appInstanceId : %s" +
                "  pageInstanceId : %s" +
                " errorCode : %s" +
                "  errorTitle %s" +
                ") \n" +
                "errorMessage %s" +
                "   lines: %s" +
                " column: %s" +
                " url: %s" +
                " stack: %s", mAppInstanceId, mPageInstanceId, mErrorType, mErrorTitle,
                mException, mExtParams.get("line"), mExtParams.get("column"), mExtParams.get("url"),
                mExtParams.get("stack"));
        // Every line break becomes " ### " so the whole report fits on one line. For example,
        // "a\r\nb" turns into "a ###  ### b".
        return out.replace("\n", " ### ").replace("\r", " ### ");
    }

}
