/*
 * Declares a generic class whose type parameter must be a ViewBinding subtype.
 */
package com.zallezo.component.list

import androidx.viewbinding.ViewBinding

class ZallezoItemHolder<T : ViewBinding>
