/*
 * Stateless singleton extending CCProperties, constructed with the value 672.
 */
package com.zallezo.appcore.mode

data object ChildWatch : CCProperties(672)
