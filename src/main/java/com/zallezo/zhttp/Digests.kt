/*
 * Declares an empty singleton object named Digests, with no members or state.
 */
package com.zallezo.zhttp

object Digests
