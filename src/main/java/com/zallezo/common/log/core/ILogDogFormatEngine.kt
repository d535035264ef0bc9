/*
 * Marker interface with no members, implemented by LogDogFormatEngine.
 */
package com.zallezo.common.log.core

interface ILogDogFormatEngine
