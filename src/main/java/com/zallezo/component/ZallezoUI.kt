/*
 * Declares the ZallezoUI singleton with an empty nested Builder class.
 */
package com.zallezo.component

object ZallezoUI {

    class Builder
}
