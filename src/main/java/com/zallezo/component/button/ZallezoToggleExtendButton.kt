package com.zallezo.component.button

/**
 * Passes neither a context nor attributes to the parent.
 */
class ZallezoToggleExtendButton protected constructor() : ZallezoToggleButton(null, null){

}
