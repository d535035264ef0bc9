/*
 * Empty class with only a public no-argument constructor.
 */
package com.zallezo.carlauncher.config;

public class A2UMsgType {

    public A2UMsgType() {
    }
}
