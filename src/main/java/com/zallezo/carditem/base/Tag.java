/*
 * An empty interface with no members.
 */
package com.zallezo.carditem.base;

public interface Tag {
}
