/*
 * Five launchable kinds, as plain constants with no attached data.
 */
package com.zallezo.appcore.mode

/**
 * Kind of launchable item; callers route lists by ordinal, so the order stands.
 */
enum class AppType {
    APPLICATION,
    MINI_APP,
    TENCENT_GAME,
    ZALLEZO_LAB,
    PHONE_APP
}
