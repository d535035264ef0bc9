/*
 * Abstract scenario API whose get() returns the ScenarioProxy instance; init does nothing.
 */
package com.zallezo.sdk.vr.impl;

import com.zallezo.sdk.vr.ability.IScenarioAPI;

public abstract class ScenarioAPI implements IScenarioAPI {
    public void init() {
    }

    public static ScenarioAPI get() {
        return ScenarioProxy.get();
    }
}
