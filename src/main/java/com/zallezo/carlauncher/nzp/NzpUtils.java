/*
 * Wraps the given fields in an NZPBean and puts it in the map under the boxed key, replacing any
 * bean already stored for that key.
 */
package com.zallezo.carlauncher.nzp;

import android.util.ArrayMap;

import com.zallezo.carlauncher.bean.NZPBean;

public class NzpUtils {
    public static void addBean(int key, String title, int iconRes, String text, int backgroundRes, ArrayMap beanMap, boolean enabled) {
        NZPBean bean = new NZPBean(title, iconRes, text, backgroundRes, enabled);
        beanMap.put(Integer.valueOf(key), bean);
    }
}
