/*
 * Abstract car module that exposes the config ability; get() returns whatever instance
 * ConfigProxy.get() supplies.
 */
package com.zallezo.sdk.car.impl.module.config;

import com.zallezo.sdk.car.ability.IConfigAPI;
import com.zallezo.sdk.car.impl.module.CarModuleImpl;

public abstract class ConfigAPI extends CarModuleImpl implements IConfigAPI {


    public static ConfigAPI get() {
        return ConfigProxy.get();
    }
}
