/*
 * Performance metric identifiers, each bound to a fixed integer code, with a static table that
 * maps a code back to its constant.
 */
package com.dalvebex.cube.antcrystal.api;

import android.util.SparseArray;

public enum CPerformanceType {


    // 前100统一分配给Cube  100 + N
        CKAnalyzerFalconEngineInitTime(100),
        CKAnalyzerFalconInstanceInit(101),
        CKAnalyzerFalconRenderFinished(103),
    CKAnalyzerFalconPV(110),
        CKAnalyzerLoadJSFM(113),
    // Crystal从300开始
        CKAnalyzerCrystalTapEvent(300),
        CKAnalyzerCrystalDownloadZipEvent(301);


    int value;
    CPerformanceType(int value) {
        this.value = value;
    }


    /**
     * Filled once by the static block below; each constant's code is its key, so 110 maps to
     * CKAnalyzerFalconPV.
     */
    private static SparseArray<CPerformanceType> instances = new SparseArray<>();
    static {
        CPerformanceType[] states = values();
        for (CPerformanceType state : states) {
            instances.put(state.value, state);
        }
    }


    public static CPerformanceType convertFromInt(int value) {

        // An unlisted code such as 102 returns null, since SparseArray.get gives null for a
        // missing key.
        return instances.get(value);
    }

    public int getValue() {
        return value;
    }

}
