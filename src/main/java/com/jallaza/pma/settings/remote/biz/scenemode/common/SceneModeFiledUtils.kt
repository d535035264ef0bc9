/*
 * Maps integer content IDs to scene-mode setting names in both directions and reports the value
 * type of a named setting. One fixed table, filled once when the object is first used, backs the
 * ID check, the name lookup and the reverse name-to-ID scan. getModeClass keeps its own list of
 * the same names and answers Int for each of them, so both places must change together.
 */
package com.jallaza.pma.settings.remote.biz.scenemode.common

import kotlin.reflect.KClass

@Suppress("HardCodedStringLiteral")
internal object SceneModeFiledUtils {
    /**
     * A mutableMapOf keeps insertion order, which sets the order in which getModeId scans entries;
     * it is never changed after this block runs.
     */
    private val modeNames = mutableMapOf<Int, String>().apply {
        put(65537, "zallezo_bs_theater_mode")
        put(65537, "zallezo_bs_theater_mode")
        put(65538, "zallezo_bs_rest_mode")
        put(65539, "zallezo_bs_game_mode")
        put(65540, "zallezo_bs_wash_mode")
        put(65541, "zallezo_bs_park_mode")
        put(65542, "zallezo_bs_pet_mode")
        put(65543, "zallezo_bs_camp_mode")
        put(65544, "zallezo_bs_screen_mode")

        put(65545, "zallezo_bs_meeting_mode")
        put(65552, "zallezo_bs_guest_mode")
        put(65553, "zallezo_bs_privacy_mode")

        put(69633, "zallezo_bs_rest_mode_enable")
        put(69634, "zallezo_bs_theater_mode_enable")
        put(69635, "zallezo_bs_pet_mode_enable")
        put(69636, "zallezo_bs_game_mode_enable")
        put(69637, "zallezo_bs_wash_mode_enable")
        put(69638, "zallezo_bs_park_mode_enable")
        put(69639, "zallezo_bs_camp_mode_enable")
        put(69640, "zallezo_bs_screen_mode_enable")
        put(69641, "zallezo_bs_meeting_mode_enable")
        put(69648, "zallezo_bs_guest_mode_enable")
        put(69649, "zallezo_bs_privacy_mode_enable")

        put(73729, "zallezo_exist_exiting_mode_enable")
        put(73730, "zallezo_exist_entering_mode_enable")
        put(
            73731,
            "zallezo_exist_exiting_mode_pos"
        )
        put(73732, "zallezo_exist_entering_mode_pos")
    }

    fun containsModeId(contentId: Int): Boolean {
        return modeNames.containsKey(contentId)
    }

    /**
     * Returns null for any ID not in the table.
     */
    fun getModeName(contentId: Int): String? {
        return modeNames[contentId]
    }

    /**
     * Scans the entries in insertion order and returns the key of the first one whose name matches
     * exactly, e.g. "zallezo_bs_rest_mode" gives 65538. No key in the table is 0, so 0 means the
     * name was not found.
     */
    fun getModeId(name: String): Int {
        modeNames.forEach {
            if (it.value == name) return it.key
        }
        return 0
    }

    /**
     * The names listed here are the same as the table's values. A name added to modeNames but not
     * here returns null instead of Int::class.
     */
    fun getModeClass(name: String): KClass<*>? = when (name) {
        "zallezo_bs_theater_mode", "zallezo_bs_rest_mode",
        "zallezo_bs_game_mode", "zallezo_bs_wash_mode",
        "zallezo_bs_park_mode", "zallezo_bs_pet_mode", "zallezo_bs_camp_mode",
        "zallezo_bs_screen_mode", "zallezo_bs_meeting_mode",
        "zallezo_bs_guest_mode",
        "zallezo_bs_privacy_mode",

        "zallezo_bs_rest_mode_enable", "zallezo_bs_theater_mode_enable",
        "zallezo_bs_pet_mode_enable", "zallezo_bs_game_mode_enable",
        "zallezo_bs_wash_mode_enable", "zallezo_bs_park_mode_enable",
        "zallezo_bs_camp_mode_enable", "zallezo_bs_screen_mode_enable",
        "zallezo_bs_meeting_mode_enable",
        "zallezo_bs_guest_mode_enable",
        "zallezo_bs_privacy_mode_enable",

        "zallezo_exist_exiting_mode_enable", "zallezo_exist_entering_mode_enable",
        "zallezo_exist_exiting_mode_pos",
        "zallezo_exist_entering_mode_pos",
        -> Int::class
        else -> null
    }
}
