/*
 * Declares no fields or methods; the class body is empty.
 */
package com.zallezo.autopilot.srminicard;

public class BR {
}
