/*
 * Declares an empty singleton with no members or state.
 */
package com.zallezo.mediawidget.policy

object AppPolicyUtil
