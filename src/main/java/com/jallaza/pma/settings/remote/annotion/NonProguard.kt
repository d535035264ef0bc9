package com.jallaza.pma.settings.remote.annotion

/**
 * Marks a class whose names must stay as written.
 */
@Retention(AnnotationRetention.BINARY)
annotation class NonProguard
