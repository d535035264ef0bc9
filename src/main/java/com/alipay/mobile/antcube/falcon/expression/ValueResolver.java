/*
 * Declares a package-private interface with no methods, implemented by both JSON value resolver
 * classes.
 */
package com.alipay.mobile.antcube.falcon.expression;

interface ValueResolver {
}
