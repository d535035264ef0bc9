/*
 * Base for car-side modules: it reports the service alias "car" and supplies the typed value
 * helpers that the parent module class asks for. Each helper getter builds a new instance on every
 * call, while the string helper is created once per module object and shared with subclasses.
 */
package com.zallezo.sdk.car.impl.module;

import com.zallezo.sdk.car.utils.StringHelper;
import com.zallezo.sdk.vehicle.base.BaseModuleImpl;
import com.zallezo.sdk.vehicle.base.utils.BooleanHelper;
import com.zallezo.sdk.vehicle.base.utils.FloatHelper;
import com.zallezo.sdk.vehicle.base.utils.FunctionFloatHelper;
import com.zallezo.sdk.vehicle.base.utils.FunctionIntHelper;
import com.zallezo.sdk.vehicle.base.utils.FunctionStateHelper;
import com.zallezo.sdk.vehicle.base.utils.IntHelper;

public abstract class CarModuleImpl extends BaseModuleImpl {
    /**
     * One instance per module object, reachable by subclasses; unlike the helpers returned by the
     * getters below, it is not rebuilt on each use.
     */
    protected StringHelper stringHelper = new StringHelper();


    @Override
    public String getServiceAlias() {
        return "car";
    }


    @Override
    public BooleanHelper getBooleanHelper() {
        return new BooleanHelper();
    }

    @Override
    public FloatHelper getFloatHelper() {
        return new FloatHelper();
    }

    @Override
    public FunctionFloatHelper getFunctionFloatHelper() {
        return new FunctionFloatHelper();
    }

    @Override
    public FunctionIntHelper getFunctionIntHelper() {
        return new FunctionIntHelper();
    }

    @Override
    public FunctionStateHelper getFunctionStateHelper() {
        return new FunctionStateHelper();
    }

    @Override
    public IntHelper getIntHelper() {
        return new IntHelper();
    }
}
