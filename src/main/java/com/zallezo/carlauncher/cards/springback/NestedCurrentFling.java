/*
 * Empty interface that declares no methods or constants.
 */
package com.zallezo.carlauncher.cards.springback;

public interface NestedCurrentFling {
}
