/*
 * Builds a JSON object of local data from a config string and a user-data model string.
 * parseLocalData walks the config's localData array in order. Each entry either evaluates a path
 * expression against the model through calculateExpression and stores its trueValue or falseValue
 * under localDataKey, or, with multiFormat set, rewrites a field of a JSONObject stored earlier
 * under the same key. Path lookups go through getValue, which splits the path on $ . [ ] and hands
 * each name to the first matching resolver in the shared static valueResolvers list.
 */
package com.dalvebex.cube.cubedebug.utils;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONObject;

public class EnvUtil {

    /**
     * 多值表达式分隔符
     */
    private static final String DELIMITER = "$.[]";

    /**
     * 值解决器的List。
     */
    private static List<ValueResolver> valueResolvers = null;

    static {
        // Filled once at class load; resolveGetValue checks resolvers in this order and uses the
        // first whose canResolve accepts the current target, so a JSONObject goes to the key
        // resolver and a JSONArray to the index resolver.
        valueResolvers = new ArrayList<ValueResolver>(2);
        valueResolvers.add(new JsonObjectValueResolver());
        valueResolvers.add(new JsonArrayValueResolver());
    }

    /**
     * 解析表达式。
     * 注意：<pre>
     * 1、表达式中不应该包含空格和换行，因为这将导致表达式解析不准确。
     * 2、表达式中完整的key name 不能包含 $.[] 特殊字符之一。
     * </pre>
     */
    private static boolean calculateExpression(String expression, Object equalValue,
                                               JSONObject jsonObject) {
        boolean result = false;
        if (TextUtils.isEmpty(expression) || jsonObject == null) {
            return result;
        }
        // indexOf <= 0 treats an operator that is absent or at position 0 as a single expression.
        // Here a non-null equalValue is compared with equals. Without it, any non-null value
        // counts as true except an empty string. A missing path gives null and falls through to
        // false.
        if (expression.indexOf("||") <= 0 && expression.indexOf("&&") <= 0) {//单表达式求值
            Object value = EnvUtil.getValue(jsonObject, expression);
            if (value != null) {
                if (equalValue != null) {
                    return equalValue.equals(value);
                } else {
                    if (value instanceof String) {
                        return !TextUtils.isEmpty((String) value);
                    }
                    return true;
                }
            }
        } else {//复合表示达式求值
            // When "&&" occurs, only this split is used and the method returns here, so "a&&b||c"
            // yields the parts "a" and "b||c", the latter looked up as one name. In compound form
            // equalValue is ignored and each part only has to be non-null and, if a string,
            // non-empty.
            if (expression.indexOf("&&") > 0) {
                String expressionArray[] = expression.split("&&");
                if (expressionArray != null && expressionArray.length > 0) {
                    boolean tmp = true;
                    for (int i = 0; i < expressionArray.length; i++) {
                        Object value = EnvUtil.getValue(jsonObject, expressionArray[i]);
                        boolean valueValid = false;
                        if (value instanceof String) {
                            valueValid = !TextUtils.isEmpty((String) value);
                        } else {
                            valueValid = value != null;
                        }
                        tmp = tmp && valueValid;
                    }
                    return tmp;
                }
            }
            if (expression.indexOf("||") > 0) {
                // The bars are escaped because split takes a regular expression; "a||b" is true
                // when either path gives a non-null, non-empty value.
                String expressionArray[] = expression.split("\\|\\|");
                if (expressionArray != null && expressionArray.length > 0) {
                    boolean tmp = false;
                    for (int i = 0; i < expressionArray.length; i++) {
                        Object value = EnvUtil.getValue(jsonObject, expressionArray[i]);
                        boolean valueValid = false;
                        if (value instanceof String) {
                            valueValid = !TextUtils.isEmpty((String) value);
                        } else {
                            valueValid = value != null;
                        }
                        tmp = tmp || valueValid;
                    }
                    return tmp;
                }
            }
        }
        return result;
    }

    /**
     * 从target中获取name路径的数据。
     * <p>
     * 例：EnvUtil.getValue(model, "a.b.c.d");
     * </p>
     */
    private static Object getValue(Object target, String path) {
        if (target == null || TextUtils.isEmpty(path)) {
            return null;
        }
        // With returnDelims true the delimiters come back as one-character tokens and are skipped
        // below, so "$.list[1].name" resolves "list", "1", then "name" in turn.
        StringTokenizer token = new StringTokenizer(path, DELIMITER, true);
        Object result = target;
        while (token.hasMoreTokens()) {
            String nameTokenTmp = token.nextToken();
            if (nameTokenTmp.length() == 1 && DELIMITER.indexOf(nameTokenTmp.charAt(0)) >= 0) {
                continue;
            }
            result = resolveGetValue(result, nameTokenTmp);
            // A null step (missing key, bad index, or a target no resolver handles) ends the walk
            // and null is returned.
            if (result == null) {
                break;
            }
        }
        return result;
    }

    /**
     * 对localData中的数值按倍数相乘后格式化写入
     */
    private static void multiFormat(JSONObject attrObject, JSONObject oldModel, JSONObject dataModel) {
        if (dataModel == null) {
            return;
        }
        try {
            // Missing fields read as empty strings. multiFormat names the model field whose number
            // is scaled; attr is the field to write in oldModel and attrValue its format pattern.
            String multiFormat = attrObject.optString("multiFormat");
            String attr = attrObject.optString("attr");
            String attrValue = attrObject.optString("attrValue");
            String dataModelMultiFormat = dataModel.optString(multiFormat);
            float dataModelNumber = !TextUtils.isEmpty(dataModelMultiFormat) ? Float.parseFloat(dataModelMultiFormat) : 0;
            String multiple = attrObject.optString("multiple");
            float multipleNumber = !TextUtils.isEmpty(multiple) ? Float.parseFloat(multiple) : 0;
            // Example: model value "2.5" and multiple "100" give 250.0, and attrValue "%.0f"
            // writes "250". A zero or negative product, including an absent field or multiple,
            // leaves oldModel unchanged.
            float result = dataModelNumber * multipleNumber;
            if (result > 0) {
                // oldModel is the object already stored in the result map, so changing it in place
                // shows up in the output.
                oldModel.put(attr, String.format(attrValue, result));
            }
        } catch (Throwable e) {
            // Number parse errors, format mismatches and put failures end up here and are only
            // logged.
            CKLogUtil.e("multiFormat error", e);
        }
    }

    /**
     * 解析本地数据。
     * 
     * @param model 用户数据
     * @param config 配置数据
     * @throws Exception
     */
    public static String parseLocalData(String model, String config) throws Exception {
        if (TextUtils.isEmpty(config)) {
            return null;
        }
        JSONObject json = new JSONObject(config);
        JSONArray localData = json.optJSONArray("localData");
        if (localData != null) {
            ArrayMap<String, Object> arrayMap = new ArrayMap<>();
            int localDataLength = localData.length();
            // A model that is not a valid JSON object makes this throw to the caller.
            JSONObject modelJson = new JSONObject(model);
            String key = "";
            for (int i = 0; i < localDataLength; i++) {
                JSONObject localDataTmp = localData.optJSONObject(i);
                if (localDataTmp == null) {
                    continue;
                }
                key = localDataTmp.optString("localDataKey");
                Object oldObject = arrayMap.get(key);
                // A multiFormat entry only applies when an earlier entry put a JSONObject under
                // the same localDataKey; otherwise it is handled as an expression entry, so entry
                // order matters.
                if (!localDataTmp.isNull("multiFormat") && oldObject instanceof JSONObject) {
                    multiFormat(localDataTmp, (JSONObject) oldObject, modelJson);
                } else {
                    String expressionTmp = localDataTmp.optString("expression");
                    Object object = localDataTmp.opt("equalValue");
                    boolean hasEqualValue = false;
                    // Any failure while evaluating is logged and treated as false.
                    try {
                        hasEqualValue = calculateExpression(expressionTmp, object, modelJson);
                    } catch (Throwable e) {
                        CKLogUtil.e("parseLocalData", e);
                    }
                    Object result = null;
                    // get throws JSONException when the chosen trueValue or falseValue is absent,
                    // which ends the whole call. A later entry with the same key replaces the
                    // earlier value.
                    if (hasEqualValue) {
                        result = localDataTmp.get("trueValue");
                    } else {
                        result = localDataTmp.get("falseValue");
                    }
                    if (result != null) {
                        arrayMap.put(key, result);
                    }
                }
            }
            JSONObject resultJSONObj = new JSONObject();
            for (Map.Entry<String, Object> entry : arrayMap.entrySet()) {
                // Entries without a localDataKey are stored under the empty string and dropped
                // here.
                if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
                    resultJSONObj.put(entry.getKey(), entry.getValue());
                }
            }
            return resultJSONObj.toString();
        }
        return null;

    }

    /**
     * 从target中按照name获取对应的值。
     */
    private static Object resolveGetValue(Object target, String name) {
        if (target == null || name == null) {
            return null;
        }
        // No resolver matches a String, number or other leaf value, so a path that goes past a
        // leaf yields null.
        Class<?> targetClass = target.getClass();
        for (ValueResolver valueResolver : valueResolvers) {
            if (valueResolver.canResolve(target, targetClass, name)) {
                return valueResolver.resolve(target, targetClass, name);
            }
        }
        return null;
    }

    /**
     * 从JSON对象中获取key对应的值。
     */
    public final static class JsonObjectValueResolver implements ValueResolver {

        private JsonObjectValueResolver() {
        }

        @Override
        public boolean canResolve(Object target, Class<?> targetClass, String orginKey) {
            return target instanceof JSONObject;
        }

        @Override
        public Object resolve(Object target, Class<?> targetClass, String orginKey) {
            JSONObject jSONObject = (JSONObject) target;
            // opt returns null for a missing key.
            return jSONObject.opt(orginKey);

        }
    }

    /**
     * 从JSON数组中获取数据。<br>
     * 注意：<br>
     * key必须是数字/数字对应的字符串。
     * 
     */
    public static class JsonArrayValueResolver implements ValueResolver {

        private JsonArrayValueResolver() {
        }

        @Override
        public boolean canResolve(Object target, Class<?> targetClass, String orginKey) {
            return target instanceof JSONArray;
        }

        @Override
        public Object resolve(Object target, Class<?> targetClass, String orginKey) {
            JSONArray jSONArray = (JSONArray) target;
            try {
                // A non-numeric name throws here and is logged; both it and an out-of-range index
                // give null.
                int index = Integer.valueOf(orginKey);
                if (index >= 0 && index < jSONArray.length()) {
                    return jSONArray.opt(index);
                }
            } catch (Throwable e) {
                CKLogUtil.e("JsonArrayValueResolver resolve error", e);
            }
            return null;
        }
    }

    /**
     * 值解决器。
     * 
     */
    public interface ValueResolver {
        /**
         * 判断是否可以处理。
         * 
         * @param target 目标对象
         * @param targetClass 目标对象的Class
         * @param orginKey 目标对象中数据的name
         * @return true，可以处理
         */
        boolean canResolve(Object target, Class<?> targetClass, String orginKey);

        /**
         * 处理数据。
         * 
         * @param target 目标对象
         * @param targetClass 目标对象的Class
         * @param orginKey 目标对象中数据的name
         * @return 真实的数据
         */
        Object resolve(Object target, Class<?> targetClass, String orginKey);
    }
}
