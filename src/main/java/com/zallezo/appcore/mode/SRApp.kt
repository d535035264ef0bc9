/*
 * Declares SRApp, a singleton CCProperties built with 688.
 */
package com.zallezo.appcore.mode

data object SRApp : CCProperties(688)
