/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jallaza.pma.chargecard;

public class BR {
}
