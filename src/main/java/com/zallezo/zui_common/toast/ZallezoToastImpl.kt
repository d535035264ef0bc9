/*
 * Declares an empty toast class that holds no state and has no methods.
 */
package com.zallezo.zui_common.toast

class ZallezoToastImpl {

}
