/*
 * Keeps two lookup tables of Mapping pairs in ConcurrentHashMaps, keyed by action, condition or
 * trigger identifiers. Both tables are filled once, from the init block, by
 * createV94LastParamsMap. One shared instance is created lazily the first time instance.value is
 * read.
 */
package com.zallezo.scenarioengine.biz

import java.util.concurrent.ConcurrentHashMap

class FunctionParamsManagerCompat constructor() {

    /**
     * Maps each key to a list of replacements: con_Gear pairs numeric strings with gear constant
     * names, and each tri_ key turns ">=" into ">" and "<=" into "<".
     */
    private var versionRangeMap: MutableMap<String, MutableList<Mapping>> = ConcurrentHashMap(5)

    /**
     * 动作参数名的映射（原参数名 -> 新参数名）
     */
    private var functionBizIdMap: MutableMap<String, Mapping> = ConcurrentHashMap(10)

    /**
     * Entries are added with put, so a key repeated here overwrites the earlier entry instead of
     * adding a second one.
     */
    private fun createV94LastParamsMap() {

        // Every action here maps the parameter name "switch" to "switchValue", except
        // act_RearFogLight, which maps it to "lightSwitch".
        functionBizIdMap.put("act_5G", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_ParkRest", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_HUD", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_CSDAutoBright", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_Bluetooth", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_Wlan", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_HotSpot", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_AirSync", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_RearView", Mapping("switch", "switchValue"))
        functionBizIdMap.put("act_RearFogLight", Mapping("switch", "lightSwitch"))

        versionRangeMap.put("con_Gear", mutableListOf(
                Mapping("2097728", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_REVERSE"),
                Mapping("2097680", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_NEUTRAL"),
                Mapping("2097696", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_DRIVE"),
                Mapping("2097712", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_PARK")))

        // The four tri_ entries all use the same four mappings, and the last two of those match
        // the last two entries of con_Gear.
        versionRangeMap.put("tri_RemainMileage", mutableListOf(
                Mapping(">=", ">"),
                Mapping("<=", "<"),
                Mapping("2097696", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_DRIVE"),
                Mapping("2097712", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_PARK")))

        versionRangeMap.put("tri_TempInCar", mutableListOf(
                Mapping(">=", ">"),
                Mapping("<=", "<"),
                Mapping("2097696", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_DRIVE"),
                Mapping("2097712", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_PARK")))

        versionRangeMap.put("tri_Speed", mutableListOf(
                Mapping(">=", ">"),
                Mapping("<=", "<"),
                Mapping("2097696", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_DRIVE"),
                Mapping("2097712", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_PARK")))

        versionRangeMap.put("tri_RemainCharge", mutableListOf(
                Mapping(">=", ">"),
                Mapping("<=", "<"),
                Mapping("2097696", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_DRIVE"),
                Mapping("2097712", "com.zallezo.sdk.vehicle.bean.IGearEvent.GEAR_PARK")))
    }

    companion object {
        @JvmField
        val instance: Lazy<FunctionParamsManagerCompat> = lazy { FunctionParamsManagerCompat() }
    }

    /**
     * Initializers and init blocks run in source order, so both maps already exist when this block
     * fills them.
     */
    init {
        createV94LastParamsMap()
    }
}
