/*
 * Lenient converters that log and return a fallback instead of throwing.
 */
package com.dalvebex.cube.platform.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class CKConvertUtils {

    public static Object convertToJsonObject(Object json) {
        Object jsonObject;
        try {
            jsonObject = JSON.toJSON(json);
        } catch (Exception e) {
            CKLogUtil.e("convertToJsonObject error", e);
            // An empty JSONObject stands in when conversion throws.
            jsonObject = new JSONObject();
        }
        return jsonObject;
    }

    public static int parseInt(String s, int defaultValue) {
        try {
            // Null, blank or non-integer text such as "1.0" returns defaultValue.
            return Integer.valueOf(s);
        } catch (Exception ex) {
            CKLogUtil.e(CKLogUtil.PTAG_PM + "CKConvertUtils", " convert to long fail " + s);

        }
        return defaultValue;
    }

    // 先转成 double 再转成 long
    public static long parseLong(String s) {
        // Truncates toward zero: "3.9" gives 3, "-2.7" gives -2 and "1e3" gives 1000, while null
        // or unparsable text gives 0.
        double dValue = 0;
        try {
            dValue = Double.valueOf(s);
        } catch (Exception ex) {
            CKLogUtil.e(CKLogUtil.PTAG_PM + "CKConvertUtils", " convert to long fail " + s);
        }
        return (long) dValue;
    }
}
