/*
 * Declares an empty singleton object named LazyInitHolderH, with no members.
 */
package com.zallezo.zhttp

object LazyInitHolderH
