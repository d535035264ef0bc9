/*
 * Stateless singleton extending CCProperties, constructed with the value 510.
 */
package com.zallezo.appcore.mode

data object LightShowConfig : CCProperties(510)
