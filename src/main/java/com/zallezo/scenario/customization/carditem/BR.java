/*
 * Empty class with no members, so it declares no binding ids.
 */
package com.zallezo.scenario.customization.carditem;

public class BR {
}
