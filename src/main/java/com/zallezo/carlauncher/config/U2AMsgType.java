/*
 * Empty class with only a public no-argument constructor.
 */
package com.zallezo.carlauncher.config;

public class U2AMsgType {

    public U2AMsgType() {
    }
}
