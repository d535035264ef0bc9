/*
 * An enum that holds the single constant DEFAULT and nothing else.
 */
package com.zallezo.sdk.base;

/**
 * The wire type a Protobuf field is written as; DEFAULT takes it from the field's Java type.
 */
public enum AlphaUpdateListener {
    DEFAULT
}
