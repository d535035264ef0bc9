package com.dalvebex.cube.antcrystal.api;

/**
 * Source a card template may come from. NONE allows any of them.
 */
public enum CCardType {
    C_CARD_TYPE_NONE,    // 不特定，包括CACHE BUNDLE FILE CLOUD
    C_CARD_TYPE_CACHE,   // 是否使用缓存数据，不管缓存内容（可能是bundle内置，可能是不存在）
    C_CARD_TYPE_BUNDLE,  // 内置
    C_CARD_TYPE_FILE,    // 磁盘文件
    C_CARD_TYPE_CLOUD    // 云端模板（缓存）

}
