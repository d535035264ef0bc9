package com.jallaza.pma.chargecard

/**
 * Marks a class whose names must stay as written, because Gson reads and writes its fields by
 * name.
 */
@Retention(AnnotationRetention.BINARY)
annotation class NonProguard
