package com.zallezo.dialog.toast

/**
 * Toast 工具类
 */
object ZallezoToastUtil {

}
