/*
 * Constructs one JsonObjectValueResolver and then one JsonArrayValueResolver, in that order, when
 * the class is first initialized.
 */
package com.alipay.mobile.antcube.falcon.expression;

import java.util.ArrayList;

final class ValueResolverFactory {

    static {
        // The capacity of 2 matches the two resolvers added just below.
        ArrayList<ValueResolver> resolvers = new ArrayList<>(2);
        resolvers.add(new JsonObjectValueResolver());
        resolvers.add(new JsonArrayValueResolver());
    }

    public ValueResolverFactory() {
    }
}
