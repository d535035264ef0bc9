/*
 * Marker interface with no members, implemented by LogDogEngine.
 */
package com.zallezo.common.log.core

interface ILogDogEngine
