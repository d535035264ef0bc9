package com.zallezo.zui_common.toast

/**
 *
 * @Description Toast Object
 */
object ZallezoToastObject {
}
