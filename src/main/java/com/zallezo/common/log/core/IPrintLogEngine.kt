/*
 * Marker interface with no members, implemented by PrintLogEngine.
 */
package com.zallezo.common.log.core

interface IPrintLogEngine
