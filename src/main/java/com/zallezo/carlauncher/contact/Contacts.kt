/*
 * Declares an empty singleton object with no members or state.
 */
package com.zallezo.carlauncher.contact

object Contacts
