/*
 * Holds a process-wide map, shared across threads, from page name to its registered batch index; a
 * page that was never registered reads as 0.
 */
package com.dalvebex.cube.cubecore.ha;

import android.text.TextUtils;

import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CKHighAvailableManager {

    //页面中的batchIndex
    private static Map<String, Integer> records = new ConcurrentHashMap<>();

    public static int getBatchIndex(String page){
        Integer index = records.get(page);
        if (index == null){
            return 0;
        }
        return index;
    }

    public static void register(String page, int index){
        // Indexes of zero or below and empty or null pages are dropped. Registering the same page
        // again overwrites its index.
        if ((index > 0) && !TextUtils.isEmpty(page)){
            CKLogUtil.i("CKHighAvailableManager", page + " register batchIndex:" + index);
            records.put(page, index);
        }
    }
}
