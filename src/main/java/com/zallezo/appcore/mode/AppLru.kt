/*
 * Declares a generic class with a nested Node type and no members.
 */
package com.zallezo.appcore.mode

class AppLru<K, V> {
    class Node<K, V>
}
