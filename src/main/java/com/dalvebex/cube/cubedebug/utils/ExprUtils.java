/*
 * Exposes string-based entry points to native methods from the cubedebug library, which is loaded
 * once when the class initializes. Each public method rejects a null or blank expression, parses
 * the env string with fastjson into a JSONObject and forwards both to the native method of the
 * same name. Any Exception along the way is printed and turned into false or null.
 */
package com.dalvebex.cube.cubedebug.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.util.List;

public class ExprUtils {
    static {
        try {
            // A load failure is only printed, so the class still initializes.
            System.loadLibrary("cubedebug");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    private static native boolean vif(String expression, JSONObject env);
    public static boolean vif(String expression, String env) {
        if (expression == null || expression.trim().isEmpty()) {
            return false;
        }
        try {
            return vif(expression, JSON.parseObject(env));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    
    private static native Object vbind(String expression, JSONObject env);

    public static Object vbind(String expression, String env) {
        if (expression == null || expression.trim().isEmpty()) {
            return null;
        }
        try {
            return vbind(expression, JSON.parseObject(env));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static native List<Object> vfor(String expression, JSONObject env, String name);
    public static List<Object> vfor(String expression, String env, String name) {
        if (expression == null || expression.trim().isEmpty()) {
            return null;
        }
        try {
            // OrderedField keeps env keys in the order they appear in the string.
            return vfor(expression, JSON.parseObject(env, Feature.OrderedField), name);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static native List<Object> mockVfor(String expression, JSONObject env, String name, int[] order, String[] fields);
    /**
     * This overload passes order with a null fields array; the String[] overload below does the
     * reverse, so the native method receives one of the two.
     */
    public static List<Object> mockVfor(String expression, String env, String name, int[] order) {
        if (expression == null || expression.trim().isEmpty()) {
            return null;
        }
        try {
            return mockVfor(expression, JSON.parseObject(env, Feature.OrderedField), name, order, null);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static List<Object> mockVfor(String expression, String env, String name, String[] fields) {
        if (expression == null || expression.trim().isEmpty()) {
            return null;
        }
        try {
            return mockVfor(expression, JSON.parseObject(env, Feature.OrderedField), name, null, fields);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
