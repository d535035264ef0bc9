/*
 * Marker interface with no members.
 */
package com.zallezo.dock.ext

interface DraggableItem
