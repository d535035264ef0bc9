/*
 * Holds the mutable tag that ALog writes every message under.
 */
package com.zallezo.scenarioengine.service.launcher_card.utils

internal var TAG: String = "SELog_LauncherCard"
