/*
 * Final class with no members; it declares no constants at all.
 */
package com.zallezo.zhttp;

public final class ZHttpConstants {
}
