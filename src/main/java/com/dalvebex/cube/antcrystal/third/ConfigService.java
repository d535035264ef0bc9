/*
 * Looks up a remote configuration value by key.
 */
package com.dalvebex.cube.antcrystal.third;

/** The host framework's remote configuration service. */
public interface ConfigService {
    String getConfig(String key);
}
