package com.zallezo.scenarioengine.toolkit;

import java.util.function.Function;

/**
 * Casts each input to String; a non-String input throws ClassCastException, while null passes
 * through as null.
 */
class CollectionUtils$1 implements Function {
    public CollectionUtils$1() {
    }

    @Override
    public final Object apply(Object input) {
        return (String) input;
    }
}
