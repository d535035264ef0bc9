/*
 * A raw Function whose apply only narrows its argument to String, checked at run time; the result
 * is still typed as Object.
 */
package com.zallezo.scenarioengine.toolkit;

import java.util.function.Function;

/**
 * Casts each input to String; a non-String input throws ClassCastException, while null passes
 * through as null.
 */
class StringCastFunction implements Function {
    public StringCastFunction() {
    }

    @Override
    public final Object apply(Object input) {
        return (String) input;
    }
}
