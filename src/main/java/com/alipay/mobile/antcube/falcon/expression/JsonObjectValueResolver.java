/*
 * Implements ValueResolver as a final class with no fields or methods of its own.
 */
package com.alipay.mobile.antcube.falcon.expression;

public final class JsonObjectValueResolver implements ValueResolver {
}
