/*
 * Keeps one private static map from String keys to String values, shared by the whole class.
 */
package com.zallezo.common.sp;

import android.util.ArrayMap;

public class Prefs {

	private static ArrayMap<String, String> addition = new ArrayMap<>();

}
