/*
 * Receives broadcasts from the multi-display service. For a start request, it initializes
 * MultidisplayAPI, then creates the ZallezoPreBasic subclass named in the intent by reflection and
 * shows it. onReceive reads the package, class-name and init-intent extras and passes them to
 * startZallezoPre, while a version query is only logged.
 */
package com.zallezo.sdk.multidisplay.window.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zallezo.sdk.base.ApiReadyCallback;
import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.multidisplay.bean.TextBuilders;
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI;
import com.zallezo.sdk.multidisplay.impl.MultidisplayImpl;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.window.WindowImpl;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreBasic;
import com.zallezo.sdk.multidisplay.window.utils.CommonUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

@KeepSDK
public class ClientBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "ClientBroadcastReceiver";

    public static final String ACTION_SERVICE_READY = "com.zallezo.multidisplay.service.SERVICE_READY";

    public static final String ACTION_START_PRE = "com.zallezo.multidisplay.service.START_PRE";

    public static final String ACTION_GET_SDK_VERSION = "com.zallezo.multidisplay.service.GET_SDK_VERSION";

    @Override
    public void onReceive(Context context, Intent intent) {
        MDLogUtil.logInfo(TAG, TextBuilders.start("receive broadcast->from multi-display service!  action=").append(intent.getAction()).append(", package=").append(context.getPackageName()).toString());
        // A missing or empty action is logged and ignored.
        if (TextUtils.isEmpty(intent.getAction())) {
            MDLogUtil.logNullAction();
            return;
        }
        // The getClass result is discarded, so this line only evaluates WindowImpl.getInstance
        // before any action is handled.
        WindowImpl.getInstance().getClass();
        // Any other action, ACTION_SERVICE_READY included, leaves the switch with no effect.
        switch (intent.getAction()) {
            case ACTION_START_PRE: {
                final String packageName = intent.getStringExtra("key.start-pre.package");
                final String prePath = intent.getStringExtra("key.start-pre.class");
                final Intent initIntent = intent.getParcelableExtra("key.start-pre.intent");
                startZallezoPre(context, packageName, prePath, initIntent);
                break;
            }
            case ACTION_GET_SDK_VERSION: {
                MDLogUtil.logInfo(TAG, TextBuilders.start("receive broadcast->ACTION_GET_SDK_VERSION,  packageName:").append(intent.getStringExtra("key.start-pre.package")).append(", version_code:").append(MultidisplayImpl.getInstance().getVersion()).toString());
                break;
            }
        }
    }

    public void startZallezoPre(final Context context, final String packageName, final String prePath, final Intent initIntent) {
        MDLogUtil.logInfo(TAG, "startZallezoPre->packageName=" + packageName + ", zallezoPreClass=" + prePath + ", initIntent=" + initIntent);
        WindowImpl.getInstance().getClass();
        // init runs before prePath is checked, so even a request with an empty class name
        // initializes the API. Its callback only logs the outcome.
        MultidisplayAPI.get().init(context.getApplicationContext(), new ApiReadyCallback() {
            @Override
            public void onAPIReady(boolean state, String reason) {
                MDLogUtil.logDebug(TAG, "onServiceReady->isReady=" + state + ", message=" + reason);
            }
        });
        if (TextUtils.isEmpty(prePath)) return;

        try {
            // Passing false delays the class's static initializers until its constructor runs. The
            // class is loaded with this receiver's class loader.
            Class<?> preClass = Class.forName(prePath, false, ClientBroadcastReceiver.class.getClassLoader());
            // Classes outside the ZallezoPreBasic hierarchy are rejected before any constructor is
            // looked up or run.
            if (!ZallezoPreBasic.class.isAssignableFrom(preClass)) {
                MDLogUtil.logError(TAG, "startZallezoPre->not a ZallezoPreBasic class: " + prePath);
                return;
            }
            // The class needs a constructor that takes exactly a Context, and setAccessible allows
            // it to be non-public. For example, a subclass with only a no-argument constructor
            // ends in NoSuchMethodException, and nothing is shown.
            Constructor<?> preInitConstructor = preClass.getDeclaredConstructor(Context.class);
            preInitConstructor.setAccessible(true);
            // The instance is built with the application from CommonUtils, not with the context
            // passed to the receiver.
            ZallezoPreBasic zallezoPre = (ZallezoPreBasic) preInitConstructor.newInstance(CommonUtils.getApplication());
            zallezoPre.applyShow();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
