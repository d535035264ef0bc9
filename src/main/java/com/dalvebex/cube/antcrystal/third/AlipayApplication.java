/*
 * Process-wide service registry: a lazily created singleton maps interface names to service
 * objects and keeps a typed shortcut field for the configuration service.
 */
package com.dalvebex.cube.antcrystal.third;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The host framework's application object: it holds the framework services by interface name.
 * Nothing registers a configuration service in this app, so configService stays null.
 */
public class AlipayApplication {
    public static AlipayApplication instance;

    public ConfigService configService;

    private final Map<String, Object> services = new ConcurrentHashMap<>();

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized AlipayApplication getInstance() {
        if (instance == null) {
            instance = new AlipayApplication();
        }
        return instance;
    }

    public void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
        // The shortcut is set only when the name is ConfigService's fully qualified class name and
        // the object implements it. Any other entry goes into the map only.
        if (ConfigService.class.getName().equals(interfaceName) && service instanceof ConfigService) {
            configService = (ConfigService) service;
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T findServiceByInterface(String interfaceName) {
        // The cast is unchecked, so a wrong T shows up as ClassCastException where the caller
        // assigns the result. A null name gives null because ConcurrentHashMap rejects null keys.
        return interfaceName == null ? null : (T) services.get(interfaceName);
    }
}
