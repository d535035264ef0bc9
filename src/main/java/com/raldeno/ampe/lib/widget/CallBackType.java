/*
 * Declares an empty interface with no methods or constants.
 */
package com.raldeno.ampe.lib.widget;

public interface CallBackType {
}
