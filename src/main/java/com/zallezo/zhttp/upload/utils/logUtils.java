/*
 * Static wrappers over android.util.Log that give every tag the fixed SDK prefix; debug and info
 * build messages with String.format.
 */
package com.zallezo.zhttp.upload.utils;

import android.util.Log;

import com.zallezo.zhttp.UploadMarker;

@UploadMarker
public class logUtils {
    public static void logError(String tag,String log){
        // Uses contains, not startsWith, so a tag holding the prefix anywhere is kept; "A" becomes
        // the prefix plus "-A". A null tag throws.
        if(!tag.contains("uploadFileSdk_20230824")){
            tag = "uploadFileSdk_20230824-"+tag;
        }
        Log.e(tag,log);
    }

    public static void logDebug(String tag,String format,Object... args){
        if(!tag.contains("uploadFileSdk_20230824")){
            tag = "uploadFileSdk_20230824-"+tag;
        }
        // String.format throws on a format and argument mismatch, before anything is logged.
        Log.d(tag,String.format(format,args));
    }

    public static void logVerbose(String tag,String log){
        if(!tag.contains("uploadFileSdk_20230824")){
            tag = "uploadFileSdk_20230824-"+tag;
        }
        Log.v(tag,log);
    }

    public static void logInfo(String tag,String format,Object... args){
        if(!tag.contains("uploadFileSdk_20230824")){
            tag = "uploadFileSdk_20230824-"+tag;
        }
        Log.i(tag,String.format(format,args));
    }

    /**
     * Takes no tag; every warning goes under the prefix joined with one fixed name.
     */
    public static void logWarning(String format,Object... args){
        String tag = "uploadFileSdk_20230824-"+"ZallezoUpload";
        Log.w(tag,String.format(format,args));
    }

}
