/*
 * Callbacks for a tab layout losing and gaining focus, and implementers supply both.
 */
package com.zallezo.component.tv.tab

interface ZallezoTVOnTabFocusChangeListener {
    fun onFocusLost()
    fun onFocusGained()
}
