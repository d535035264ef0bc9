/*
 * Carries a scene status change: a scene id that defaults to -1, optional status and reason
 * strings, and an optional string map of extra parameters, all shown by toString.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.scene.model

import com.jallaza.pma.settings.remote.model.Model

/**
 * @Description: 场景公共属性类
 */
class SceneModeObserverChange(
    var sceneId: Int = -1,
    var status: String? = null,
    var reason: String? = null,
    var extraParams: Map<String, String>? = null
) : Model() {
    override fun toString(): String {
        return "SceneModeObserverChange(sceneId=$sceneId, status=$status, reason=$reason, extraParams=$extraParams)"
    }
}
