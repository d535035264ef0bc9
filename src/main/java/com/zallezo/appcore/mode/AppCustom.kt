/*
 * Declares an empty open class that other types can extend.
 */
package com.zallezo.appcore.mode

open class AppCustom
