/*
 * Public class with an empty body and only the default constructor.
 */
package com.zallezo.zhttp;

public class ZHttpStubC {
}
