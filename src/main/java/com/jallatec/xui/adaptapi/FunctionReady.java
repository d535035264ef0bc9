/*
 * Enum singleton that reports whether a function id is ready, from a static table mapping ids to a
 * rollout Stage and a current stage read from a system property when the class loads. Ids missing
 * from the table, and ids whose stage is at or before the current stage, count as STATE_READY; for
 * later stages the result is the int in that function's persisted property, or STATE_UNKNOWN when
 * it is unset. Table and current stage are fixed at class load, while the per-function property is
 * read on every call.
 */
package com.jallatec.xui.adaptapi;

import android.os.SystemProperties;
import android.util.Slog;

import java.util.HashMap;
import java.util.Map;

public enum FunctionReady {
    INSTANCE;
    
    private static final String PREFIX = "persist.sys.adaptapi.function.ready.ota.";
    public static final int STATE_READY = 1;
    public static final int STATE_UNKNOWN = 0;
    private static final String SYS_ADAPT_API_FUNCTION_STAGE = "persist.sys.adaptapi.function.stage.ota";
    private static final String TAG = "FunctionReady";
    /**
     * Some keys match IDc1eFunction.IPilot ids, such as -1610600447 for
     * SETTING_FUNC_AUTO_LANE_CHANGE_ASSIST_12V, mapped to TBD.
     */
    private static final Map<Integer, Stage> FUNCTION_STAGE = new HashMap<>();
    /**
     * An unset "persist.log.tag" defaults to "F", so debug logging is on only when the property
     * holds some other value.
     */
    private static final boolean DEBUG = !"F".equals(SystemProperties.get("persist.log.tag", "F"));
    private static final Stage CURRENT_STAGE;

    public int getFunctionReadyState(int function, int function2) {
        if (!FUNCTION_STAGE.containsKey(Integer.valueOf(function))) {
            if (DEBUG) {
                Slog.w(TAG, "getFunctionReadyState() function = [" + function + "] is not in 12v, return READY state");
            }
            return STATE_READY;
        }
        Stage stage = FUNCTION_STAGE.get(Integer.valueOf(function));
        // Compares declaration order SOP < OTA_1 < OTA_3 < TBD; with the current stage OTA_1, a
        // SOP function returns READY while an OTA_3 function goes on to the property check.
        if (stage.ordinal() <= CURRENT_STAGE.ordinal()) {
            if (DEBUG) {
                Slog.w(TAG, "getFunctionReadyState() current stage is " + CURRENT_STAGE + ", function = [" + function + "] stage is " + stage + ",earlier than or equals CURRENT STAGE, return READY state");
            }
            return STATE_READY;
        }
        // stateLabel is used only in the debug log.
        String stateLabel = "NOT-READY";
        // The label says READY only for the value 1, but the method returns the raw property, so a
        // stored 2 logs NOT-READY and returns 2.
        if (SystemProperties.getInt(PREFIX + function, STATE_UNKNOWN) == STATE_READY) {
            stateLabel = "READY";
        }
        if (DEBUG) {
            Slog.w(TAG, "getFunctionReadyState() current stage is " + CURRENT_STAGE + ", function = [" + function + "] stage is " + stage + ",LATER than CURRENT STAGE. persist.sys.adaptapi.function.ready.ota." + function + " is [" + SystemProperties.get(PREFIX + function, "") + "] => " + stateLabel);
        }
        return SystemProperties.getInt(PREFIX + function, STATE_UNKNOWN);
    }

    /**
     * Ordinals drive the stage comparison, so reordering or inserting constants changes which
     * functions count as ready.
     */
    public enum Stage {
        SOP,
        OTA_1,
        OTA_3,
        TBD
    }

    static {
        // Out-of-range stage values fall back to OTA_1
        int stageIndex = SystemProperties.getInt(SYS_ADAPT_API_FUNCTION_STAGE, Stage.OTA_1.ordinal());
        // For example, a property of 2 selects OTA_3, while 4 or -1 selects OTA_1.
        CURRENT_STAGE = Stage.values()[stageIndex >= Stage.values().length || stageIndex < 0 ? Stage.OTA_1.ordinal() : stageIndex];
        // Static initializers run in textual order, so FUNCTION_STAGE already exists when this
        // block fills it; a TBD entry is ready only when the current stage is TBD or its property
        // holds 1.
        FUNCTION_STAGE.put(671482624, Stage.OTA_3);
        FUNCTION_STAGE.put(671482368, Stage.OTA_3);
        FUNCTION_STAGE.put(671482880, Stage.OTA_3);
        FUNCTION_STAGE.put(537592064, Stage.OTA_3);
        FUNCTION_STAGE.put(537329920, Stage.OTA_3);
        FUNCTION_STAGE.put(537330944, Stage.OTA_3);
        FUNCTION_STAGE.put(537333248, Stage.OTA_3);
        FUNCTION_STAGE.put(537788928, Stage.OTA_3);
        FUNCTION_STAGE.put(537333760, Stage.OTA_3);
        FUNCTION_STAGE.put(538050816, Stage.OTA_3);
        FUNCTION_STAGE.put(537332992, Stage.OTA_3);
        FUNCTION_STAGE.put(671154432, Stage.OTA_3);
        FUNCTION_STAGE.put(537330432, Stage.OTA_3);
        FUNCTION_STAGE.put(537003520, Stage.SOP);
        FUNCTION_STAGE.put(537333504, Stage.OTA_1);
        FUNCTION_STAGE.put(-1610600447, Stage.TBD);
        FUNCTION_STAGE.put(671613184, Stage.TBD);
        FUNCTION_STAGE.put(671613440, Stage.TBD);
        FUNCTION_STAGE.put(671613952, Stage.TBD);
        FUNCTION_STAGE.put(671614208, Stage.TBD);
        FUNCTION_STAGE.put(671614464, Stage.TBD);
        FUNCTION_STAGE.put(671614720, Stage.TBD);
        FUNCTION_STAGE.put(671613696, Stage.TBD);
        FUNCTION_STAGE.put(671484416, Stage.TBD);
        FUNCTION_STAGE.put(-1610600446, Stage.TBD);
        FUNCTION_STAGE.put(-1610600445, Stage.TBD);
        FUNCTION_STAGE.put(537264896, Stage.SOP);
        FUNCTION_STAGE.put(537264640, Stage.OTA_3);
        FUNCTION_STAGE.put(537332224, Stage.OTA_3);
        FUNCTION_STAGE.put(587596032, Stage.TBD);
        FUNCTION_STAGE.put(671416576, Stage.SOP);
        FUNCTION_STAGE.put(587464960, Stage.TBD);
        FUNCTION_STAGE.put(588251392, Stage.TBD);
        FUNCTION_STAGE.put(587399424, Stage.TBD);
    }
}
