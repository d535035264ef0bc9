/*
 * Names the function types BaseDataAdapter uses to inflate row bindings and to bind rows.
 */
package com.zallezo.weather.ext

import android.view.ViewGroup

internal typealias ViewBindingFactory<VB> = (ViewGroup) -> VB
internal typealias BindAction<VB, T> = (binding: VB, position: Int, data: T) -> Unit
