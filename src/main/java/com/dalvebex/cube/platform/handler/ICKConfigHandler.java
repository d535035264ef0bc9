/*
 * Declares a host-supplied lookup of configuration strings by key, in two forms: getConfig and
 * getSingleConfig.
 */
package com.dalvebex.cube.platform.handler;

public interface ICKConfigHandler {
    String getConfig(String key);

    String getSingleConfig(String key);
}
