/*
 * Forwards page-stack and navigation-bar requests from JavaScript to whichever ICKNavigatorHandler
 * is registered with CKHandlerManager, so the app supplies the actual navigation behavior. Each
 * method follows the same order: reject null params, look up the handler, then delegate with a
 * listener. That listener turns onComplete into a callback with null and onFail into a callback
 * with the error text. A null result therefore signals success and a string signals failure. The
 * handler is fetched on every call, so registering or replacing it takes effect on the next
 * request.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.CKJSBridge;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.api.JsMethod;
import com.dalvebex.cube.platform.handler.ICKNavigatorHandler;
import com.dalvebex.cube.platform.handler.ICKUriRedirectHandler;

public class CKNavigatorModule extends CKModule {

    @JsMethod(uiThread = true)
    public void pop(JSONObject params, final JSCallback callback) {
        // A null params object is refused before the handler is consulted, and the error goes back
        // through the callback.
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        ICKNavigatorHandler navigationHandler = CKHandlerManager.getInstance().getNavigatorHandler();
        // Without a registered handler, nothing happens beyond reporting the error, so the page
        // stack is left unchanged.
        if (navigationHandler == null) {
            if (callback != null) {
                callback.invoke("no ICKNavigatorHandler registed");
            }
            return;
        }

        CKJSBridge jsBridge = CKJSBridge.getInstance();
        // The bridge maps the page's instance ID to the ID of the hosting activity, which it
        // returns as a string.
        String activityInstanceID = jsBridge.getViewControllerID(this.pageInstance.getInstanceId());
        // pop is the only method that hands the handler an activity looked up by ID instead of the
        // page context. Integer.parseInt throws NumberFormatException when the ID is null or not a
        // plain decimal integer, e.g. "12" parses but "" does not.
        navigationHandler.pop(CBBridgeSdkManager.getInstance().getActivityManager()
                .findActivityWithID(Integer.parseInt(activityInstanceID)), params, new ICKNavigatorHandler.ICKOnNavigateListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    // Success is signalled with a null argument, so JavaScript checks for an
                    // absent value rather than a flag.
                    callback.invoke(null);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (callback != null) {
                    callback.invoke(errorInfo);
                }
            }
        });
    }

    @JsMethod(uiThread = true)
    public void push(JSONObject params, final JSCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        ICKNavigatorHandler navigationHandler = CKHandlerManager.getInstance().getNavigatorHandler();
        if (navigationHandler == null) {
            if (callback != null) {
                // This error text differs slightly from the other methods' message, so JavaScript
                // that matches the exact string must allow for both.
                callback.invoke("no NavigatorHandler registed");
            }
            return;
        }

        // The target URL is optional here; when it is absent or empty, params reach the handler
        // untouched.
        String urlString = params.getString("url");
        if (!TextUtils.isEmpty(urlString)) {
            Uri url = Uri.parse(urlString);
            ICKUriRedirectHandler uriRedirectHandler = CKHandlerManager.getInstance().getUriRedirectHandler();
            if (uriRedirectHandler != null) {
                // The redirect handler receives the current page's bundle URL and the type
                // "bundle" as context, and returns the Uri to navigate to.
                url = uriRedirectHandler.redirect(this.pageInstance.getBundleUrl(), "bundle", url);
                // params is modified in place so the handler sees the rewritten URL; without a
                // redirect handler, the original string stays as given.
                params.fluentPut("url", url.toString());
            }
        }

        // push and the nav-bar methods hand the handler the page instance's context and the whole
        // params object, leaving the meaning of every other key to the handler.
        navigationHandler.push(this.pageInstance.getContext(), params, new ICKNavigatorHandler.ICKOnNavigateListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (callback != null) {
                    callback.invoke(errorInfo);
                }
            }
        });
    }

    @JsMethod(uiThread = true)
    public void setNavBarBackgroundColor(JSONObject params, final JSCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        ICKNavigatorHandler navigationHandler = CKHandlerManager.getInstance().getNavigatorHandler();
        if (navigationHandler == null) {
            if (callback != null) {
                callback.invoke("no ICKNavigatorHandler registed");
            }
            return;
        }

        // The handler reads the colour value and its format from params; this module does not
        // check them.
        navigationHandler.setNavBarBackgroundColor(this.pageInstance.getContext(), params, new ICKNavigatorHandler.ICKOnNavigateListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (callback != null) {
                    callback.invoke(errorInfo);
                }
            }
        });
    }

    @JsMethod(uiThread = true)
    public void setNavBarHidden(JSONObject params, final JSCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        ICKNavigatorHandler navigationHandler = CKHandlerManager.getInstance().getNavigatorHandler();
        if (navigationHandler == null) {
            if (callback != null) {
                callback.invoke("no ICKNavigatorHandler registed");
            }
            return;
        }

        // Whether the bar hides or shows is decided entirely by the handler from params.
        navigationHandler.setNavBarHidden(this.pageInstance.getContext(), params, new ICKNavigatorHandler.ICKOnNavigateListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (callback != null) {
                    callback.invoke(errorInfo);
                }
            }
        });
    }

    @JsMethod(uiThread = true)
    public void setNavBarLeftItem(JSONObject params, final JSCallback callback, final JSCallback clickCallback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        ICKNavigatorHandler navigationHandler = CKHandlerManager.getInstance().getNavigatorHandler();
        if (navigationHandler == null) {
            if (callback != null) {
                callback.invoke("no ICKNavigatorHandler registed");
            }
            return;
        }

        // A click listener is built only when JavaScript supplied clickCallback; otherwise the
        // handler receives null as the item's listener.
        View.OnClickListener onClickListener = clickCallback != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    // Each tap calls invokeAndKeepAlive with no data, which keeps click reports
                    // separate from the one-time completion result sent through callback.
                    clickCallback.invokeAndKeepAlive(null, false);
                }
            }
        } : null;

        // callback reports whether setting the item succeeded, while clickCallback fires on taps
        // afterwards; the two are independent.
        navigationHandler.setNavBarLeftItem(this.pageInstance.getContext(), params, onClickListener, new ICKNavigatorHandler.ICKOnNavigateListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (callback != null) {
                    callback.invoke(errorInfo);
                }
            }
        });
    }

    @JsMethod(uiThread = true)
    public void setNavBarRightItem(JSONObject params, final JSCallback callback, final JSCallback clickCallback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        ICKNavigatorHandler navigationHandler = CKHandlerManager.getInstance().getNavigatorHandler();
        if (navigationHandler == null) {
            if (callback != null) {
                callback.invoke("no ICKNavigatorHandler registed");
            }
            return;
        }

        // As with the left item, no clickCallback means a null listener.
        View.OnClickListener onClickListener = clickCallback != null ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.invokeAndKeepAlive(null, false);
                }
            }
        } : null;

        navigationHandler.setNavBarRightItem(this.pageInstance.getContext(), params, onClickListener, new ICKNavigatorHandler.ICKOnNavigateListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (callback != null) {
                    callback.invoke(errorInfo);
                }
            }
        });
    }

    @JsMethod(uiThread = true)
    public void setNavBarTitle(JSONObject params, final JSCallback callback) {
        if (params == null) {
            if (callback != null) {
                callback.invoke("no json params");
            }
            return;
        }

        ICKNavigatorHandler navigationHandler = CKHandlerManager.getInstance().getNavigatorHandler();
        if (navigationHandler == null) {
            if (callback != null) {
                callback.invoke("no ICKNavigatorHandler registed");
            }
            return;
        }

        // The title text comes from params and is interpreted by the handler.
        navigationHandler.setNavBarTitle(this.pageInstance.getContext(), params, new ICKNavigatorHandler.ICKOnNavigateListener() {
            @Override
            public void onComplete() {
                if (callback != null) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFail(String errorInfo) {
                if (callback != null) {
                    callback.invoke(errorInfo);
                }
            }
        });
    }
}
