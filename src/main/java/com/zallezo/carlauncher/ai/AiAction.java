/*
 * Empty marker interface in the ai package; it declares no methods.
 */
package com.zallezo.carlauncher.ai;

public interface AiAction {
}
