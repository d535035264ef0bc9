/*
 * Wraps one nullable result value as a Model for building responses.
 */
package com.jallaza.pma.settings.remote.response

import com.jallaza.pma.settings.remote.model.Model

class ResponseModel(val data: Any?) : Model()
