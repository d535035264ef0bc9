/*
 * Pairs one parameter's class name with its value as strings.
 */
package com.jallaza.pma.settings.remote.request

import com.jallaza.pma.settings.remote.model.Model

class RequestParameter(
    var parameterClassName: String?,
    var parameterValue: String?
) : Model() {
}
