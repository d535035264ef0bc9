/*
 * Declares a package-private class with no members beyond an explicit no-argument constructor.
 */
package com.alipay.mobile.antcube;

class AntCube {
    public AntCube() {
    }
}
