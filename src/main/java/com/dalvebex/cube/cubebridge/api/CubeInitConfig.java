/*
 * Bundles the host's platform handlers and the JS engine settings into one CubeInitConfig, which
 * is built only through its nested Builder. The Builder gathers values through chained setters.
 * build copies every handler into the CKHandlerManager.InitConfig owned by the new config, and
 * copies the remaining settings into the config's own fields. fromConfig runs the reverse copy, so
 * an existing config can be edited by loading it into a Builder, changing some values and building
 * again. After build, only frameworkBytes and presetScript can still be changed on the config
 * itself. Arrays pass by reference in both directions.
 */
package com.dalvebex.cube.cubebridge.api;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.handler.ICKClassLoaderHandler;
import com.dalvebex.cube.platform.handler.ICKCompatibilityHandler;
import com.dalvebex.cube.platform.handler.ICKConfigHandler;
import com.dalvebex.cube.platform.handler.ICKEventListener;
import com.dalvebex.cube.platform.handler.ICKExceptionHandler;
import com.dalvebex.cube.platform.handler.ICKHaHandler;
import com.dalvebex.cube.platform.handler.ICKImageHandler;
import com.dalvebex.cube.platform.handler.ICKJsApiHandler;
import com.dalvebex.cube.platform.handler.ICKLogHandler;
import com.dalvebex.cube.platform.handler.ICKNavigatorHandler;
import com.dalvebex.cube.platform.handler.ICKPerformanceHandler;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.handler.ICKStorageHandler;
import com.dalvebex.cube.platform.handler.ICKThemeModeHandler;
import com.dalvebex.cube.platform.handler.ICKUCServiceHandler;
import com.dalvebex.cube.platform.handler.ICKUriRedirectHandler;
import com.dalvebex.cube.platform.handler.ICKWebSocketHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

public class CubeInitConfig {

    /**
     * Created with each config and filled by Builder.build. getEnvInitConfig hands out this same
     * object, so changes made through it show up in this config.
     */
    private CKHandlerManager.InitConfig envInitConfig = new CKHandlerManager.InitConfig();
    private String framework;
    /**
     * Framework as raw bytes, held by reference rather than copied, both here and in the Builder.
     */
    private byte[] frameworkBytes;
    private String frameworkVersion;
    private String v8LibraryPath;
    /**
     * Two entries, width at index 0 and height at index 1, as written by Builder.setScreenInfo.
     */
    private int[] screenInfo;
    private String jsiSoDir;
    private boolean supportFalconJs;
    private String bizCode;
    private boolean useMemStrategy;
    /**
     * Optional script text; build copies it even when unset, which leaves it null.
     */
    private String presetScript;

    /**
     * Private, so in this code an instance can only come from Builder.build.
     */
    private CubeInitConfig() {}

    public String getBizCode() {
        return bizCode;
    }

    public CKHandlerManager.InitConfig getEnvInitConfig() {
        return envInitConfig;
    }

    public String getFramework() {
        return framework;
    }

    public byte[] getFrameworkBytes() {
        return frameworkBytes;
    }

    public String getJsFrameworkVersion() {
        CKLogUtil.i("init", "init config jsfm version is " + frameworkVersion);
        return "";
    }

    public String getJsiSoDir() {
        return jsiSoDir;
    }

    public String getPresetScript() {
        return presetScript;
    }

    /**
     * Returns the stored array itself, not a copy. Writing into it changes this config and any
     * builder that still holds the same array.
     */
    public int[] getScreenInfo() {
        return screenInfo;
    }


    public String getV8LibraryPath() {
        return v8LibraryPath;
    }

    public boolean isSupportFalconJs() {
        return supportFalconJs;
    }

    public boolean isUseMemStrategy() {
        return useMemStrategy;
    }

    /**
     * This and setPresetScript are the only values that can be replaced after the config is built.
     */
    public void setFrameworkBytes(byte[] frameworkBytes) {
        this.frameworkBytes = frameworkBytes;
    }

    public void setPresetScript(String presetScript) {
        this.presetScript = presetScript;
    }

    /**
     * Collects handlers and settings before build. Every field starts null or false, except
     * screenInfo, which starts as a zeroed two-slot array. Any value never set reaches the config
     * in that starting state.
     */
    public static class Builder {
        private ICKRequestHandler requestHandler;
        private ICKStorageHandler storageHandler;
        private ICKNavigatorHandler navigatorHandler;
        private ICKUriRedirectHandler uriRedirectHandler;
        private ICKImageHandler imageLoaderHandler;
        private ICKExceptionHandler exceptionHandler;
        private ICKWebSocketHandler webSocketHandler;
        private ICKCompatibilityHandler compatibilityHandler;
        private ICKClassLoaderHandler classLoaderHandler;
        private ICKLogHandler logHandler;
        private ICKJsApiHandler jsApiHandler;
        private ICKConfigHandler configHandler;
        private ICKPerformanceHandler performanceHandler;
        private ICKEventListener eventListener;
        private ICKHaHandler haHandler;
        private ICKThemeModeHandler themeModeHandler;
        private String jsiSoDir;
        private boolean supportFalconJs;
        private String framework;
        private byte[] frameworkBytes;
        private String frameworkVersion;
        private String bizCode;
        private String v8LibraryPath;
        /**
         * Allocated here so setScreenInfo can write both slots without a null check. build and
         * fromConfig pass this reference on instead of copying it.
         */
        private int[] screenInfo = new int[2];
        private boolean useMemStrategy;
        private ICKUCServiceHandler ucHandler;

        //可选
        private String presetScript;

        /**
         * Each call creates a new config, so one builder can produce several. Handlers go into the
         * config's envInitConfig, while framework text, bytes, version, library paths, screen
         * size, flags and bizCode go into its own fields. Calling setScreenInfo after build also
         * changes the built config, since both hold the same array.
         */
        public CubeInitConfig build() {
            CubeInitConfig config = new CubeInitConfig();
            // Each handler lands in the matching InitConfig field, and a handler left unset stays
            // null there.
            config.envInitConfig.requestHandler = requestHandler;
            config.envInitConfig.storageHandler = storageHandler;
            config.envInitConfig.navigatorHandler = navigatorHandler;
            config.envInitConfig.uriRedirectHandler = uriRedirectHandler;
            config.envInitConfig.imageLoaderHandler = imageLoaderHandler;
            config.envInitConfig.exceptionHandler = exceptionHandler;
            config.envInitConfig.webSocketHandler = webSocketHandler;
            config.envInitConfig.compatibilityHandler = compatibilityHandler;
            config.envInitConfig.classLoaderHandler = classLoaderHandler;
            config.envInitConfig.logHandler = logHandler;
            config.envInitConfig.jsApiHandler = jsApiHandler;
            config.envInitConfig.configHandler = configHandler;
            config.envInitConfig.performanceHandler = performanceHandler;
            config.envInitConfig.eventListener = eventListener;
            config.envInitConfig.haHandler = haHandler;
            config.envInitConfig.ucHandler = ucHandler;

            config.envInitConfig.themeModeHandler = themeModeHandler;

            config.framework = framework;
            config.frameworkBytes = frameworkBytes;
            config.frameworkVersion = frameworkVersion;
            config.v8LibraryPath = v8LibraryPath;
            config.jsiSoDir = jsiSoDir;
            config.screenInfo = screenInfo;
            config.supportFalconJs = supportFalconJs;
            config.bizCode = bizCode;
            config.useMemStrategy = useMemStrategy;

            //可缺省
            config.presetScript = presetScript;

            return config;
        }

        /**
         * Overwrites every builder field with the config's values, including values set earlier. A
         * typical edit is new Builder().fromConfig(old).setBizCode(code).build(). Because
         * screenInfo is taken by reference, a later setScreenInfo on this builder also rewrites
         * the old config's width and height. Passing null throws a NullPointerException on the
         * first read.
         */
        public Builder fromConfig(CubeInitConfig cubeInitConfig) {
            requestHandler = cubeInitConfig.envInitConfig.requestHandler;
            storageHandler = cubeInitConfig.envInitConfig.storageHandler;
            navigatorHandler = cubeInitConfig.envInitConfig.navigatorHandler;
            uriRedirectHandler = cubeInitConfig.envInitConfig.uriRedirectHandler;
            imageLoaderHandler = cubeInitConfig.envInitConfig.imageLoaderHandler;
            exceptionHandler = cubeInitConfig.envInitConfig.exceptionHandler;
            webSocketHandler = cubeInitConfig.envInitConfig.webSocketHandler;
            compatibilityHandler = cubeInitConfig.envInitConfig.compatibilityHandler;
            classLoaderHandler = cubeInitConfig.envInitConfig.classLoaderHandler;
            logHandler = cubeInitConfig.envInitConfig.logHandler;
            jsApiHandler = cubeInitConfig.envInitConfig.jsApiHandler;
            configHandler = cubeInitConfig.envInitConfig.configHandler;
            performanceHandler = cubeInitConfig.envInitConfig.performanceHandler;
            eventListener = cubeInitConfig.envInitConfig.eventListener;
            haHandler = cubeInitConfig.envInitConfig.haHandler;
            ucHandler = cubeInitConfig.envInitConfig.ucHandler;
            themeModeHandler = cubeInitConfig.envInitConfig.themeModeHandler;

            framework = cubeInitConfig.framework;
            frameworkBytes = cubeInitConfig.frameworkBytes;
            frameworkVersion = cubeInitConfig.frameworkVersion;
            v8LibraryPath = cubeInitConfig.v8LibraryPath;
            screenInfo = cubeInitConfig.screenInfo;
            jsiSoDir = cubeInitConfig.jsiSoDir;
            supportFalconJs = cubeInitConfig.supportFalconJs;
            bizCode = cubeInitConfig.bizCode;
            useMemStrategy = cubeInitConfig.useMemStrategy;

            presetScript = cubeInitConfig.presetScript;

            return this;
        }

        public Builder setBizCode(String bizCode) {
            this.bizCode = bizCode;
            return this;
        }

        public Builder setClassLoaderHandler(ICKClassLoaderHandler handler) {
            this.classLoaderHandler = handler;
            return this;
        }

        public Builder setCompatibilityHandler(ICKCompatibilityHandler handler) {
            this.compatibilityHandler = handler;
            return this;
        }

        public Builder setConfigHandler(ICKConfigHandler handler) {
            this.configHandler = handler;
            return this;
        }

        /**
         * Stores the listener as eventListener, which build copies into
         * envInitConfig.eventListener.
         */
        public Builder setEventHandler(ICKEventListener listener) {
            this.eventListener = listener;
            return this;
        }

        public Builder setExceptionHandler(ICKExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setFramework(String framework) {
            this.framework = framework;
            return this;
        }


        /**
         * Keeps the array reference, so later writes to the caller's array show up in the built
         * config.
         */
        public Builder setFrameworkBytes(byte[] frameworkBytes) {
            this.frameworkBytes = frameworkBytes;
            return this;
        }


        public Builder setFrameworkVersion(String frameworkVersion) {
            this.frameworkVersion = frameworkVersion;
            return this;
        }

        /**
         * Returns void, unlike the other setters, so it cannot sit inside a call chain and must be
         * called as a separate statement on the builder.
         */
        public void setHaHandler(ICKHaHandler haHandler) {
            this.haHandler = haHandler;
        }

        public Builder setImageLoaderHandler(ICKImageHandler handler) {
            this.imageLoaderHandler = handler;
            return this;
        }

        public Builder setJsApiHandler(ICKJsApiHandler handler) {
            this.jsApiHandler = handler;
            return this;
        }

        public Builder setJsiSoDir(String jsiSoDir) {
            this.jsiSoDir = jsiSoDir;
            return this;
        }

        public Builder setLogHandler(ICKLogHandler handler) {
            this.logHandler = handler;
            return this;
        }

        public Builder setNavigatorHandler(ICKNavigatorHandler handler) {
            this.navigatorHandler = handler;
            return this;
        }

        public Builder setPerformanceHandler(ICKPerformanceHandler performanceHandler) {
            this.performanceHandler = performanceHandler;
            return this;
        }

        public Builder setPresetScript(String presetScript) {
            this.presetScript = presetScript;
            return this;
        }

        public Builder setRequestHandler(ICKRequestHandler handler) {
            this.requestHandler = handler;
            return this;
        }

        /**
         * Writes into the existing array rather than replacing it; setScreenInfo(1080, 2340)
         * leaves screenInfo as {1080, 2340}. No range check is made, so zero or negative sizes are
         * stored as given.
         */
        public Builder setScreenInfo(int screenWidth, int screenHeight) {
            this.screenInfo[0] = screenWidth;
            this.screenInfo[1] = screenHeight;
            return this;
        }

        public Builder setStorageHandler(ICKStorageHandler handler) {
            this.storageHandler = handler;
            return this;
        }

        public Builder setSupportFalconJs(boolean supportFalconJs) {
            this.supportFalconJs = supportFalconJs;
            return this;
        }

        public Builder setThemeModeHandler(ICKThemeModeHandler handler) {
            this.themeModeHandler = handler;
            return this;
        }

        /**
         * Stored as ucHandler and copied into envInitConfig.ucHandler by build.
         */
        public Builder setUCHandler(ICKUCServiceHandler handler) {
            this.ucHandler = handler;
            return this;
        }

        public Builder setUriRedirectHandler(ICKUriRedirectHandler handler) {
            this.uriRedirectHandler = handler;
            return this;
        }

        public Builder setUseMemStrategy(boolean use) {
            this.useMemStrategy = use;
            return this;
        }


        /**
         * Stored unchanged, with no check that the path exists.
         */
        public Builder setV8LibraryPath(String v8LibraryPath) {
            this.v8LibraryPath = v8LibraryPath;
            return this;
        }

        public Builder setWebSocketHandler(ICKWebSocketHandler handler) {
            this.webSocketHandler = handler;
            return this;
        }
    }
}
