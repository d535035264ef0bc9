/*
 * Fixed set of eleven plug state constants, whose ordinals follow declaration order.
 */
package com.jallaza.pma.chargecard

@NonProguard
enum class PlugStatus {
    PLUG_NO,
    PLUG_AC,
    PLUG_DC,
    PLUG_MULTI,
    PLUG_ERROR,
    PLUG_AC_DIS,
    PLUG_DC_DIS,
    PLUG_NO_ACTIVE_AC,
    PLUG_NO_ACTIVE_DC,
    PLUG_CONNECT,
    PLUG_CONNECT_AC_WAITING
}
