/*
 * Declares an empty class whose only member is an empty companion object.
 */
package com.jallaza.pma.chargecard

class DisplayType{
    companion object
}
