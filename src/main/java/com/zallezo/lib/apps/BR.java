/*
 * Empty class with no fields or methods.
 */
package com.zallezo.lib.apps;

public class BR {
}
