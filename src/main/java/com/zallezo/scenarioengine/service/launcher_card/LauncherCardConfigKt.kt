/*
 * Type strings that LauncherCardConfig's is- checks compare against, visible only within this
 * module.
 */
package com.zallezo.scenarioengine.service.launcher_card

internal const val TYPE_CARD_DEFAULT = "TYPE_CARD_DEFAULT"

internal const val TYPE_CARD_NO_BUTTON = "TYPE_CARD_NO_BUTTON"

internal const val TYPE_CARD_ONE_BUTTON = "TYPE_CARD_ONE_BUTTON"

internal const val TYPE_CARD_TWO_BUTTON = "TYPE_CARD_TWO_BUTTON"
