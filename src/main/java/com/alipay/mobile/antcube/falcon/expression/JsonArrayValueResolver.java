/*
 * Implements ValueResolver while adding no fields or methods of its own.
 */
package com.alipay.mobile.antcube.falcon.expression;

public class JsonArrayValueResolver implements ValueResolver {
}
