/*
 * Declares ZallezoToastObject as a singleton object with no members.
 */
package com.zallezo.dialog.toast

object ZallezoToastObject {

}
