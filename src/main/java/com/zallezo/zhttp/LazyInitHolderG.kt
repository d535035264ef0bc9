/*
 * Declares an empty singleton object named LazyInitHolderG, with no members.
 */
package com.zallezo.zhttp

object LazyInitHolderG
