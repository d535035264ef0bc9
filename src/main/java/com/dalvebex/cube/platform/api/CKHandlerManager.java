/*
 * Holds the externally supplied handler interfaces that the SDK looks up at run time: one
 * process-wide instance, plus per-proxy instances obtained from CKFuncProxyManager. Handlers
 * arrive in an InitConfig through one of three paths. preInit overwrites nearly everything and can
 * run repeatedly, init runs once and then freezes the set, and initFalconGlobalInstance only fills
 * handlers that are still null. init keeps the exception, config, performance and theme-mode
 * handlers if they are already set, so which handler wins depends on call order. Getters return
 * whatever is stored, or null if nothing was supplied.
 */
package com.dalvebex.cube.platform.api;

import com.dalvebex.cube.platform.handler.ICKClassLoaderHandler;
import com.dalvebex.cube.platform.handler.ICKCompatibilityHandler;
import com.dalvebex.cube.platform.handler.ICKConfigHandler;
import com.dalvebex.cube.platform.handler.ICKCrashInfoHandler;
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
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;

/**
 * 输出交由外部定义的内容管理器
 */
public class CKHandlerManager
{
    private static volatile CKHandlerManager sGlobalHandlerManager;

    private ICKRequestHandler requestHandler;
    private ICKStorageHandler storageHandler;
    private ICKImageHandler imageLoaderHandler;
    private ICKJsApiHandler jsApiHandler;
    private ICKExceptionHandler exceptionHandler;
    private ICKUriRedirectHandler uriRedirectHandler;
    private ICKNavigatorHandler navigatorHandler;
    private ICKCompatibilityHandler compatibilityHandler;
    private ICKClassLoaderHandler classLoaderHandler;
    private ICKWebSocketHandler webSocketHandler;
    private ICKLogHandler logHandler;
    private ICKConfigHandler configHandler;
    private ICKPerformanceHandler performanceHandler;
    private ICKEventListener eventListener;
    private ICKHaHandler haHandler;
    private ICKUCServiceHandler ucHandler;
    private ICKCrashInfoHandler crashInfoHandler;
    private ICKThemeModeHandler themeModeHandler;

    /**
     * Set only by init; once true, both init and preInit return immediately.
     */
    private volatile boolean isInit = false; // single init

    /**
     * The JVM creates INSTANCE when getInstance first touches this holder. Class-initialisation
     * rules make it a single instance without explicit locking.
     */
    public static class InstanceHolder
    {
        private static final CKHandlerManager INSTANCE = new CKHandlerManager();

        private InstanceHolder()
        {
        }
    }

    public static CKHandlerManager getInstance()
    {
        return CKHandlerManager.InstanceHolder.INSTANCE;
    }

    /**
     * Returns the manager that CKFuncProxyManager holds for the given proxy name, not necessarily
     * the global one.
     */
    public static synchronized CKHandlerManager getInstance(String proxy) {
        return CKFuncProxyManager.getInstance().getHandlerManager(proxy);
    }

    /**
     * Fills only the seven handlers listed here, and only where they are still null. It never
     * replaces a handler and never marks the manager initialised, so a later init still runs and
     * overwrites the log, class-loader and crash-info handlers.
     */
    public static synchronized CKHandlerManager initFalconGlobalInstance(CKHandlerManager.InitConfig config) {
        CKHandlerManager instance = getInstance();
        if (instance.logHandler == null) {
            instance.logHandler = config.logHandler;
        }
        if (instance.configHandler == null) {
            instance.configHandler = config.configHandler;
        }
        if (instance.classLoaderHandler == null) {
            instance.classLoaderHandler = config.classLoaderHandler;
        }
        if (instance.performanceHandler == null) {
            instance.performanceHandler = config.performanceHandler;
        }
        if (instance.themeModeHandler == null) {
            instance.themeModeHandler = config.themeModeHandler;
        }
        if (instance.crashInfoHandler == null)
            instance.crashInfoHandler = config.crashInfoHandler;
        if (instance.exceptionHandler == null)
            instance.exceptionHandler = config.exceptionHandler;
        return instance;
    }

    /**
     * The class-level lock serialises the static entry points; init also locks the instance.
     */
    public static synchronized CKHandlerManager initGlobalInstance(InitConfig config) {
        CKHandlerManager instance = getInstance();
        instance.init(config);
        return instance;
    }

    /**
     * Sets the theme handler only if none is stored yet; this method takes no lock.
     */
    public static void initGlobalThemeModeHandler(ICKThemeModeHandler themeModeHandler) {
        CKHandlerManager instance = getInstance();
        if (instance.themeModeHandler == null) {
            instance.themeModeHandler = themeModeHandler;
        }
    }

    public static synchronized  CKHandlerManager preInitGlobalInstance(InitConfig config) {
        CKHandlerManager instance = getInstance();
        instance.preInit(config);
        return instance;
    }

    /**
     * Runs at most once per instance. Example: if initFalconGlobalInstance stored log handler L1
     * and exception handler E1, then init with config log L2 and exception E2 leaves L2 and E1.
     * Null values in config overwrite the request, storage and other unconditionally assigned
     * handlers that were set earlier.
     */
    public synchronized void init(CKHandlerManager.InitConfig config)
    {
        if (isInit) {
            return;
        }
        isInit = true;
        requestHandler = config.requestHandler;
        storageHandler = config.storageHandler;
        imageLoaderHandler = config.imageLoaderHandler;
        if (exceptionHandler == null)
            exceptionHandler = config.exceptionHandler;
        uriRedirectHandler = config.uriRedirectHandler;
        navigatorHandler = config.navigatorHandler;
        compatibilityHandler = config.compatibilityHandler;
        classLoaderHandler = config.classLoaderHandler;
        webSocketHandler = config.webSocketHandler;
        logHandler = config.logHandler;
        jsApiHandler = config.jsApiHandler;
        if (configHandler == null)
            configHandler = config.configHandler;
        if (performanceHandler == null)
            performanceHandler = config.performanceHandler;
        eventListener = config.eventListener;
        haHandler = config.haHandler;
        ucHandler = config.ucHandler;
        crashInfoHandler = config.crashInfoHandler;
        if (themeModeHandler == null)
            themeModeHandler = config.themeModeHandler;
    }

    /**
     * Does not set isInit, so it can run many times. Each call replaces every handler except theme
     * mode with the config's values, nulls included. After init it does nothing.
     */
    public synchronized void preInit(CKHandlerManager.InitConfig config)
    {
        if (isInit) {
            return;
        }
        requestHandler = config.requestHandler;
        storageHandler = config.storageHandler;
        imageLoaderHandler = config.imageLoaderHandler;
        exceptionHandler = config.exceptionHandler;
        uriRedirectHandler = config.uriRedirectHandler;
        navigatorHandler = config.navigatorHandler;
        compatibilityHandler = config.compatibilityHandler;
        classLoaderHandler = config.classLoaderHandler;
        webSocketHandler = config.webSocketHandler;
        logHandler = config.logHandler;
        configHandler = config.configHandler;
        performanceHandler = config.performanceHandler;
        eventListener = config.eventListener;
        haHandler = config.haHandler;
        ucHandler = config.ucHandler;
        crashInfoHandler = config.crashInfoHandler;
        if (themeModeHandler == null)
            themeModeHandler = config.themeModeHandler;
    }

    public ICKRequestHandler getRequestHandler() {
        return requestHandler;
    }

    public ICKImageHandler getImageLoaderHandler() {
        return imageLoaderHandler;
    }

    public ICKStorageHandler getStorageHandler() {
        return storageHandler;
    }

    public ICKJsApiHandler getJsApiHandler() {
        return jsApiHandler;
    }

    public ICKExceptionHandler getExceptionHandler() {
        return exceptionHandler;
    }

    public ICKUriRedirectHandler getUriRedirectHandler() {
        return uriRedirectHandler;
    }

    public ICKNavigatorHandler getNavigatorHandler() {
        return navigatorHandler;
    }

    public ICKCompatibilityHandler getCompatibilityHandler() {
        return compatibilityHandler;
    }

    public ICKClassLoaderHandler getClassLoaderHandler() {
        return classLoaderHandler;
    }

    public ICKWebSocketHandler getWebSocketHandler() { return webSocketHandler; }

    public ICKLogHandler getLogHandler() { return logHandler; }
    
	public ICKConfigHandler getConfigHandler() { return configHandler; }

    public ICKPerformanceHandler getPerformanceHandler() { return performanceHandler; }

    public ICKEventListener getEventListener() { return eventListener; }

    public ICKHaHandler getHaHandler() {
        return haHandler;
    }

    public ICKUCServiceHandler getUCHandler() {
        return ucHandler;
    }

    public ICKCrashInfoHandler getCrashInfoHandler() {
        return crashInfoHandler;
    }

    public ICKThemeModeHandler getThemeModeHandler() { return themeModeHandler; }

    /**
     * Plain carrier of handlers. A field left null here becomes null in the manager unless the
     * manager keeps an already-set handler for that field.
     */
    public static class InitConfig
    {

        public ICKRequestHandler requestHandler;
        public ICKStorageHandler storageHandler;
        public ICKImageHandler imageLoaderHandler;
        public ICKJsApiHandler jsApiHandler;
        public ICKExceptionHandler exceptionHandler;
        public ICKUriRedirectHandler uriRedirectHandler;
        public ICKNavigatorHandler navigatorHandler;
        public ICKCompatibilityHandler compatibilityHandler;
        public ICKClassLoaderHandler classLoaderHandler;
        public ICKWebSocketHandler webSocketHandler;
        public ICKLogHandler logHandler;
        public ICKConfigHandler configHandler;
        public ICKPerformanceHandler performanceHandler;
        public ICKEventListener eventListener;
        public ICKHaHandler haHandler;
        public ICKUCServiceHandler ucHandler;
        public ICKCrashInfoHandler crashInfoHandler;
        public ICKThemeModeHandler themeModeHandler;

    }

}
