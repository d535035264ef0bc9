/*
 * Settings for the engine: a resource path plus handlers for images, exceptions, logging, config,
 * RPC and performance. Builder collects the values, and build copies them into a new
 * CubeEngineConfig. fromConfig copies an existing config back into a builder, so one field can be
 * changed and a new config built. Only four fields have setters on the config itself, so the log,
 * config and RPC handlers can be set only through the Builder.
 */
package com.dalvebex.cube.antcrystal.api;

import com.dalvebex.cube.platform.handler.ICKConfigHandler;
import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.dalvebex.cube.platform.handler.ICKLogHandler;

public class CubeEngineConfig {

    /**
     * Read by CubeEngine.init as the template loader's resource path; stays null if never set.
     */
    private String resourcePath;
    private ICKImageHandler imageHandler;
    private CExceptionListener exceptionListener;
    private ICKLogHandler logHandler;
    private ICKConfigHandler configHandler;
    /**
     * Exposed only through its getter; the config has no setter for it.
     */
    private ICKRpcHandler rpcHandler;
    private CPerformanceListener performanceListener;

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setImageHandler(ICKImageHandler imageHandler) {
        this.imageHandler = imageHandler;
    }

    public void setExceptionListener(CExceptionListener listener) {
        this.exceptionListener = listener;
    }

    public void setPerformanceListener(CPerformanceListener listener) {
        this.performanceListener = listener;
    }

    public String getResourcePath() {
        return resourcePath;
    }

    public ICKImageHandler getImageHandler() {
        return imageHandler;
    }

    public CExceptionListener getExceptionListener() {
        return exceptionListener;
    }

    public ICKLogHandler getLogHandler() {
        return logHandler;
    }

    public ICKConfigHandler getConfigHandler() {
        return configHandler;
    }

    public ICKRpcHandler getRpcHandler() {
        return rpcHandler;
    }

    public CPerformanceListener getPerformanceListener() {
        return performanceListener;
    }

    /**
     * Builder method names differ from the config's own setters (for example setImageLoaderHandler
     * and setRpcHander), but each one fills the field of the same type.
     */
    public static class Builder {
        private String resourcePath;
        private ICKImageHandler imageHandler;
        private CExceptionListener exceptionListener;
        private ICKLogHandler logHandler;
        private ICKConfigHandler configHandler;
        private ICKRpcHandler rpcHandler;
        private CPerformanceListener performanceListener;

        public Builder setResourcePath(String resourcePath) {
            this.resourcePath = resourcePath;
            return this;
        }

        public Builder setImageLoaderHandler(ICKImageHandler imageHandler) {
            this.imageHandler = imageHandler;
            return this;
        }

        public Builder setExceptionHandler(CExceptionListener listener) {
            this.exceptionListener = listener;
            return this;
        }

        public Builder setLogHandler(ICKLogHandler handler) {
            this.logHandler = handler;
            return this;
        }

        public Builder setConfigHandler(ICKConfigHandler handler) {
            this.configHandler = handler;
            return this;
        }

        public Builder setRpcHander(ICKRpcHandler handler) {
            this.rpcHandler = handler;
            return this;
        }

        public Builder setPerformanceHandler(CPerformanceListener listener) {
            this.performanceListener = listener;
            return this;
        }

        /**
         * Copies all seven values from config, overwriting anything set earlier on this builder; a
         * null config throws NullPointerException.
         */
        public Builder fromConfig(CubeEngineConfig config) {
            this.resourcePath = config.getResourcePath();
            this.imageHandler = config.getImageHandler();
            this.exceptionListener = config.getExceptionListener();
            this.logHandler = config.getLogHandler();
            this.configHandler = config.getConfigHandler();
            this.rpcHandler = config.getRpcHandler();
            this.performanceListener = config.getPerformanceListener();
            return this;
        }

        /**
         * Each call returns a new config, so one builder can produce several configs; handlers are
         * shared by reference, not copied.
         */
        public CubeEngineConfig build() {
            CubeEngineConfig config = new CubeEngineConfig();
            config.resourcePath = this.resourcePath;
            config.imageHandler = this.imageHandler;
            config.exceptionListener = this.exceptionListener;
            config.logHandler = this.logHandler;
            config.configHandler = this.configHandler;
            config.rpcHandler = this.rpcHandler;
            config.performanceListener = this.performanceListener;
            return config;
        }
    }
}
