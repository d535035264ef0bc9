/*
 * Declares an internal interface that has no members.
 */
package com.zallezo.component.rebound

internal interface ZallezoOnBounceDistanceChangeListener
