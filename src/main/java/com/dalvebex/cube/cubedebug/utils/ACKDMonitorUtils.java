/*
 * Holds the debug monitor switches, backed by the SharedPreferences file named by spKey. init
 * creates the single instance once; it reads every flag with its default, then pushes the log mask
 * and the backtrace flag to CKEnvironment. Each setter updates the field, persists it with
 * apply(), and, where the engine needs it, pushes the new state: the log setters rebuild the mask,
 * and the backtrace setter forwards directly. The remaining flags are only stored and read back
 * through getters.
 */
package com.dalvebex.cube.cubedebug.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalvebex.cube.platform.api.CKEnvironment;

public class ACKDMonitorUtils {

    /**
     * Stays null until init runs, so getInstance returns null before that.
     */
    private static ACKDMonitorUtils instance;

    private static String spKey = "monitorConfig";
    private static String jsLogKey = "jsLogKey";
    private static String debugLogKey = "debugLogKey";
    private static String infoLogKey = "infoLogKey";
    private static String errorLogKey = "errorLogKey";
    private static String backtraceKey = "backtraceKey";
    private static String styleSheetKey = "styleSheetKey";
    private static String falconJsDebug = "enableFalconJsDebug";
    private static String inlineTextKey = "inlineTextKey";
    private static String debuggableAppXKey = "debuggableAppXKey";

    private Context context;
    private boolean printJSLog;
    private boolean printDebugLog;
    private boolean printInfoLog;
    private boolean printErrorLog;
    private boolean enableBacktrace;
    private boolean enableStyleSheet;
    private boolean enableFalconJsDebug;
    private boolean enableInlineText;
    private boolean useDebuggableAppX;

    /**
     * Defaults are JS, info and error logging on, and everything else off. With no saved values,
     * the mask sent to CKEnvironment is 1|4|8 = 13.
     */
    private ACKDMonitorUtils(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        printJSLog = sharedPreferences.getBoolean(jsLogKey, true);
        printDebugLog = sharedPreferences.getBoolean(debugLogKey, false);
        printInfoLog = sharedPreferences.getBoolean(infoLogKey, true);
        printErrorLog = sharedPreferences.getBoolean(errorLogKey, true);
        // Must come after the four log flags are read, because it builds the mask from them.
        refreshLogConfig();
        enableBacktrace = sharedPreferences.getBoolean(backtraceKey, false);
        enableStyleSheet = sharedPreferences.getBoolean(styleSheetKey, false);
        enableFalconJsDebug = sharedPreferences.getBoolean(falconJsDebug, false);
        enableInlineText = sharedPreferences.getBoolean(inlineTextKey, false);
        useDebuggableAppX = sharedPreferences.getBoolean(debuggableAppXKey, false);
        CKEnvironment.setBacktraceEnable(enableBacktrace);
    }

    public static ACKDMonitorUtils getInstance() {
        return instance;
    }

    public static String getSpKey() {
        return spKey;
    }

    /**
     * Only the first call has effect; a context passed to any later call is ignored.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new ACKDMonitorUtils(context);
        }
    }

    // 日志级别位掩码：JS=1，debug=2，info=4，error=8
    private void refreshLogConfig() {
        // For example, JS off, debug on, info on and error off give 2|4 = 6.
        int logConfig = 0;
        if (printJSLog) {
            logConfig |= 1;
        }
        if (printDebugLog) {
            logConfig |= 2;
        }
        if (printInfoLog) {
            logConfig |= 4;
        }
        if (printErrorLog) {
            logConfig |= 8;
        }
        // The whole mask is sent each time, replacing the previous level.
        CKEnvironment.setLogLevel(logConfig);
    }

    public boolean isEnableBacktrace() {
        return enableBacktrace;
    }

    public boolean isEnableFalconJsDebug() {
        return enableFalconJsDebug;
    }

    public boolean isEnableInlineText() {
        return enableInlineText;
    }

    public boolean isEnableStyleSheet() {
        return enableStyleSheet;
    }

    public boolean isPrintDebugLog() {
        return printDebugLog;
    }

    public boolean isPrintErrorLog() {
        return printErrorLog;
    }

    public boolean isPrintInfoLog() {
        return printInfoLog;
    }

    public boolean isPrintJSLog() {
        return printJSLog;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. The
     * engine is told right away.
     */
    public void setEnableBacktrace(boolean enableBacktrace) {
        this.enableBacktrace = enableBacktrace;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(backtraceKey, this.enableBacktrace);
        editor.apply();
        CKEnvironment.setBacktraceEnable(this.enableBacktrace);
    }

    /**
     * This flag, like inline text, style sheet and debuggable AppX, is stored and persisted only.
     * Nothing here forwards it to CKEnvironment.
     */
    public void setEnableFalconJsDebug(boolean enableFalconJsDebug) {
        this.enableFalconJsDebug = enableFalconJsDebug;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(falconJsDebug, this.enableFalconJsDebug);
        editor.apply();
    }

    public void setEnableInlineText(boolean enableInlineText) {
        this.enableInlineText = enableInlineText;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(inlineTextKey, this.enableInlineText);
        editor.apply();
    }

    public void setEnableStyleSheet(boolean enableStyleSheet) {
        this.enableStyleSheet = enableStyleSheet;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(styleSheetKey, this.enableStyleSheet);
        editor.apply();
    }

    /**
     * The debug, error, info and JS log setters persist their flag and then recompute the full
     * mask.
     */
    public void setPrintDebugLog(boolean printDebugLog) {
        this.printDebugLog = printDebugLog;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(debugLogKey, this.printDebugLog);
        editor.apply();
        refreshLogConfig();
    }

    public void setPrintErrorLog(boolean printErrorLog) {
        this.printErrorLog = printErrorLog;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(errorLogKey, this.printErrorLog);
        editor.apply();
        refreshLogConfig();
    }

    public void setPrintInfoLog(boolean printInfoLog) {
        this.printInfoLog = printInfoLog;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(infoLogKey, this.printInfoLog);
        editor.apply();
        refreshLogConfig();
    }

    public void setPrintJSLog(boolean printJSLog) {
        this.printJSLog = printJSLog;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(jsLogKey, this.printJSLog);
        editor.apply();
        refreshLogConfig();
    }

    public void setUseDebuggableAppX(boolean useDebuggableAppX) {
        this.useDebuggableAppX = useDebuggableAppX;
        SharedPreferences sharedPreferences = context.getSharedPreferences(spKey, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(debuggableAppXKey, this.useDebuggableAppX);
        editor.apply();
    }

    public boolean useDebuggableAppX() {
        return useDebuggableAppX;
    }

}
