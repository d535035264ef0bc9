/*
 * Integer content IDs for scene modes, most modes having an enable type and a position, plus four
 * exist entering and exiting entries. Numeric order does not follow declaration order, for example
 * THEATER_MODE_POSITION is lower than REST_MODE_POSITION, so callers should use the names, not
 * arithmetic on values.
 */
package com.jallaza.pma.settings.remote.biz.scenemode

/**
 * As const val, each value is inlined at compile time into callers that use it.
 */
object SceneModeContentId {
    const val REST_MODE_ENABLE_TYPE = 69633
    const val REST_MODE_POSITION = 65538
    const val THEATER_MODE_ENABLE_TYPE = 69634
    const val THEATER_MODE_POSITION = 65537
    const val PET_MODE_ENABLE_TYPE = 69635
    const val PET_MODE_POSITION = 65542
    const val GAME_MODE_ENABLE_TYPE = 69636
    const val GAME_MODE_POSITION = 65539
    const val WASH_MODE_ENABLE_TYPE = 69637
    const val WASH_MODE_POSITION = 65540
    const val PARK_MODE_ENABLE_TYPE = 69638
    const val PARK_MODE_POSITION = 65541
    const val CAMP_MODE_ENABLE_TYPE = 69639
    const val CAMP_MODE_POSITION = 65543
    const val SCREEN_MODE_ENABLE_TYPE = 69640
    const val SCREEN_MODE_POSITION = 65544
    const val MEETING_MODE_ENABLE_TYPE = 69641
    const val MEETING_MODE_POSITION = 65545
    const val GUEST_MODE_ENABLE_TYPE = 69648
    const val GUEST_MODE_POSITION = 65552
    const val PRIVACY_MODE_ENABLE_TYPE = 69649
    const val PRIVACY_MODE_POSITION = 65553
    const val EXIST_EXITING_MODE_ENABLE = 73729
    const val EXIST_ENTERING_MODE_ENABLE = 73730
    const val EXIST_EXITING_MODE_POSITION = 73731
    const val EXIST_ENTERING_MODE_POSITION = 73732
}
