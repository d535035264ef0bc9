/*
 * Marker interface with no members, implemented by DiskLogEngine.
 */
package com.zallezo.common.log.core

interface IDiskLogEngine
