/*
 * An empty internal singleton object with no state or members.
 */
package com.zallezo.zhttp

internal object InstanceHolder
