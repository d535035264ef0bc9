/*
 * Marker annotation with no members, kept in source only.
 */
package com.zallezo.sdk.vehicle.signal.annotation

@Retention(AnnotationRetention.SOURCE)
annotation class ServiceType
