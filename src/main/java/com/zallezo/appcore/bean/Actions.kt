/*
 * Eight plain change kinds with no values or behaviour attached.
 */
package com.zallezo.appcore.bean

/**
 * What changed in an observed app list.
 */
enum class Actions {
    ADD,
    CHANGE,
    REMOVE,
    MOVE,
    ALL,
    INSERT,
    MODIFY,
    REPLACE
}
