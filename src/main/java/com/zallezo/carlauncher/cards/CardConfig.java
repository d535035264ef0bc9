/*
 * Outer class declares nothing but an empty nested Tag interface.
 */
package com.zallezo.carlauncher.cards;

public class CardConfig {

    public interface Tag {
    }
}
