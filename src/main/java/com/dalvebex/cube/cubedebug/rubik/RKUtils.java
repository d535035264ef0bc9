/*
 * Bridges native code and the Android UI: turns an error string into a navigator success or
 * failure callback, searches the current activity's content view tree for the view to capture,
 * renders it into a bitmap, opens URIs, and posts native task handles to the main thread. snapshot
 * relies on findShotView, which falls back to findCKView when no root board is found. The native
 * methods are declared here and implemented outside Java.
 */
package com.dalvebex.cube.cubedebug.rubik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.dalvebex.cube.cubebridge.api.CBBridgeSdkManager;
import com.dalvebex.cube.cubebridge.api.CKActivityManager;
import com.dalvebex.cube.cubecore.api.CKView;
import com.dalvebex.cube.cubedebug.CubeDebug;
import com.dalvebex.cube.cubedebug.widgets.ICKBoard;
import com.dalvebex.cube.platform.handler.ICKNavigatorHandler;

import java.util.LinkedList;

public class RKUtils {

  /**
   * A null or empty errorMsg counts as success; any other text goes to onFail unchanged, and
   * listener must not be null.
   */
  public static void callbackNavigator(ICKNavigatorHandler.ICKOnNavigateListener listener,
      String errorMsg) {
    if (TextUtils.isEmpty(errorMsg)) {
      listener.onComplete();
    } else {
      listener.onFail(errorMsg);
    }
  }

  /**
   * Invoked only from the Runnable that uiCall posts, so the native side receives the task handle
   * on the main thread.
   */
  private static native void callbackUi(long task);

  /**
   * Walks the tree breadth-first from the content root and returns the shallowest CKView, the
   * first in child order at that depth, or null when there is none or activity is null.
   */
  public static CKView findCKView(Activity activity) {
    if (activity == null)
      return null;
    ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
    LinkedList<View> views = new LinkedList<View>();
    views.add(rootView);
    while (!views.isEmpty()) {
      // add appends to the tail and pop takes from the head, so the list acts as a queue and views
      // are visited level by level.
      View view = views.pop();
      if (view instanceof CKView) {
        return (CKView) view;
      }
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          views.add(group.getChildAt(i));
        }
      }
    }
    return null;
  }

  /**
   * Same breadth-first walk as findCKView, but it matches only an ICKBoard that reports itself as
   * the root board; when none matches, it makes a second walk for a CKView.
   */
  private static View findShotView(Activity activity) {
    if (activity == null)
      return null;
    ViewGroup rootView = (ViewGroup) activity.findViewById(android.R.id.content);
    LinkedList<View> views = new LinkedList<View>();
    views.add(rootView);
    while (!views.isEmpty()) {
      View view = views.pop();
      /**
       * instanceof会自动检测instance为null的情况，因此不需要另外判断 *
       */
      if (view instanceof ICKBoard && ((ICKBoard) view).isRootBoard()) {
        return view;
      }
      if (view instanceof ViewGroup) {
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
          views.add(group.getChildAt(i));
        }
      }
    }
    /**
     * 顶层没有挂载ICKBoard的话就查找一下CKView *
     */
    return findCKView(activity);
  }

  /**
   * NEW_TASK is required because the start comes from the application context rather than an
   * Activity; nothing here catches ActivityNotFoundException when no app handles the URI.
   */
  public static void openScheme(String uri) {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    CubeDebug.getApplicationContext().startActivity(intent);
  }

  public static native void rkRouterOpen(String uri);

  public static native void rkRouterReceive(String uri,
      ICKNavigatorHandler.ICKOnNavigateListener listener);

  public static native void rkRouterScan(String halfUri);

  /**
   * Returns null when there is no live, non-finishing current activity, when no target view is
   * found, or when the view has no size yet; for example, a 1080x1920 view gives an ARGB_8888
   * bitmap of 1080*1920*4 = 8,294,400 bytes.
   */
  public static Bitmap snapshot() {
    CKActivityManager activityManager = CBBridgeSdkManager.getInstance().getActivityManager();
    if (activityManager == null
        || CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity() == null
        || CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity().get() == null
        || CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity().get()
            .isFinishing()) {
      return null;
    }
    Activity activity = CBBridgeSdkManager.getInstance().getActivityManager().getCurrentActivity()
        .get();
    View view = findShotView(activity);
    if (view == null)
      return null;
    // A view that has not been laid out reports zero width or height, and createBitmap rejects
    // zero dimensions.
    if (view.getWidth() <= 0 || view.getHeight() <= 0)
      return null;
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    // draw renders the view and its children onto the canvas, which writes into the bitmap.
    view.draw(canvas);
    return bitmap;
  }

  /**
   * Returns at once; the task handle is handed back to native callbackUi later, on the main
   * looper.
   */
  public static void uiCall(final long task) {
    Handler mainHandler = new Handler(Looper.getMainLooper());
    mainHandler.post(new Runnable() {
      @Override
      public void run() {
        callbackUi(task);
      }
    });
  }
}
