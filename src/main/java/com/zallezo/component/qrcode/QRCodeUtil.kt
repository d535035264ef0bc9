/*
 * Declares QRCodeUtil as an empty singleton object with no members.
 */
package com.zallezo.component.qrcode

object QRCodeUtil
