/*
 * Declares an empty class with no members, constructor parameters or behaviour.
 */
package com.zallezo.dock.model.provider

class DockFunctionProviderFactory
