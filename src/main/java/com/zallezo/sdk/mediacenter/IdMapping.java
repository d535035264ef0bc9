/*
 * Holds a fixed lookup table from one set of integer codes to another, filled once by the static
 * initializer when the class loads. Keys are boxed as Integer, so a lookup with a Long key misses
 * and returns null.
 */
package com.zallezo.sdk.mediacenter;

import java.util.HashMap;

/**
 * 整数编码之间的映射关系类
 */
public final class IdMapping {
    /**
     * 编码映射表
     */
    public static HashMap codeMap = new HashMap();

    static {
        codeMap.put(1, 4);
        codeMap.put(2, 6);
        codeMap.put(3, 8);
        codeMap.put(4, 9);
        codeMap.put(5, 11);
        codeMap.put(6, 12);
        codeMap.put(7, 14);
        codeMap.put(8, 5);
        codeMap.put(9, 13);

        codeMap.put(128, 10);
        codeMap.put(129, 15);
        codeMap.put(130, 16);
        codeMap.put(131, 23);
        codeMap.put(132, 27);
        codeMap.put(133, 7);
        codeMap.put(134, 21);
        codeMap.put(135, 28);
        codeMap.put(136, 20);
        codeMap.put(137, 28);
        codeMap.put(138, 29);
        codeMap.put(139, 29);
        // 138, 139 and 140 all map to 29, as 135 and 137 share 28 and 141 and 142 share 30, so a
        // reverse lookup is ambiguous.
        codeMap.put(140, 29);
        codeMap.put(141, 30);
        codeMap.put(142, 30);
        codeMap.put(143, 31);
    }
}
