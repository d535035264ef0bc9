/*
 * Holds a mutable enabled flag, false by default, and an integer value, 0 by default.
 */
package com.jallaza.pma.settings.remote.biz.service.interf.scene.model

import com.jallaza.pma.settings.remote.model.Model

class SceneObserverChange : Model() {
    var enable : Boolean = false
    var value : Int = 0
}
