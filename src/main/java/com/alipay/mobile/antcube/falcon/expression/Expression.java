/*
 * Declares a final public class with no members, so it cannot be subclassed.
 */
package com.alipay.mobile.antcube.falcon.expression;

public final class Expression {
}
