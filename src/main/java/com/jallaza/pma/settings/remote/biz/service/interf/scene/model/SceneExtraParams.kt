package com.jallaza.pma.settings.remote.biz.service.interf.scene.model

import com.jallaza.pma.settings.remote.model.Model

/**
 * @Description: 扩展参数
 */
class SceneExtraParams(
    val isDirectSwitch: Boolean? = false,
    val isCheckMode: Boolean? = false,
    val deviceId: Int = -1,
    val parkComfortTime: Float? = null,
    val restType: String? = null,
    val restRhythmId: String? = null,
) : Model()
