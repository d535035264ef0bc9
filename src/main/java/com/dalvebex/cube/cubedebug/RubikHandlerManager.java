/*
 * Supplies the platform's handler lookups for the debug module by overriding sixteen handler
 * getters of CKHandlerManager, all with the same rule. Each call reads the static config held by
 * CubeDebug. When both that config and its environment init config exist, the matching public
 * field of the environment config is returned; otherwise the superclass's handler is used. Nothing
 * is cached, so a config installed or replaced on CubeDebug takes effect on the next lookup.
 */
package com.dalvebex.cube.cubedebug;

import com.dalvebex.cube.cubebridge.api.CubeInitConfig;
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
import com.dalvebex.cube.platform.handler.ICKUCServiceHandler;
import com.dalvebex.cube.platform.handler.ICKUriRedirectHandler;
import com.dalvebex.cube.platform.handler.ICKWebSocketHandler;

public class RubikHandlerManager extends CKHandlerManager {
  @Override
  public ICKClassLoaderHandler getClassLoaderHandler() {
    // The config is fetched on every call rather than stored in a field, so lookups still pick it
    // up when CubeDebug's config is set after this manager is created.
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    // The two null checks guard the chained field read: a null config, or a config whose
    // environment part is null, gives the CKHandlerManager default. Once the environment config is
    // present, its field is returned as it is, even when that field is null; there is no fallback
    // to the superclass for a single handler.
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().classLoaderHandler : super.getClassLoaderHandler();
  }

  @Override
  public ICKCompatibilityHandler getCompatibilityHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    // Example: a config whose environment config holds compatibilityHandler C returns C, while a
    // null result from CubeDebug.getsCubeInitConfig() returns super.getCompatibilityHandler().
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().compatibilityHandler : super.getCompatibilityHandler();
  }

  @Override
  public ICKConfigHandler getConfigHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().configHandler : super.getConfigHandler();
  }

  @Override
  public ICKEventListener getEventListener() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().eventListener : super.getEventListener();
  }

  @Override
  public ICKExceptionHandler getExceptionHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().exceptionHandler : super.getExceptionHandler();
  }

  @Override
  public ICKHaHandler getHaHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().haHandler : super.getHaHandler();
  }

  /**
   * The method name and the field name differ here: getImageLoaderHandler reads the
   * imageLoaderHandler field and returns it as an ICKImageHandler.
   */
  @Override
  public ICKImageHandler getImageLoaderHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().imageLoaderHandler : super.getImageLoaderHandler();
  }

  @Override
  public ICKJsApiHandler getJsApiHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().jsApiHandler : super.getJsApiHandler();
  }

  @Override
  public ICKLogHandler getLogHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().logHandler : super.getLogHandler();
  }

  @Override
  public ICKNavigatorHandler getNavigatorHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().navigatorHandler : super.getNavigatorHandler();
  }

  @Override
  public ICKPerformanceHandler getPerformanceHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().performanceHandler : super.getPerformanceHandler();
  }

  @Override
  public ICKRequestHandler getRequestHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().requestHandler : super.getRequestHandler();
  }

  @Override
  public ICKStorageHandler getStorageHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().storageHandler : super.getStorageHandler();
  }

  /**
   * getUCHandler maps to the environment config's ucHandler field. A getter added to this class
   * should keep the same null checks, so that a missing config does not cause a
   * NullPointerException from the chained read.
   */
  @Override
  public ICKUCServiceHandler getUCHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().ucHandler : super.getUCHandler();
  }

  @Override
  public ICKUriRedirectHandler getUriRedirectHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().uriRedirectHandler : super.getUriRedirectHandler();
  }

  @Override
  public ICKWebSocketHandler getWebSocketHandler() {
    CubeInitConfig cubeInitConfig = CubeDebug.getsCubeInitConfig();
    // Any CKHandlerManager getter that is not overridden in this class keeps the superclass
    // behavior and ignores the environment config entirely.
    return cubeInitConfig != null && cubeInitConfig.getEnvInitConfig() != null ? cubeInitConfig.getEnvInitConfig().webSocketHandler : super.getWebSocketHandler();
  }
}
