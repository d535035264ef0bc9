/*
 * Declares an empty class named Marker, with no members or state.
 */
package com.zallezo.zhttp

class Marker
