package com.jallatec.mycar.card.annotation

/**
 * Marks a bean whose field names must stay as written, because Gson reads them by name.
 */
@Retention(AnnotationRetention.BINARY)
annotation class NonProguard
