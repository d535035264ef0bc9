package com.zallezo.sdk.multidisplay.ability;

/*
 * Module interface
 * 功能模块接口
 */
public interface IModule {
}
