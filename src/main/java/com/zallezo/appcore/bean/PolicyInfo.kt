/*
 * Pairs a package name with an integer code.
 */
package com.zallezo.appcore.bean

data class PolicyInfo(val pkgName: String, val code: Int)
