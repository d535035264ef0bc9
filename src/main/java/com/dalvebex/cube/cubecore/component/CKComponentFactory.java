/*
 * Static helpers that create, attach, size, tag, hide and animate Android views for a component
 * tree, plus switches read once from configuration. Several entry points must touch views on the
 * main thread: addSubView, createComponent, createView and setFrame post to the main looper and
 * park the calling thread until the work is done, while commitAnimation and requestLayout post and
 * return at once. Views keep a CKViewTag in their tag slot holding the node id, tag string, hidden
 * state and an optional 3D transformer. The methods that read and write that tag all depend on it
 * being a CKViewTag. scrolling() and stopped() keep a shared counter that isNeedDrawSync reads.
 * commitAnimation prepares the 3D state, then startAnimation turns a JSON action array into
 * forward and reverse AnimatorSets, and CubeAnimatorListener chains repeats and reports start, end
 * and cancel through CKComponentJNI.
 */
package com.dalvebex.cube.cubecore.component;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.accessibility.CKAccessibility;
import com.dalvebex.cube.cubecore.accessibility.CKEnumAccessibilityRole;
import com.dalvebex.cube.cubecore.api.CKPageInstance;
import com.dalvebex.cube.cubecore.api.CKPageInstanceManger;
import com.dalvebex.cube.cubecore.component.animation.threedimens.CK3DTransformCommands;
import com.dalvebex.cube.cubecore.component.animation.threedimens.CK3DTransformer;
import com.dalvebex.cube.cubecore.component.container.CKContainerView;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.cubecore.component.widget.CKInputView;
import com.dalvebex.cube.cubecore.component.widget.CKTextArea;
import com.dalvebex.cube.cubecore.component.widget.CKViewTag;
import com.dalvebex.cube.cubecore.component.widget.CKWidgetDrawable;
import com.dalvebex.cube.cubecore.component.widget.CRScrollView;
import com.dalvebex.cube.cubecore.component.widget.ScrollView.CKScrollView;
import com.dalvebex.cube.cubecore.component.widget.ScrollView.CKScrollViewItem;
import com.dalvebex.cube.cubecore.draw.CRViewDrawCmd;
import com.dalvebex.cube.cubecore.jni.CKComponentJNI;
import com.dalvebex.cube.cubecore.jni.CKScene;
import com.dalvebex.cube.cubecore.util.CKFalconPageT2;
import com.dalvebex.cube.platform.api.CKEnvironment;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocol;
import com.dalvebex.cube.platform.component.ICKComponentProtocolExt;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.component.ICKFormControlProtocol;
import com.dalvebex.cube.platform.context.CKCanvas;
import com.dalvebex.cube.platform.proxy.CKFuncProxyManager;
import com.dalvebex.cube.platform.systeminfo.MFSystemInfo;
import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKBitmapUtil;
import com.dalvebex.cube.platform.util.CKConfigUtil;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.locks.LockSupport;

/// 组件工厂类
public class CKComponentFactory {

  /**
   * Set true for the length of getDrawingCache and cleared again on each of its exit paths.
   */
  public static boolean isSnapShoting = false;
  /**
   * Read once when the class loads, defaulting to 0; the value 1 makes isNeedDrawSync answer true
   * at once.
   */
  static int sDrawMode = CKConfigUtil.getIntConfig("CUBE_DRAW_MODE", 0);
  private static final String TAG = "CKComponentFactory";
  /**
   * While true, isScrolling() reports false whatever the scroll counter says; only setForeSync
   * changes it.
   */
  private static boolean sForeSync = false;
  /**
   * Number of scrolling() calls not yet matched by stopped(); volatile so writes from one thread
   * are seen by the others.
   */
  private static volatile int isScrollIndex = 0;
  /**
   * True from the first scrolling() until the stopped() call that brings isScrollIndex back to
   * zero.
   */
  private static boolean isScrolling = false;
  /**
   * Simple class names that are compared against getClass().getSimpleName() instead of using
   * instanceof checks.
   */
  private static final String CRSCROLLVIEW = "CRScrollView";
  private static final String CRSCROLLVIEW_NEW = "CKScrollView";

  /**
   * Each xxxIsSet flag below guards a single read of one configuration key, and the paired field
   * keeps its default until that read happens.
   */
  static boolean isDrawSoftWareSet = false;
  static boolean isDrawSoftWare = false;

  static boolean isSpliIsSet = false;
  static boolean isSplit = true;

  static boolean singeLineEllipsizeIsSet = false;
  static boolean singeLineEllipsize = true;

  static boolean charBreakOptIsSet = false;
  static boolean charBreakOpt = true;

  static boolean parentDisallowInterceptTouchIsSet = false;
  static boolean parentDisallowInterceptTouch = false;

  static boolean releaseAbnormalMemoryWithNoticeIsSet = false;
  static boolean releaseAbnormalMemoryWithNotice = true;

  static boolean drawWithoutClipPathIsSet = false;
  static boolean drawWithoutClipPath = true;

  static boolean scrollViewUseOneRenderStrategyIsSet = false;
  static boolean scrollViewUseOneRenderStrategy = false;

  static boolean drawShadowWithSoftWareIsSet = false;
  static boolean drawShadowWithSoftWare = true;

  static boolean falcomMemoryStrategyIsSet = false;
  static boolean falcomMemoryStrategy = true;

  static boolean falconRenderCompensateIsSet = false;
  static boolean falconRenderCompensate = false;

  static boolean useNewScrollViewIsSet = false;
  /**
   * Read directly by getCRScrollName and isNeedRenderSync; the configuration read in
   * useNewScrollView() can only turn it off.
   */
  static boolean useNewScrollView = true;

  // 读取配置更新 useNewScrollView 字段，但始终返回 false
  public static boolean useNewScrollView() {
    // The key "CR_USE_NEWSCROLL" is read only on the first call, and only the exact string "false"
    // changes the field.
    if (!useNewScrollViewIsSet) {
      useNewScrollViewIsSet = true;
      String strUseNewScrollView = CKConfigUtil.getConfig("CR_USE_NEWSCROLL");
      if (strUseNewScrollView != null && strUseNewScrollView.equals("false")) {
        useNewScrollView = false;
      }
    }
    return false;
  }

  // 将子View添加到父View（非主线程时切换到主线程并等待完成）
  public static void addSubView(final View parent, final View child, final int index) {
    // A null parent or one that is not a ViewGroup is logged and left alone, so nothing is
    // attached.
    if (parent == null || !(parent instanceof ViewGroup)) {
      CKLogUtil.e(TAG,
          "addSubView not valid ViewGroup:" + (parent == null ? "null" : parent.getClass().getSimpleName()));
      return;
    }

    // Off the main thread, the same call is posted to the main looper and the caller parks until
    // the runnable unparks it. If unpark runs first, the permit it leaves makes park return at
    // once.
    if (!isMainThread()) {
      Handler handler = new Handler(Looper.getMainLooper());

      final Thread caller = Thread.currentThread();
      handler.post(new Runnable() {
        @Override
        public void run() {
          // This re-enters on the main thread, so it takes the direct branch below.
          CKComponentFactory.addSubView(parent, child, index);
          LockSupport.unpark(caller);
        }
      });
      // The caller stays blocked here until the main thread has finished the add.
      LockSupport.park(caller);
    } else {
      ViewGroup parentGroup = (ViewGroup) parent;
      addView(parentGroup, child, index);
    }
  }

  /**
   * Must run on the main thread. A newly attached child is appended at the end; index is used only
   * when the child already belongs to this parent.
   */
  private static void addView(ViewGroup parentGroup, View child, int index) {
    if (CKEnvironment.isShowDebugLog) {
      CKLogUtil.d(TAG,
          " addView: parent=" + parentGroup.hashCode() + " child=" + child.hashCode());
    }

    if (useNewScrollView()) {
      if (TextUtils.equals(parentGroup.getClass().getSimpleName(), getCRScrollName())) {
        parentGroup = ((CKScrollView) parentGroup).getContentView();
      }
    }

    if (parentGroup != null) {
      if (child.getParent() != null && (child.getParent() instanceof ViewGroup)) {
        ViewGroup oldParent = (ViewGroup) child.getParent();
        if (oldParent != null) {
          // Re-adding a child to its own parent never detaches it; the only question is whether to
          // reorder it.
          if (oldParent == parentGroup) {
            // Items inside a scroll view item are simply raised to the top of the drawing order.
            if (parentGroup instanceof CKScrollViewItem) {
              parentGroup.bringChildToFront(child);
              return;
            }
            // 视图层级上传入index + bgCount 对应的是当前View堆栈中的位置
            if (parentGroup instanceof CKContainerView) {
              // Example: index 2 in a container with 1 layer compares against position 3 in the
              // child list.
              index += ((CKContainerView) parentGroup).getLayerCount();
            }
            // The child already sits where the caller expects, so nothing changes.
            if (oldParent.indexOfChild(child) == index) {
              return;
            }
            // Otherwise the child moves to the end of the child order, on top in drawing, rather
            // than to index.
            oldParent.bringChildToFront(child);
            return;
          }

          // The child is detached from its other parent first, because ViewGroup.addView throws
          // IllegalStateException for a child that still has a parent.
          oldParent.removeView(child);
          if (child instanceof CKContainerEventListener) {
            ((CKContainerEventListener) child).onRemove(oldParent);
          }
        }
      } else if (child.getParent() == null && parentGroup.getTag() instanceof CKViewTag) {
        CKViewTag viewTag = (CKViewTag) parentGroup.getTag();
        if (viewTag.get3DTransformer() != null) {
          bind3DTransformer(child, viewTag.get3DTransformer());
        }
      }

      // Views implementing CKContainerEventListener are told their new parent after each attach.
      parentGroup.addView(child);
      if (child instanceof CKContainerEventListener) {
        ((CKContainerEventListener) child).onAdd(parentGroup);
      }
    }
  }

  // 恢复已暂停的动画
  @SuppressLint("NewApi")
  public static void animationContinue(Object view) {
    AnimatorSet animatorSet;
    // Only CKContainerView holds an AnimatorSet; any other object is ignored.
    if (view != null && view instanceof CKContainerView) {
      animatorSet = ((CKContainerView) view).getAnimatorSet();
    } else {
      animatorSet = null;
    }
    // resume is called only for a paused set, so calling this on a running or finished animation
    // has no effect.
    if (animatorSet != null && animatorSet.isPaused()) {
      animatorSet.resume();
    }
  }

  // 暂停正在运行的动画
  @SuppressLint("NewApi")
  public static void animationPause(Object view) {
    AnimatorSet animatorSet;
    if (view != null && view instanceof CKContainerView) {
      animatorSet = ((CKContainerView) view).getAnimatorSet();
    } else {
      animatorSet = null;
    }
    // Only a running set is paused; an idle one is left as it is.
    if (animatorSet != null && animatorSet.isRunning()) {
      animatorSet.pause();
    }
  }

  // 为View绑定3D变换器，未指定父变换器时取父View上的变换器
  public static CK3DTransformer bind3DTransformer(View view, CK3DTransformer parentTransformer) {
    // When no parent transformer is given, the one on the parent view's CKViewTag is used. This
    // casts getParent() to View, so the view must already be attached in that case.
    if (parentTransformer == null && ((View) view.getParent()).getTag() instanceof CKViewTag) {
      parentTransformer = ((CKViewTag) ((View) view.getParent()).getTag()).get3DTransformer();
    }
    CK3DTransformer transformer;
    // A view that already has a transformer only gets its parent link updated, which keeps its own
    // commands intact.
    if (view.getTag() instanceof CKViewTag) {
      CKViewTag viewTag = (CKViewTag) view.getTag();
      transformer = viewTag.get3DTransformer();
      if (transformer == null) {
        transformer = new CK3DTransformer(view, parentTransformer);
        viewTag.set3DTransformer(transformer);
        // Groups with several children bind each child to the new transformer recursively through
        // setChildTransformer.
        if (transformer.getView() instanceof ViewGroup
            && ((ViewGroup) transformer.getView()).getChildCount() > 1) {
          setChildTransformer((ViewGroup) view, transformer);
        }
      } else {
        transformer.setParentTransformer(parentTransformer);
      }
    } else {
      // A view whose tag is not a CKViewTag gets a new CKViewTag, which replaces whatever object
      // was in its tag slot.
      CKViewTag viewTag = new CKViewTag();
      transformer = new CK3DTransformer(view, parentTransformer);
      viewTag.set3DTransformer(transformer);
      view.setTag(viewTag);
      if (transformer.getView() instanceof ViewGroup && ((ViewGroup) transformer.getView()).getChildCount() > 1) {
        setChildTransformer((ViewGroup) view, viewTag.get3DTransformer());
      }
    }
    // Returns the transformer that is now stored on the view's CKViewTag.
    return transformer;
  }

  // 开始动画
  public static void commitAnimation(final String sceneId, final String identifer, String nodeId, Object view,
      String actions, String transitionName, boolean is3D, final int repeatCount, final double delay,
      final int fillMode, final int callback, final boolean removedOnCompltion, final double transformOriginX,
      final double transformOriginY, final int timingFunctionMode, final int animationStyle, final boolean autoreverse,
      final int option, final double controlPoint1x, final double controlPoint1y, final double controlPoint2x,
      final double controlPoint2y, double locationX, double locationY, final boolean notifyNodeAnimEnd,
      float[] filterData) {
    // The view must be a View; any other object fails this cast.
    final View currentView = (View) view;

    // The color filter is applied at once on the calling thread, before any animation is built.
    if (currentView instanceof CKContainerView) {
      ((CKContainerView) currentView).setColorFilter(filterData);
    }

    // 3D动画
    if (is3D) {
      // 3D animations mark the tag as 3D style, creating the tag if needed, and bind a transformer
      // linked to the parent's.
      CKViewTag tag = null;
      if ((currentView.getTag()) instanceof CKViewTag) {
        tag = (CKViewTag) currentView.getTag();
      } else {
        tag = new CKViewTag();
        currentView.setTag(tag);
      }
      tag.setIs3DStyle(true);
      if (tag.get3DTransformer() == null) {
        bind3DTransformer((View) view, null);
      }
    } else {
      // For 2D animations the 3D flag is cleared, but only when a CKViewTag already exists.
      if (currentView.getTag() instanceof CKViewTag) {
        ((CKViewTag) currentView.getTag()).setIs3DStyle(false);
      }
    }

    // 设置景深
    if (!TextUtils.isEmpty(transitionName)) {
      // bind3DTransformer creates a transformer when none exists, so a non-empty transition name
      // always yields one.
      CK3DTransformer transformer = bind3DTransformer((View) view, null);
      // "none" means the maximum perspective; any other text is parsed as a number, and
      // unparseable text also falls back to the maximum.
      if (TextUtils.equals("none", transitionName)) {
        transformer.setLocation((float) locationX, (float) locationY, CK3DTransformer.PERSPECTIVE_MAX_VALUE);
      } else {
        float value = parseFloat(transitionName, CK3DTransformer.PERSPECTIVE_MAX_VALUE);
        transformer.setLocation((float) locationX, (float) locationY, value);
      }
    } else if ((currentView.getTag()) instanceof CKViewTag
        && ((CKViewTag) currentView.getTag()).get3DTransformer() != null) {
      ((CKViewTag) currentView.getTag()).get3DTransformer()
          .setLocation(0.5f, 0.5f, CK3DTransformer.PERSPECTIVE_MAX_VALUE);
    }

    // 非主线程时投递到View所在线程执行
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      // Off the main thread the animation is posted to the view and this method returns before it
      // starts, unlike the parking used by setFrame and addSubView.
      currentView.post(new Runnable() {
        @Override
        public void run() {
          startAnimation(sceneId, identifer, nodeId, currentView, actions, repeatCount, delay, fillMode, callback,
              removedOnCompltion, transformOriginX, transformOriginY, timingFunctionMode, animationStyle, autoreverse,
              option, controlPoint1x, controlPoint1y, controlPoint2x, controlPoint2y, notifyNodeAnimEnd);
        }
      });
    } else {
      startAnimation(sceneId, identifer, nodeId, currentView, actions, repeatCount, delay, fillMode, callback,
          removedOnCompltion, transformOriginX, transformOriginY, timingFunctionMode, animationStyle, autoreverse,
          option, controlPoint1x, controlPoint1y, controlPoint2x, controlPoint2y, notifyNodeAnimEnd);
    }
  }

  public static void composeBitmap(final Bitmap bmp, final BitmapManager.BitmapObject objRef, final float l, final float t,
      final float w, final float h) {
    // The Canvas draws straight into objRef's bitmap, so that bitmap must be mutable, or the
    // Canvas constructor throws.
    final android.graphics.Canvas canvas = new android.graphics.Canvas(objRef.getBitmap());
    // Edges are truncated from floats. Example: l=10.7 and w=20.6 give left 10 and right 31,
    // because 31.3 truncates to 31.
    Rect dst = new Rect((int) l, (int) t, (int) (l + w), (int) (t + h));
    // The whole source bitmap is scaled into dst, so a source of a different size is stretched.
    canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()), dst, null);
  }

  // 生成一个Java组件对象
  public static Object createComponent(final String finalViewClass, final long viewID, final Context context,
      final String instanceId) {
    // Off the main thread, a one-element array carries the result back from the posted runnable,
    // and the caller parks until it is filled.
    if (!isMainThread()) {
      final Object[] result = new Object[1];
      Handler handler = new Handler(Looper.getMainLooper());
      final Thread caller = Thread.currentThread();
      handler.post(new Runnable() {
        @Override
        public void run() {
          // The inner call catches every Throwable, so the runnable always reaches unpark, and a
          // failure comes back as null.
          result[0] = createComponent(finalViewClass, viewID, context, instanceId);
          if (result[0] instanceof View) {
            ((View) result[0]).setId((int) viewID);
          }

          LockSupport.unpark(caller);
        }
      });
      LockSupport.park(caller);
      return result[0];
    }
    try {
      CKLogUtil.d(TAG, "createComponent " + finalViewClass);
      // The proxy picks the concrete class from finalViewClass; the result may be a View or some
      // other component object.
      Object subView = CKComponentProxy.getInstance().createComponent(finalViewClass, context);
      // The long id is cast to int, keeping only the low 32 bits.
      if (subView instanceof View) {
        ((View) subView).setId((int) viewID);
      }
      CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(instanceId);
      // The component is registered with its page only when the page exists and the object
      // implements ICKComponentProtocol. In every other case the warning is logged, including the
      // case where the page exists.
      if (pageInstance != null && subView instanceof ICKComponentProtocol) {
        pageInstance.addComponents((ICKComponentProtocol) subView);
      } else {
        CKLogUtil.w(TAG, "createComponent pageInstance not find:" + finalViewClass);
      }
      return subView;
    } catch (Throwable e) {
      CKLogUtil.e(TAG, "createComponent fail Exception" + e, e);
    }
    // Reached only after a caught failure.
    return null;
  }

  // 生成一个Java View对象
  public static View createView(final String finalViewClass, final long viewID, final Context context) {
    // Uses the same blocking hand-off to the main thread as createComponent, but does not register
    // anything with a page.
    if (!isMainThread()) {
      final View[] result = new View[1];
      Handler handler = new Handler(Looper.getMainLooper());
      final Thread caller = Thread.currentThread();
      handler.post(new Runnable() {
        @Override
        public void run() {
          result[0] = createView(finalViewClass, viewID, context);
          LockSupport.unpark(caller);
        }
      });
      LockSupport.park(caller);
      return result[0];
    }
    try {
      CKLogUtil.d(TAG, "createView " + finalViewClass);
      View subView = CKComponentProxy.getInstance().createView(finalViewClass, context);

      // If the proxy returns null, this call throws a NullPointerException, which is caught below,
      // and the method returns null.
      subView.setId((int) viewID);

      return subView;
    } catch (Throwable e) {
      CKLogUtil.e(TAG, "CreateView fail Exception" + e, e);
    }
    return null;
  }

  // 创建指定类型的组件
  public static ICKComponentProtocol createWidget(String type, String mainType, long viewID) {
    return CKFuncProxyManager.getInstance().createWidget(type, mainType, viewID);
  }

  public static boolean drawShadowCMDWithSoftWare(CRViewDrawCmd cmd) {
    drawShadowWithSoftWare();
    return false;
  }

  public static boolean drawShadowWithSoftWare() {
    // Defaults to true; only the exact string "false" for "CR_DrawShadow_SoftWare" turns it off.
    if (!drawShadowWithSoftWareIsSet) {
      drawShadowWithSoftWareIsSet = true;
      String strDrawShadowWithSoftWare = CKConfigUtil.getConfig("CR_DrawShadow_SoftWare");
      if (strDrawShadowWithSoftWare != null && strDrawShadowWithSoftWare.equals("false")) {
        drawShadowWithSoftWare = false;
      }
    }
    return drawShadowWithSoftWare;
  }

  public static boolean drawWithoutClipPath() {
    // Defaults to true; only the exact string "false" for "CR_DrawWithout_ClipPath" turns it off.
    if (!drawWithoutClipPathIsSet) {
      drawWithoutClipPathIsSet = true;
      String strDrawWithoutClipPath = CKConfigUtil.getConfig("CR_DrawWithout_ClipPath");
      if (strDrawWithoutClipPath != null && strDrawWithoutClipPath.equals("false")) {
        drawWithoutClipPath = false;
      }
    }
    return drawWithoutClipPath;
  }

  public static boolean falcomMemoryStrategy() {
    // Reads through getSingleConfig instead of getConfig; defaults to true, and only "false" turns
    // it off.
    if (!falcomMemoryStrategyIsSet) {
      falcomMemoryStrategyIsSet = true;
      String strIsFalcomMemoryStrategy = CKConfigUtil.getSingleConfig("Falcon_memory_optimize");
      if (strIsFalcomMemoryStrategy != null && strIsFalcomMemoryStrategy.equals("false")) {
        falcomMemoryStrategy = false;
      }
    }
    return falcomMemoryStrategy;
  }

  public static boolean falconRenderCompensate() {
    // Defaults to false; only the exact string "true" for "Falcon_render_compensate" turns it on.
    if (!falconRenderCompensateIsSet) {
      falconRenderCompensateIsSet = true;
      String strIsFalconRenderCompensate = CKConfigUtil.getSingleConfig("Falcon_render_compensate");
      if (strIsFalconRenderCompensate != null && strIsFalconRenderCompensate.equals("true")) {
        falconRenderCompensate = true;
      }
    }
    return falconRenderCompensate;
  }

  // 获取指定索引的子View
  public static View findSubViewAtIndex(ViewGroup parent, int index) {
    // A negative index passes this check, and ViewGroup.getChildAt returns null for it.
    if (parent.getChildCount() > index) {
      return parent.getChildAt(index);
    }
    return null;
  }

  // 获取指定ID的子View
  public static View findSubViewWithID(ViewGroup parent, long viewID) {
    // findViewById searches the parent itself and its whole subtree, not only direct children,
    // using the id truncated to int.
    return parent.findViewById((int) viewID);
  }

  public static String getCRScrollName() {
    // This is the class name that addView, removeView and isNeedRenderSync compare against to
    // recognise a scroll view.
    return useNewScrollView ? CRSCROLLVIEW_NEW : CRSCROLLVIEW;
  }

  public static String getClassNameWithType(String type, String mainType) {
    return CKFuncProxyManager.getInstance().getClassNameWithType(type, mainType);
  }

  public static Bitmap getDrawingCache(final View view) {
    // The flag is raised before the null check so that every return path below can lower it.
    setSnapShotStatus(true);
    if (view == null) {
      setSnapShotStatus(false);
      return null;
    }
    CKLogUtil.i(TAG, "getDrawingCache " + view.hashCode());
    try {
      if (view instanceof ICKComponentProtocolInternal) {
        // Only internal components with an adapter at index 0 are captured. The size comes from
        // the origin width and height that setFrame records.
        CKComponentAdapter adapter = (CKComponentAdapter) ((ICKComponentProtocolInternal) view).getAdapter(0);
        if (adapter != null) {
          int width = adapter.getmCkAnimationInfo().getOriginWidth();
          int height = adapter.getmCkAnimationInfo().getOriginHeight();
          CKLogUtil.i(TAG, "getDrawingCache " + view.hashCode() + " width " + width + " height " + height);
          // A zero width or height makes createBitmap throw IllegalArgumentException; it is
          // caught, and the method returns null.
          Bitmap map = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
          // The bitmap is cleared to transparent so that areas the view leaves undrawn stay
          // see-through.
          map.eraseColor(Color.TRANSPARENT);
          view.draw(new Canvas(map));
          setSnapShotStatus(false);
          return map;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    setSnapShotStatus(false);
    return null;
  }

  public static boolean getIntercept(View view) {
    boolean intercept = false;
    // Only container views store an intercept flag; every other view reports false.
    if (view instanceof CKContainerInterface) {
      CKContainerInterface scrollableView = (CKContainerInterface) view;
      intercept = scrollableView.getIntercept();
    }
    return intercept;
  }

  public static int[] getLocation(View view, boolean isInScreen) {
    // target[0] is x and target[1] is y, measured on the whole screen or only within the window.
    int[] target = new int[2];
    if (isInScreen) {
      view.getLocationOnScreen(target);
    } else {
      view.getLocationInWindow(target);
    }
    return target;
  }

  public static long getMsgId(View view, int x, int y) {
    // Containers look the id up by point; plain components return their stored id and ignore x and
    // y; anything else gives -1.
    if (view instanceof CKContainerInterface) {
      return ((CKContainerInterface) view).getMsgId(x, y);
    }
    long msgId = -1;
    if (view instanceof ICKComponentProtocol) {
      CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo((ICKComponentProtocol) view);
      if (componentInfo != null) {
        return componentInfo.getMsgId();
      }
    }
    return msgId;
  }

  private static Animator getOrderAnimator(CK3DTransformer transformer, CK3DTransformCommands currentSub, int fillMode,
      CK3DTransformCommands fullCommands) {
    // The transformer is the TypeEvaluator and the sub-command list is the single value, so the
    // evaluator interprets the commands as the animation runs.
    Animator animator = ValueAnimator.ofObject(transformer, currentSub);
    animator.setStartDelay(currentSub.getDelay());
    animator.setDuration(currentSub.getDuration());
    // Fill-end behaviour is set from fillMode and the full command list before the transformer is
    // pointed at this sub-list.
    currentSub.setFillEnd(fillMode, fullCommands);
    // The transformer's active commands are replaced, so after several calls the last sub-list
    // built is the active one.
    transformer.setTransformCommands(currentSub);
    return animator;
  }

  // 获取指定父组件的子View的数量
  public static int getSubViewCount(ViewGroup parent) {
    // A null parent counts as having no children.
    if (parent != null) {
      return parent.getChildCount();
    }
    return 0;
  }

  public static Context getViewContext(View view) {
    if (view == null) {
      return null;
    }
    return view.getContext();
  }

  // 获取指定组件对应的View对象的ID
  public static long getViewID(View view) {
    // The int view id is widened, so ids stored through setViewID come back as their low 32 bits.
    return view.getId();
  }

  public static String getViewInstanceID(View view) {
    // Null is returned for views that are not components and for components that have no component
    // info.
    boolean isComponent = view instanceof ICKComponentProtocol;
    String instanceId = null;
    if (isComponent) {
      CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo((ICKComponentProtocol) view);
      if (componentInfo != null) {
        instanceId = componentInfo.getInstanceId();
      }
    }
    return instanceId;
  }

  // 获取指定组件对应的View对象的节点id
  public static String getViewNodeID(View view) {
    Object tag = view.getTag();
    // Views without a CKViewTag give "" and an error log; a tag whose node id was never set gives
    // null.
    if (!(tag instanceof CKViewTag)) {
      CKLogUtil.e(TAG, "getViewNodeID  error");
      return "";
    }
    return ((CKViewTag) tag).nodeId;
  }

  // 获取指定组件对应的View对象的tag属性
  public static String getViewTag(View view) {
    Object tag = view.getTag();
    // Same rule as getViewNodeID: "" when the tag slot does not hold a CKViewTag.
    if (!(tag instanceof CKViewTag)) {
      CKLogUtil.e(TAG, "getViewTag  error");
      return "";
    }
    return ((CKViewTag) view.getTag()).tag;
  }

  // 获取指定View是父组件的第几个子View
  public static int indexOfSubView(ViewGroup parent, View subView) {
    int subViewCount = parent.getChildCount();
    // A linear scan by reference identity; -1 means subView is not a direct child.
    for (int i = 0; i < subViewCount; i++) {
      View view = parent.getChildAt(i);
      if (view == subView) {
        return i;
      }
    }
    return -1;
  }

  public static void invalidataView(View view) {
    // postInvalidate is used off the main thread because invalidate must run on the UI thread.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      view.invalidate();
    } else {
      view.postInvalidate();
    }
  }

  public static boolean isCharBreakOpt() {
    if (!charBreakOptIsSet) {
      charBreakOptIsSet = true;
      String strCharBreakOpt = CKConfigUtil.getConfig("CR_Char_Break_Opt");
      if (strCharBreakOpt != null && strCharBreakOpt.equals("false")) {
        charBreakOpt = false;
      }
    }
    return charBreakOpt;
  }

  public static boolean isDrawSoftWare() {
    if (!isDrawSoftWareSet) {
      isDrawSoftWareSet = true;
      String strDrawSoftWare = CKConfigUtil.getConfig("CUBE_Draw_SoftWare");
      if (strDrawSoftWare != null && strDrawSoftWare.equals("true")) {
        isDrawSoftWare = true;
      }
    }

    return isDrawSoftWare;
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

  public static boolean isNeedDrawSync(String scene, int width, int height) {
    try {
      // The checks run in order: draw mode 1, then a page using the memory strategy, then an
      // oversized area, and otherwise draw synchronously only while not scrolling.
      if (sDrawMode == 1) {
        return true;
      }
      CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(scene);
      if (pageInstance != null && pageInstance.isUseMemStrategy()) {
        return true;
      }
      // Example: a 1920x1080 landscape screen is 2,073,600 pixels, so a 2000x1100 layer of
      // 2,200,000 pixels forces a synchronous draw.
      if (width * height > MFSystemInfo.getLandscapeScreenHeight() * MFSystemInfo.getLandscapeScreenWidth()) {
        return true;
      }
      return !isScrolling();
    } catch (Exception e) {
      CKLogUtil.e(e.getMessage(), e);
      // Any failure, such as a missing page manager entry, errs toward a synchronous draw.
      return true;
    }
  }

  /**
   * Walks up the ancestors. A scroll view that is scrolling, or a list that reports no need to
   * sync, ends the walk with false.
   */
  public static boolean isNeedRenderSync(View parent) {
    boolean result = true;
    try {
      // The scroll view is recognised by simple name, and the cast below follows the same
      // useNewScrollView field that getCRScrollName reads.
      if (TextUtils.equals(parent.getClass().getSimpleName(), getCRScrollName())) {
        if (useNewScrollView) {
          result = ((CKScrollView) parent).isScrolling();
        } else {
          result = ((CRScrollView) parent).isScrolling();
        }
        if (result) {
          return false;
        }
        if (parent.getParent() != null) {
          return isNeedRenderSync((View) parent.getParent());
        }
      } else if (parent instanceof CKListActionInterface) {
        result = ((CKListActionInterface) parent).isNeedSyncOrNot();
        if (result) {
          if (parent.getParent() != null) {
            return isNeedRenderSync((View) parent.getParent());
          }
        } else {
          return result;
        }
      } else if (parent instanceof CKContainerInterface) {
        // Containers skip straight to their parent; when there is none, the initial true is
        // returned.
        ViewGroup listener = (ViewGroup) parent.getParent();
        if (listener != null) {
          result = isNeedRenderSync(listener);
        }
      } else {
        ViewParent superParent = parent.getParent();
        if (superParent != null && superParent instanceof ViewGroup) {
          ViewGroup pparent = (ViewGroup) superParent;
          return isNeedRenderSync(pparent);
        }
      }
    } catch (Exception e) {
      // Any exception during the walk, such as a failed cast on an ancestor that is not a View,
      // answers true.
      e.printStackTrace();
      return true;
    }
    return result;
  }

  public static boolean isScrolling() {
    // A forced sync hides the scroll state from every caller, including isNeedDrawSync.
    if (sForeSync) {
      return false;
    }
    return isScrolling;
  }

  public static boolean isSplit() {
    // Defaults to true; only the exact string "false" for "CR_Split_View" turns view splitting
    // off.
    if (!isSpliIsSet) {
      isSpliIsSet = true;
      String strSplit = CKConfigUtil.getConfig("CR_Split_View");
      if (strSplit != null && strSplit.equals("false")) {
        isSplit = false;
      }
    }
    return isSplit;
  }

  private static boolean isThirdPartView(String className) {
    // Example: "android.widget.TextView" is third-party, while a bare "CKScrollView" is not,
    // because it has no dot. Names under the framework's own package prefix are not third-party
    // either.
    return className.contains(".") && !className.startsWith("com.dalvebex.cube");
  }

  public static void onActivityCreate() {

  }

  public static void onActivityDestroy() {
  }

  public static void onActivityPause() {

  }

  public static void onActivityResume() {

  }

  public static void onActivityStart() {

  }

  public static void onActivityStop() {
  }

  public static void onPreUpdateUI(String scene, String nodeid, int type, int layer) {
    // An empty scene id is logged as an error; a page that is not found, for example after it was
    // destroyed, is logged as info and skipped.
    if (!TextUtils.isEmpty(scene)) {
      CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(scene);
      if (pageInstance != null) {
        pageInstance.onPreUpdateUI(nodeid, type, layer);
      } else {
        Log.i("CKComponentFac", "onPreUpdateUI pageInstance is null,maybe page is destroyed.");
      }
    } else {
      Log.e("CKComponentFac", "onPreUpdateUI sceneId is empty");
    }
  }

  public static boolean parentDisallowInterceptTouch() {
    // Defaults to false; only the exact string "true" for "CR_Disallow_Intercept" turns it on.
    if (!parentDisallowInterceptTouchIsSet) {
      parentDisallowInterceptTouchIsSet = true;
      String strDisallowIntercept = CKConfigUtil.getConfig("CR_Disallow_Intercept");
      if (strDisallowIntercept != null && strDisallowIntercept.equals("true")) {
        parentDisallowInterceptTouch = true;
      }
    }
    return parentDisallowInterceptTouch;
  }

  /**
   * Example: "800" gives 800f and "abc" gives defVal. A null value throws NullPointerException,
   * which is not caught here, so callers pass non-empty text.
   */
  private static float parseFloat(String value, float defVal) {
    float f = defVal;
    try {
      f = Float.parseFloat(value);
    } catch (NumberFormatException e) {
      CKLogUtil.e(TAG, e);
    }
    return f;
  }

  public static boolean releaseAbnormalMemoryWithNotice() {
    // Defaults to true; only the exact string "false" for "CR_Allow_Release_Cache" turns it off.
    if (!releaseAbnormalMemoryWithNoticeIsSet) {
      releaseAbnormalMemoryWithNoticeIsSet = true;
      String strReleaseMemWithNotice = CKConfigUtil.getConfig("CR_Allow_Release_Cache");
      if (strReleaseMemWithNotice != null && strReleaseMemWithNotice.equals("false")) {
        releaseAbnormalMemoryWithNotice = false;
      }
    }
    return releaseAbnormalMemoryWithNotice;
  }

  public static void releaseView(Object view, String instanceId) {
    // Only component objects can be released; the page instance looked up by instanceId does the
    // actual release.
    if (!(view instanceof ICKComponentProtocol)) {
      CKLogUtil.e(TAG, "releaseView type err.");
      return;
    }
    CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(instanceId);
    // When the page is already gone there is nothing to release from.
    if (pageInstance == null) {
      return;
    }
    pageInstance.releaseComponents((ICKComponentProtocol) view);
  }

  // 删除指定父组件的所有子View
  public static void removeAllChildViews(ViewGroup parent) {
    if (parent == null) {
      return;
    }
    // Unlike removeView, this does not call onRemove on children that implement
    // CKContainerEventListener.
    parent.removeAllViews();
  }

  // 将指定组件从其父组件中移除
  public static void removeFromParent(View subView) {

    if (CKEnvironment.isShowDebugLog) {
      CKLogUtil.d(TAG, "removeFromParent view:" + subView.hashCode() + " parent:" + subView.getParent());
    }

    // A null view or one that is already detached is a no-op.
    if (subView == null || subView.getParent() == null) {
      return;
    }
    try {
      // removeView clears the view's animation and notifies listeners; any exception is logged
      // rather than thrown.
      removeView(subView);
      if (!(subView instanceof ICKComponentProtocol)) {
        CKLogUtil.i("MFComponentFactory",
            "removeFromParent " + subView.hashCode() + "," + subView.getClass().getSimpleName());
      }
    } catch (Exception e) {
      CKLogUtil.e("MFComponentFactory", "removeFromParent error", e);
    }
  }

  // 删除指定父组件的指定索引的子View
  public static void removeSubViewAtIndex(ViewGroup parent, int index) {

    if (parent != null) {
      CKLogUtil.d(TAG,
        "removeSubViewAtIndex parent:" + parent.hashCode() + " index=" + index);
      int subViewCount = parent.getChildCount();
      // Indexes at or past the child count are ignored.
      if (subViewCount > index) {
        parent.removeViewAt(index);
      }
    }
  }

  private static void removeView(View subView) {
    Object obj = subView.getTag();
    // The tag's scroll-hidden state is reset for this view before it leaves its parent.
    if (obj instanceof CKViewTag) {
      CKViewTag viewTag = (CKViewTag) obj;
      viewTag.setScrollHidden(subView, false);
    }
    ViewParent parent = subView.getParent();
    if (useNewScrollView()) {
      if (TextUtils.equals(parent.getClass().getSimpleName(), getCRScrollName())) {
        parent = ((CKScrollView) parent).getContentView();
      }
    }
    // The view's animation is cleared before removal, and container listeners are told which
    // parent they left.
    if (parent != null && parent instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup) parent;
      subView.clearAnimation();
      vg.removeView(subView);
      CKLogUtil.d(TAG, "removed view:" + subView.hashCode());
      if (subView instanceof CKContainerEventListener) {
        ((CKContainerEventListener) subView).onRemove(vg);
      }
    }
  }

  public static void requestLayout(final View view) {
    // Off the main thread the layout request is posted to the view and the caller does not wait.
    if (isMainThread()) {
      view.requestLayout();
    } else {
      view.post(new Runnable() {
        @Override
        public void run() {
          view.requestLayout();
        }
      });
    }
  }

  public static void resetAnimation(Object view) {
    if (view == null) {
      return;
    }
    CKLogUtil.d(TAG,
        "startAnimation resetAnimation: View:" + view.hashCode() + " Thread:" + Thread.currentThread().getId());
    // Only container views are reset. Clearing the transition name also means later
    // setViewProperty calls for alpha and background color are applied directly again.
    if (view instanceof CKContainerView) {
      ((CKContainerView) view).resetAnimation();

      CKAnimationServer.resetPropertys((CKContainerView) view, false);
      CKAnimationServer.setTransitionName((CKContainerView) view, null);
    }
  }

  // 滚动组件真实渲染区域更新
  public static void scrollUpdate(Object view, float x, float y, float w, float h, int version) {
    if (view instanceof CKScrollView) {
      // Converts origin and size into edges. Example: x=0, y=100, w=320, h=480 gives the RectF (0,
      // 100, 320, 580).
      RectF frame = new RectF(x, y, x + w, y + h);
      ((CKScrollView) view).scrollUpdate(frame, version);
    } else if (view instanceof CRScrollView) {
      RectF frame = new RectF(x, y, x + w, y + h);
      ((CRScrollView) view).scrollUpdate(frame, version);
    }
  }

  public static boolean scrollViewUseOneRenderStrategy() {
    // Defaults to false; only the exact string "true" for "CR_Scroll_OneRenderStrategy" turns it
    // on.
    if (!scrollViewUseOneRenderStrategyIsSet) {
      scrollViewUseOneRenderStrategyIsSet = true;
      String strUseOneRenderStrategy = CKConfigUtil.getConfig("CR_Scroll_OneRenderStrategy");
      if (strUseOneRenderStrategy != null && strUseOneRenderStrategy.equals("true")) {
        scrollViewUseOneRenderStrategy = true;
      }
    }
    return scrollViewUseOneRenderStrategy;
  }

  public static void scrolling() {
    // Paired with stopped(): each call raises the nesting count, pauses prepare-to-draw and stops
    // all recording.
    isScrollIndex++;
    isScrolling = true;
    CKBitmapUtil.setPrepareToDraw(false);
    CKFalconPageT2.instance().stopRecordAll();
  }

  // 场景生命周期状态变化
  public static void sendLifecycleState(ICKComponentProtocol subView, int type) {

    if (subView instanceof ICKComponentProtocolExt) {
      ICKComponentProtocolExt lifeCycleView = (ICKComponentProtocolExt) subView;
      // Only the appear and disappear states are forwarded; any other type value is ignored.
      if (type == CKScene.PAGE_STATE.STATE_APPEAR.getValue()) {
        // 场景出现
        lifeCycleView.onSceneLifeCycleChanged(ICKComponentProtocolExt.SceneLifecycle.OnAppear);
      } else if (type == CKScene.PAGE_STATE.STATE_DISAPPEAR.getValue()) {
        // 场景消失
        lifeCycleView.onSceneLifeCycleChanged(ICKComponentProtocolExt.SceneLifecycle.OnDisappear);
      }
    }
  }

  // 设置组件无障碍属性
  public static void setAccessibility(View view, CKAccessibility ckAccessibility) {
    // With no accessibility data or no view, nothing changes.
    if (ckAccessibility == null || view == null) {
      return;
    }

    // A hidden node is set to importance 2, and any other node to importance 0. Role and
    // description are applied only to nodes that are not hidden.
    if (ckAccessibility.m_Hidden) {
      ViewCompat.setImportantForAccessibility(view, 2);
    } else {
      ViewCompat.setImportantForAccessibility(view, 0);
      if (!TextUtils.isEmpty(ckAccessibility.m_Role) || !TextUtils.isEmpty(ckAccessibility.m_Description)) {
        String description = ckAccessibility.m_Description;
        // Internal components receive the accessibility object through updateComponentData, with
        // m_RoleDes filled in first. The shared CKAccessibility instance is changed as well.
        if (view instanceof ICKComponentProtocolInternal) {
          CKEnumAccessibilityRole enumAccessibilityRole =
              CKEnumAccessibilityRole.valueOfRoleName(ckAccessibility.m_Role);
          // For widget roles the role description travels to the component in m_RoleDes, and the
          // content description stays the raw description.
          if (enumAccessibilityRole != null && enumAccessibilityRole.isWidget()) {
            HashMap<String, Object> data = new HashMap<>();
            ckAccessibility.m_RoleDes = enumAccessibilityRole.getRoleDes();
            data.put("ckAccessibility", ckAccessibility);
            ((ICKComponentProtocolInternal) view).updateComponentData(data);
          } else {
            if (!TextUtils.isEmpty(ckAccessibility.m_Role) && enumAccessibilityRole != null) {
              // For other named roles the role text is prefixed with a full-width semicolon.
              // Example: role text R and description D give "R；D".
              description = enumAccessibilityRole.getRoleDes() + "；" + description;
            }
            HashMap<String, Object> data = new HashMap<>();
            // Roles that are not widgets send two spaces as the role description.
            ckAccessibility.m_RoleDes = "  ";
            data.put("ckAccessibility",ckAccessibility);
            ((ICKComponentProtocolInternal) view).updateComponentData(data);
          }
        }
        view.setFocusable(true);
        view.setContentDescription(description);
        // m_Action is compared with the CKAction ordinals; any other value leaves the enabled
        // state as it was.
        if (ckAccessibility.m_Action == CKAccessibility.CKAction.CKActionON.ordinal()) {
          view.setEnabled(true);
        } else if (ckAccessibility.m_Action == CKAccessibility.CKAction.CKActionOFF.ordinal()) {
          view.setEnabled(false);
        }
      } else {
        // With neither a role nor a description, any earlier content description is cleared.
        view.setContentDescription(null);
      }
    }
  }

  // 设置View的背景色
  public static void setBackGroundColor(View view, int r, int g, int b, int alpha) {
    // Example: r=255, g=0, b=0, alpha=128 gives 0x80FF0000.
    int color = Color.argb(alpha, r, g, b);
    view.setBackgroundColor(color);
  }

  private static void setChildTransformer(ViewGroup parent, CK3DTransformer transformer) {
    int childCount = parent.getChildCount();

    if (childCount <= 0) {
      return;
    }

    // Each child gets a non-null parent transformer, so bind3DTransformer never has to read the
    // child's parent here.
    for (int i = 0; i < childCount; i++) {
      bind3DTransformer(parent.getChildAt(i), transformer);
    }
  }

  public static void setComponentInstanceId(ICKComponentProtocol subview, String scene) {
    // Views go through setViewInstanceID, which also stores the id on the component; other
    // components are only registered with the page.
    if (subview instanceof View) {
      setViewInstanceID((View) subview, scene);
    } else {
      CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(scene);
      if (pageInstance != null) {
        pageInstance.addComponents(subview);
      }
    }
  }

  public static void setComponentMsgId(ICKComponentProtocol subView, long msgId, int x, int y) {
    // x and y matter only to container views; other components store just the id.
    if (subView instanceof View) {
      setMsgId((View) subView, msgId, x, y);
    } else {
      CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo(subView);
      if (componentInfo != null) {
        componentInfo.setMsgId(msgId);
      }
    }
  }

  public static void setComponentNodeId(ICKComponentProtocol protocol, String nodeId) {
    if (protocol instanceof View) {
      setViewNodeID((View) protocol, nodeId);
    } else {
      CKComponentHelper.setComponentNodeId(protocol, nodeId);
    }
  }

  public static void setForeSync(boolean scriptCrabMonkey) {
    sForeSync = scriptCrabMonkey;
  }

  // 设置View的大小和位置，原frame
  public static void setFrame(final View view, final float x, final float y, final float w, final float h) {
    // The RectF is built only for the debug log.
    final RectF frame = new RectF(x, y, x + w, y + h);

    if (CKEnvironment.isShowDebugLog) {
      CKLogUtil.d(TAG, "setFrame view:" + view.hashCode() + " frame:" + frame);
    }

    if (isMainThread()) {
      // Containers receive rounded coordinates. Example: x=10.5 rounds to 11.
      if (view instanceof CKContainerInterface) {
        CKContainerInterface container = (CKContainerInterface) view;
        container.updateFrame(Math.round(x), Math.round(y), Math.round(w), Math.round(h));
      } else {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
          // A view without layout params starts from 0 by 0 params.
          lp = new ViewGroup.LayoutParams(0, 0);
        }
        // Returns early when the position and size already equal the truncated inputs. This also
        // skips didFrameUpdated and the origin size update below.
        if (view.getLeft() == (int) x && view.getTop() == (int) y
            && lp.width == (int) w && lp.height == (int) h) {
          return;
        }
        Object obj = view.getTag();
        if (obj instanceof CKViewTag) {
          CKViewTag viewTag = (CKViewTag) obj;
          viewTag.setScrollHidden(view, false);
        }

        // Size is written through the layout params, and position is written directly with setLeft
        // and setTop.
        lp.width = Math.round(w);
        lp.height = Math.round(h);
        view.setLayoutParams(lp);
        view.setLeft(Math.round(x));
        view.setTop(Math.round(y));
      }
      // After each frame change the component is notified, and its origin size is recorded
      // truncated, which getDrawingCache later uses as the snapshot size.
      if (view instanceof ICKComponentProtocolInternal) {
        ICKComponentProtocolInternal componentProtocol = (ICKComponentProtocolInternal) view;
        componentProtocol.didFrameUpdated();
        CKComponentAdapter ckComponentAdapter = (CKComponentAdapter) componentProtocol.getAdapter(0);
        if (null != ckComponentAdapter) {
          ckComponentAdapter.getmCkAnimationInfo().setOriginHeight((int) h);
          ckComponentAdapter.getmCkAnimationInfo().setOriginWidth((int) w);
        }
      }
    } else {
      // Off the main thread the caller is blocked until the frame has been applied there.
      Handler handler = new Handler(Looper.getMainLooper());
      final Thread caller = Thread.currentThread();
      handler.post(new Runnable() {
        @Override
        public void run() {
          CKComponentFactory.setFrame(view, x, y, w, h);

          LockSupport.unpark(caller);
        }
      });
      LockSupport.park(caller);
    }
  }

  public static void setIntercept(View view, boolean intercept) {
    if (view instanceof CKContainerInterface) {
      CKContainerInterface container = (CKContainerInterface) view;
      container.setIntercept(intercept);
    }
  }

  public static void setMsgId(View view, long msgId, int x, int y) {
    // Container views keep the id with its point, and their intercept flag is reset to false
    // whenever an id is set.
    if (view instanceof CKContainerInterface) {
      CKContainerInterface container = (CKContainerInterface) view;
      container.setMsgId(msgId, x, y);
      container.setIntercept(false);
    } else if (view instanceof ICKComponentProtocol) {
      CKComponentInfo componentInfo = CKComponentHelper.getComponentInfo((ICKComponentProtocol) view);
      if (componentInfo != null) {
        componentInfo.setMsgId(msgId);
      }
    }
  }

  public static void setSnapShotStatus(boolean isSnapShoting) {
    CKComponentFactory.isSnapShoting = isSnapShoting;
  }

  // 置指定父组件子View是否隐藏
  public static void setSubviewsHidden(ViewGroup parent, boolean hidden) {
    if (parent != null) {
      int count = parent.getChildCount();
      View child;
      for (int i = 0; i < count; i++) {
        child = parent.getChildAt(i);
        // Children implementing CKSubContainerInterface keep their visibility. INVISIBLE keeps
        // each hidden child's layout space.
        if (!(child instanceof CKSubContainerInterface)) {
          child.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
        }
      }
    }
  }

  public static void setViewHidden(View view, boolean hidden) {
    if (view != null) {
      view.setVisibility(hidden ? View.INVISIBLE : View.VISIBLE);
    }
  }

  public static void setViewID(View view, long viewID) {
    // Only the low 32 bits are kept. Example: 4294967301 becomes 5.
    view.setId((int) viewID);
  }

  public static void setViewInstanceID(View view, String instanceId) {
    boolean isComponent = view instanceof ICKComponentProtocol;
    // The instance id is stored on the component before it is registered with its page.
    if (isComponent) {
      CKComponentHelper.setComponentInstanceId((ICKComponentProtocol) view, instanceId);
    }
    CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(instanceId);
    if (pageInstance != null && isComponent) {
      pageInstance.addComponents((ICKComponentProtocol) view);
    }
  }

  // 设置View节点id属性
  public static void setViewNodeID(View view, String nodeId) {
    Object tag = view.getTag();
    // A tag slot holding some other object is left alone, and the node id is not set.
    if (tag != null && !(tag instanceof CKViewTag)) {
      CKLogUtil.i(TAG, "setViewNodeID type error");
      return;
    }

    CKViewTag viewTag = (CKViewTag) tag;

    if (viewTag == null) {
      viewTag = new CKViewTag();
      view.setTag(viewTag);
    }
    viewTag.nodeId = nodeId;
    // For components the node id is also mirrored into their component info.
    if (view instanceof ICKComponentProtocol) {
      CKComponentHelper.setComponentNodeId((ICKComponentProtocol) view, nodeId);
    }
  }

  // 设置View属性
  public static void setViewProperty(View view, String property, Object value) {
    try {
      // Values are cast directly, so a value of the wrong type throws ClassCastException, which
      // the catch below absorbs.
      if (property.equals("backgroundColor")) {
        if (view instanceof CKContainerView) {
          String animationName = CKAnimationServer.getTransitionName(view);
          CKContainerView temp = (CKContainerView) view;
          // While a background-color animation is named on the container, the direct set is
          // skipped. aniBackgroundColor is recorded either way.
          if (animationName != null && animationName.contains("CK_ANIM_BACKGROUNDCOLOR")) {
            CKLogUtil.d(TAG,
                "startAnimation setViewProperty  view:" + view.hashCode() + " w:" + view.getWidth() + " h:"
                    + view.getHeight() + " color :" + value);
          } else {
            CKLogUtil.d(TAG,
                "startAnimation setViewProperty  background view:" + view.hashCode() + " w:" + view.getWidth() + " h:"
                    + view.getHeight() + " color :" + value);
            temp.setBackgroundColor((Integer) value);
          }
          temp.aniBackgroundColor = (Integer) value;
        } else if (view instanceof ICKComponentProtocolInternal) {
          ((ICKComponentProtocolInternal) view).updateBaseProperty(property, value);
        } else {
          view.setBackgroundColor((Integer) value);
        }
      } else if (property.equals("hidden")) {
        if (value instanceof Boolean) {
          Boolean hidden = (Boolean) value;
          Object tag = view.getTag();
          // A view with an empty tag slot gets a CKViewTag, so the plain visibility branches run
          // only for views holding some other tag object.
          if (tag == null) {
            tag = new CKViewTag();
            view.setTag(tag);
          }
          if (tag instanceof CKViewTag) {
            ((CKViewTag) tag).setHidden(view, hidden);
          } else if (hidden) {
            view.setVisibility(View.INVISIBLE);
          } else {
            view.setVisibility(View.VISIBLE);
          }
          CKLogUtil.d(TAG,
              "startAnimation setViewProperty view:" + view.hashCode() + " w:" + view.getWidth() + " h:"
                  + view.getHeight() + " hidden :" + hidden);
        }
      } else if (property.equals("cornerRadius") || property.equals("shadow") || property.equals("border")) {
        if (view instanceof ICKComponentProtocolInternal) {
          ((ICKComponentProtocolInternal) view).updateBaseProperty(property, value);
        }
      } else if (property.equals("alpha")) {
        // The value must be a Float; a Double fails the cast and is swallowed by the catch.
        float alpha = ((Float) value).floatValue();
        if (view instanceof CKContainerView) {
          String animationName = CKAnimationServer.getTransitionName(view);
          CKContainerView temp = (CKContainerView) view;
          // During an alpha animation only aniAlpha is recorded, so the running animation is not
          // overridden.
          if (animationName != null && animationName.contains("CK_ANIM_ALPHA")) {
            temp.aniAlpha = alpha;
          } else {
            CKLogUtil.d(TAG,
                "startAnimation setViewProperty alpha view:" + view.hashCode() + " w:" + view.getWidth() + " h:"
                    + view.getHeight() + " alpha :" + alpha);
            temp.setAlpha(alpha);
            temp.aniAlpha = alpha;
          }
        } else {
          view.setAlpha(alpha);
        }
      } else if (property.equals("padding")) {
        if (view instanceof CKInputView || view instanceof CKTextArea) {
          // Padding arrives as a map of strings parsed as floats and truncated. Example: "12.7"
          // becomes 12. A missing key throws inside parseFloat, and the padding stays unchanged.
          HashMap<String, Object> temp = (HashMap<String, Object>) value;
          String leftPadding = (String) temp.get("left");
          String topPadding = (String) temp.get("top");
          String rightPadding = (String) temp.get("right");
          String bottomPadding = (String) temp.get("bottom");
          view.setPadding((int) Float.parseFloat(leftPadding), (int) Float.parseFloat(topPadding),
              (int) Float.parseFloat(rightPadding), (int) Float.parseFloat(bottomPadding));
        }
      } else if (TextUtils.equals("selfClipFrame", property)) {
        // Clip and location properties are passed only to container views; any property not
        // matched above is ignored.
        if (view instanceof CKContainerView) {
          ((CKContainerView) view).updateBaseProperty(property, value);
        }
      } else if (TextUtils.equals("clipToBounds", property) || TextUtils.equals("location", property)) {
        if (view instanceof CKContainerView) {
          ((CKContainerView) view).updateBaseProperty(property, value);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // 设置View的tag属性
  public static void setViewTag(View view, String tag) {
    Object oldTag = view.getTag();
    // Views whose tag slot holds some other object are left unchanged.
    if (oldTag != null && !(oldTag instanceof CKViewTag)) {
      CKLogUtil.i(TAG, "setViewTag error");
      return;
    }

    CKViewTag viewTag = (CKViewTag) oldTag;
    if (viewTag == null) {
      viewTag = new CKViewTag();
      view.setTag(viewTag);
    }
    viewTag.tag = tag;
    view.setTag(viewTag);
  }

  // 设置View的tag属性(扩展版本)
  public static void setViewTagKV(View view, String key, String value) {

    // The tag slot is used as a HashMap here, so a view holding a CKViewTag is rejected. A view
    // given a map here is also rejected by the CKViewTag setters.
    if (view.getTag() != null && !(view.getTag() instanceof HashMap)) {
      CKLogUtil.i(TAG, "setViewTagKV type error");
      return;
    }
    HashMap<String, String> tagMap = (HashMap<String, String>) view.getTag();
    if (tagMap == null) {
      tagMap = new HashMap<String, String>();
    }
    tagMap.put(key, value);
    view.setTag(tagMap);
  }

  public static void simulateActiveWidget(View view) {
    if (view instanceof ICKFormControlProtocol) {
      ((ICKFormControlProtocol) view).simulateFocus();
    }
  }

  public static boolean singeLineEllipsize() {
    // Defaults to true; only the exact string "false" for "CR_SingeLine_Ellipsize" turns it off.
    if (!singeLineEllipsizeIsSet) {
      singeLineEllipsizeIsSet = true;
      String strSingeLineEllipsize = CKConfigUtil.getConfig("CR_SingeLine_Ellipsize");
      if (strSingeLineEllipsize != null && strSingeLineEllipsize.equals("false")) {
        singeLineEllipsize = false;
      }
    }
    return singeLineEllipsize;
  }

  // 动画
  private static void startAnimation(final String sceneID, final String identifer, String nodeId, Object view,
      String actions, final int repeatCount, final double delay, final int fillMode, final int callback,
      final boolean removedOnCompltion, final double transformOriginX, final double transformOriginY,
      final int timingFunctionMode, final int animationStyle, boolean autoreverse, final int option,
      final double controlPoint1x, final double controlPoint1y, final double controlPoint2x, final double controlPoint2y,
      boolean notifyNodeAnimEnd) {
    // With no view or no actions there is nothing to animate.
    if (view == null || TextUtils.isEmpty(actions)) {
      return;
    }
    if (view instanceof View) {
      if (CKEnvironment.isShowDebugLog) {
        View curentView = (View) view;
        String hashCode = curentView.getParent() == null ? "null" : (curentView.getParent().hashCode() + "");
        CKLogUtil.d(TAG, "startAnimation: " + "identifer:" + identifer + " animation type: "
            + (animationStyle == 0 ? " group" : "single") + " delay： " + delay + " repeat: " + repeatCount
            + " autoreverse: " + autoreverse + " transformOriginX: " + transformOriginX + " transformOriginY "
            + transformOriginY + " fillMode: " + CKAnimationServer.getFillMode(fillMode) + " removedOnCompltion: "
            + removedOnCompltion + " w:" + curentView.getWidth() + " h:" + curentView.getHeight() + " Thread:"
            + Thread.currentThread().getId() + " View: " + view.hashCode() + " View Parent:"
            + hashCode + " \n" + "actions: " + actions);
      }

      // animatorSet1 is the forward run and animatorSet2 the reverse run; animatorArray2 is filled
      // only for autoreverse.
      AnimatorSet animatorSet1 = new AnimatorSet();
      AnimatorSet animatorSet2 = new AnimatorSet();
      ArrayList<Animator> animatorArray1 = new ArrayList<>();
      ArrayList<Animator> animatorArray2 = null;
      JSONArray actionsArray = null;

      try {
        // Malformed JSON is logged and the animation is dropped.
        actionsArray = JSON.parseArray(actions);
      } catch (Exception e) {
        CKLogUtil.e(TAG, " startAnimation JSONArray parseArray error", e);
        return;
      }

      if (actionsArray != null) {
        int count = actionsArray.size();
        CK3DTransformer transformer = null;
        CK3DTransformCommands fullCommands = null;
        CK3DTransformCommands currentSub = null;
        if (count <= 0) {
          return;
        }
        View currentView = (View) view;
        // 3D command collection happens only when the view's tag already carries a transformer,
        // which commitAnimation sets up for 3D.
        if (currentView.getTag() instanceof CKViewTag) {
          transformer = ((CKViewTag) currentView.getTag()).get3DTransformer();
        }

        if (transformer != null) {
          fullCommands = transformer.getTransformCommands();
          currentSub = new CK3DTransformCommands();
        }

        // run animations
        if (animationStyle == 0) {
          float lastGroupStep = 0;
          boolean hasFillStart = false;
          JSONObject actionJson;
          JSONObject animationJson;
          long totalDuration = 0;
          CK3DTransformCommands lastCommands = fullCommands;
          for (int i = 0; i < count; i++) {
            hasFillStart = false;
            actionJson = actionsArray.getJSONObject(i);
            if (transformer != null) {
              // The last perspective is reset to 0 before each action is processed.
              transformer.getTransformCommands().setLastPerspective(0);
              animationJson = actionJson.getJSONObject("config").getJSONObject("data").getJSONObject("config");
              float groupStep = Float.parseFloat(animationJson.getString("groupStep"));
              // A rising groupStep closes the 3D sub-list built so far. Example: steps 0, 0, 1
              // close a sub-list holding the first two actions when the third arrives.
              if (groupStep > lastGroupStep) {
                currentSub.combineLastCommands(lastCommands);
                if (!currentSub.isEmpty()) {
                  animatorArray1.add(getOrderAnimator(transformer, currentSub, fillMode, fullCommands));
                  lastCommands = currentSub;
                  currentSub = new CK3DTransformCommands();
                } else {
                  // An empty sub-list leaves nothing to merge, so the next sub-list starts without
                  // earlier commands.
                  lastCommands = null;
                }
                // Only the first step out of step 0 can trigger a fill-start, and only with a
                // positive delay and fillMode 2 or 3.
                if (lastGroupStep == 0 && groupStep > 0 && delay > 0
                    && (fillMode == 2 || fillMode == 3)) {
                  hasFillStart = true;
                }
                lastGroupStep = groupStep;
              }
            }

            if (hasFillStart) {
              transformer.fillStart(transformer.getTransformCommands());
            }

            // Positive overall delays are passed to the parser so it can fold them into each
            // animator.
            boolean combinDelay = delay > 0;

            ArrayList<Animator> animations =
                CKAnimationServer.parseAnimation(actionJson, (View) view, fillMode, transformOriginX, transformOriginY,
                    currentSub, animationStyle, combinDelay);
            if (animations.size() > 0) {
              for (Animator animator : animations) {
                animatorArray1.add(animator);
                long time = animator.getDuration();
                totalDuration = Math.max(totalDuration, animator.getStartDelay()+time);
              }
            }
          }

          // The trailing sub-list, after the last groupStep change, is closed here.
          if (currentSub != null) {
            currentSub.combineLastCommands(lastCommands);
            if (!currentSub.isEmpty()) {
              animatorArray1.add(getOrderAnimator(transformer, currentSub, fillMode, fullCommands));
            }
          }

          if (autoreverse) {
            CK3DTransformCommands reverseSub = null;
            if (currentSub != null) {
              reverseSub = new CK3DTransformCommands();
              lastCommands = currentSub;
            }
            animatorArray2 = new ArrayList<>();
            // The reversed actions are grouped by "startTime" in seconds. Example: "0.25" becomes
            // 250 ms, and a change of start time closes the current reverse sub-list.
            JSONArray reverseActions = CKAnimationServer.getReverseJsonArray(actionsArray);
            long delay1 = 0;
            long startTime = 0;
            CKLogUtil.d(TAG, "startAnimation: reverseArray " + reverseActions.toJSONString());
            for (int i = 0; i < reverseActions.size(); i++) {
              actionJson = reverseActions.getJSONObject(i);
              startTime = (long) (Float.parseFloat(actionJson.getString("startTime")) * 1000f);
              if (reverseSub != null && startTime != delay1) {
                reverseSub.combineLastCommands(lastCommands);
                if (!reverseSub.isEmpty()) {
                  // Reverse 3D animators are inserted at the front of animatorArray2, ahead of the
                  // action animators.
                  animatorArray2.add(0, getOrderAnimator(transformer, reverseSub, fillMode, fullCommands));
                  lastCommands = reverseSub;
                } else {
                  lastCommands = null;
                }
                delay1 = startTime;
              }

              ArrayList<Animator> animations =
                  CKAnimationServer.parseAnimation(actionJson, (View) view, fillMode, transformOriginX, transformOriginY, null, animationStyle, false);
              if (animations.size() > 0) {
                for (Animator animator : animations) {
                  animatorArray2.add(animator);
                  long time = animator.getDuration();
                  totalDuration = Math.max(totalDuration, animator.getStartDelay()+time);
                }
              }
            }

            if (reverseSub != null) {
              reverseSub.combineLastCommands(lastCommands);
              if (!reverseSub.isEmpty()) {
                animatorArray2.add(0, getOrderAnimator(transformer, reverseSub, fillMode, fullCommands));
              }
            }
            // The reverse set starts 1 ms late and uses the same interpolator as the forward set.
            animatorSet2.setStartDelay(1);
            animatorSet2.setInterpolator(CKAnimationServer.getTimeInterpolator(option, (float) controlPoint1x,
                (float) controlPoint1y, (float) controlPoint2x, (float) controlPoint2y));
          }

          // 整体进行发的延时
          if (delay > 0) {
            // The delay is given in seconds. Example: 0.3 becomes 300 ms. A negative delay leaves
            // 0 here and is handled by animatorSet3 below.
            animatorSet1.setStartDelay((long) (delay * 1000));
          } else {
            animatorSet1.setStartDelay(0);
          }
          animatorSet1.setInterpolator(CKAnimationServer.getTimeInterpolator(option, (float) controlPoint1x,
              (float) controlPoint1y, (float) controlPoint2x, (float) controlPoint2y));
        } else {
          // In the other style, 3D commands are collected only for views whose transformer is
          // marked 3D, and all actions go into one flat list.
          if (transformer != null && transformer.is3DStyle()) {
            currentSub = new CK3DTransformCommands();
          } else {
            currentSub = null;
          }

          for (int i = 0; i < count; i++) {
            ArrayList<Animator> animations =
                CKAnimationServer.parseAnimation(actionsArray.getJSONObject(i), (View) view, fillMode, transformOriginX, transformOriginY, currentSub, animationStyle, false);
            if (animations.size() > 0) {
              animatorArray1.addAll(animations);
            }
          }

          if (currentSub != null) {
            // The single sub-list is merged with the transformer's current commands before its
            // animator is built.
            currentSub.combineLastCommands(transformer.getTransformCommands());
            if (!currentSub.isEmpty()) {
              animatorArray1.add(getOrderAnimator(transformer, currentSub, fillMode, fullCommands));
            }
          }

          if (autoreverse) {
            animatorArray2 = new ArrayList<>();
            CK3DTransformCommands reverseSub;
            if (transformer != null && transformer.is3DStyle()) {
              reverseSub = new CK3DTransformCommands();
            } else {
              reverseSub = null;
            }

            JSONArray autoreverseActions = CKAnimationServer.getReverseJsonArray(actionsArray);
            // The loop starts at 1, so the first element of the reversed array is not replayed.
            for (int i = 1; i < autoreverseActions.size(); i++) {
              ArrayList<Animator> array =
                  CKAnimationServer.parseAnimation(autoreverseActions.getJSONObject(i), (View) view, fillMode, transformOriginX, transformOriginY, reverseSub, animationStyle, false);
              if (array.size() > 0) {
                animatorArray2.addAll(array);
              }
            }

            // The reverse 3D animator is added only when both the reverse and the forward
            // sub-lists are non-empty.
            if (reverseSub != null && !reverseSub.isEmpty()) {
              reverseSub.combineLastCommands(currentSub);
              if (currentSub != null && !currentSub.isEmpty()) {
                animatorArray2.add(getOrderAnimator(transformer, reverseSub, fillMode, fullCommands));
              }
            }
            animatorSet2.setStartDelay(1);
          }
        }

        // 负延时：跳过已经过去的部分
        AnimatorSet animatorSet3 = null;
        if (delay < 0) {
          animatorSet3 = new AnimatorSet();
          // Example: a delay of -0.5 s gives a throwTime of -500 ms, which is subtracted from
          // every forward animator's start delay on a clone, floored at 0.
          long throwTime = (long) (delay * 1000);

          LinkedList<Animator> animators = new LinkedList<Animator>();
          for (int i = 0; i < animatorArray1.size(); i++) {
            // Every forward animator must be a ValueAnimator for this cast.
            ValueAnimator current = (ValueAnimator) animatorArray1.get(i);
            ValueAnimator newAnimation = current.clone();

            long startTime = newAnimation.getStartDelay();
            long duration = newAnimation.getDuration();
            newAnimation.setStartDelay(Math.max(0, newAnimation.getStartDelay() + throwTime));
            newAnimation.setInterpolator(current.getInterpolator());

            if (-throwTime > startTime) {
              // With start 100 and duration 300, 500 ms have already covered the whole animator,
              // so its clone is jumped to the end and left out of the set.
              if (-throwTime >= (startTime + duration)) {
                current.setupStartValues();
                newAnimation.setCurrentPlayTime(duration);
                continue;
              } else {
                // Partly elapsed animators are shortened. Example: start 200, duration 600 and 500
                // ms elapsed give a new duration of 300 ms starting at once.
                current.setupStartValues();
                newAnimation.clone().setCurrentPlayTime(-throwTime - startTime);
                newAnimation.setupStartValues();
                newAnimation.setDuration(Math.max(0, duration + throwTime + startTime));
              }
            }
            animators.add(newAnimation);
          }

          // The surviving clones play together in animatorSet3, which is started instead of
          // animatorSet1. Later repeats restart animatorSet1 with its full timing.
          animatorSet3.playTogether(animators);
        }

        if (animatorArray1.size() > 0) {
          // All forward animators play together, and each keeps its own start delay for ordering.
          AnimatorSet.Builder builder = animatorSet1.play(animatorArray1.get(0));
          for (int i = 1; i < animatorArray1.size(); i++) {
            builder.with(animatorArray1.get(i));
          }

          if (autoreverse) {
            if (animatorArray2 != null && animatorArray2.size() > 0) {
              builder = animatorSet2.play(animatorArray2.get(0));
              for (int i = 1; i < animatorArray2.size(); i++) {
                builder.with(animatorArray2.get(i));
              }
            }
          }

          // One listener is shared by the forward, reverse and negative-delay sets. Listeners are
          // attached only when there is at least one forward animator.
          CubeAnimatorListener listener = new CubeAnimatorListener(view, autoreverse, callback, sceneID, identifer,
              animatorSet1, animatorSet2, repeatCount, nodeId, notifyNodeAnimEnd);

          animatorSet1.addListener(listener);
          animatorSet2.addListener(listener);
          if (animatorSet3 != null) {
            animatorSet3.addListener(listener);
            // The skip-ahead set copies the forward set's interpolator, which only the group style
            // sets explicitly.
            animatorSet3.setInterpolator(animatorSet1.getInterpolator());
          }
        }

        if (view instanceof CKContainerView) {
          CKContainerView cubeView = (CKContainerView) view;
          // A container that is already animating is reset before the new sets are handed over.
          if (cubeView.isCKAnimationRunning()) {
            cubeView.resetAnimation();
          }
          cubeView.setPivotPercent((float) (transformOriginX), (float) (transformOriginY));
          cubeView.setAnimatonStyle(animationStyle);
          cubeView.setCubeAnimatorSet(animatorSet1, animatorSet2);
        } else {
          // Non-container views get their pivot from layout params now and again on the main
          // thread. Example: width 200 and origin 0.5 give pivot x 100. The view must have layout
          // params.
          CubeAniRunnable runnable = new CubeAniRunnable((View) view, transformOriginX, transformOriginY);
          Handler mHandler = new Handler(Looper.getMainLooper());
          mHandler.post(runnable);
          ((View) view).setPivotX((float) (((View) view).getLayoutParams().width * transformOriginX));
          ((View) view).setPivotY((float) (((View) view).getLayoutParams().height * transformOriginY));
        }

        if (transformer != null) {
          // The transformer's node level is reset after setup and before the animation starts.
          transformer.resetNodeLevel();
        }

        if (animatorSet3 == null) {
          animatorSet1.start();
        } else {
          animatorSet3.start();
        }
      }
    }
  }

  // 滚动停止
  public static void stopped() {
    isScrollIndex--;
    // The count is clamped at zero. Example: two scrolling() calls followed by three stopped()
    // calls leave 0, not -1.
    if (isScrollIndex < 0) {
      isScrollIndex = 0;
    }
    // Only the call that ends the last nested scroll clears the flag and re-enables
    // prepare-to-draw.
    if (isScrollIndex == 0) {
      isScrolling = false;
      CKBitmapUtil.setPrepareToDraw(true);
    }
  }

  // 触发滚动组件真实渲染区域刷新
  public static void triggerScrollRefresh(View view, int version) {
    // Views other than the two scroll view types are ignored.
    if (view instanceof CKScrollView) {
      ((CKScrollView) view).triggerScrollRefresh(version);
    } else if (view instanceof CRScrollView) {
      ((CRScrollView) view).triggerScrollRefresh(version);
    }
  }

  public static void updateCanvas(View view, Object canvas, long hash, int fromIndex, int toIndex, int x, int y, int w,
      int h) {
    // Container views draw the canvas range themselves. Other components draw through a
    // CKWidgetDrawable background that is installed on first use and reused afterwards.
    if (view instanceof CKContainerInterface) {
      ((CKContainerInterface) view).updateCanvas((CKCanvas) canvas, hash, fromIndex, toIndex, x, y, w, h);
    } else if (view instanceof ICKComponentProtocolInternal) {
      CKWidgetDrawable drawable;
      Drawable drawable1 = view.getBackground();

      if (drawable1 != null && drawable1 instanceof CKWidgetDrawable) {
        drawable = (CKWidgetDrawable) drawable1;
      } else {
        drawable = new CKWidgetDrawable(view);
        view.setBackground(drawable);
      }
      // The canvas must be a CKCanvas, and the rectangle is built from origin and size.
      drawable.updateCanvas((CKCanvas) canvas, new Rect(x, y, x + w, y + h));
    }
  }

  public static void updateLayerThird(View view, Object canvas, int fromIndex, int toIndex, long hash, int version,
      String scene, boolean isDrawAll, int x, int y, int w, int h, int type) {
    // The page is found through the view's own instance id. scene and version are passed in the
    // places onPreUpdateUI above fills with the node id and the layer.
    String sceneId = getViewInstanceID(view);
    if (!TextUtils.isEmpty(sceneId)) {
      CKPageInstance pageInstance = CKPageInstanceManger.getInstance().getPageInstance(sceneId);
      if (pageInstance != null) {
        pageInstance.onPreUpdateUI(scene, type, version);
      } else {
        Log.i("CKComponentFac", "updateLayer pageInstance is null,maybe page is destroyed.");
      }
    } else {
      Log.e("CKComponentFac", "updateLayer instanceId is empty");
    }
    // Scroll views are matched by exact simple name. A negative hash takes the whole-canvas path;
    // otherwise the hash, truncated to int, selects the layer to update.
    if (TextUtils.equals(view.getClass().getSimpleName(), CRSCROLLVIEW_NEW)) {
      if (hash < 0) {
        updateCanvas(view, canvas, hash, fromIndex, toIndex, x, y, w, h);
      } else {
        ((CKScrollView) view).updateLayer(canvas, fromIndex, (int) hash);
      }
    } else if (TextUtils.equals(view.getClass().getSimpleName(), CRSCROLLVIEW)) {
      if (hash < 0) {
        updateCanvas(view, canvas, hash, fromIndex, toIndex, x, y, w, h);
      } else {
        ((CRScrollView) view).updateLayer(canvas, fromIndex, (int) hash);
      }
    } else {
      updateCanvas(view, canvas, hash, fromIndex, toIndex, x, y, w, h);
    }
  }

  /**
   * Holds the view weakly so that a pending post does not keep it alive; it recomputes the pivot
   * from layout params on the main thread.
   */
  public static class CubeAniRunnable implements Runnable {
    double transformOriginX;
    double transformOriginY;
    WeakReference<View> weakReference;

    public CubeAniRunnable(View view, double xPercent, double yPercent) {
      weakReference = new WeakReference<>(view);
      this.transformOriginX = xPercent;
      this.transformOriginY = yPercent;
    }

    @Override
    public void run() {
      View view = weakReference == null ? null : weakReference.get();
      if (view != null) {
        view.setPivotX((float) (view.getLayoutParams().width * transformOriginX));
        view.setPivotY((float) (view.getLayoutParams().height * transformOriginY));
      }
    }
  }

  /**
   * Shared by every set of one animation. curRepeat counts finished runs, and isReversed records
   * which direction ran last.
   */
  public static class CubeAnimatorListener implements Animator.AnimatorListener {
    AnimatorSet animatorSet;
    boolean autoreverse;
    int callback;

    int curRepeat = 0;
    boolean hasCanceled = false;
    boolean isReversed = false;
    String nodeId;
    boolean notifyNodeAnimEnd;
    AnimatorSet reverseAnimatorSet;
    int repeatCount;
    String sceneId;
    String identifer;
    WeakReference<Object> weakReference;

    public CubeAnimatorListener(Object view, boolean autoreverse, int callback, String sceneId, String identifer,
        AnimatorSet animatorSet, AnimatorSet reverseAnimatorSet, int repeatCount, String nodeId, boolean notify) {
      weakReference = new WeakReference<>(view);
      this.autoreverse = autoreverse;
      this.callback = callback;
      this.sceneId = sceneId;
      this.identifer = identifer;
      this.animatorSet = animatorSet;
      this.reverseAnimatorSet = reverseAnimatorSet;
      this.repeatCount = repeatCount;
      this.nodeId = nodeId;
      notifyNodeAnimEnd = notify;
    }

    private void animationEnd() {
      Object s = getTarget();
      if (s instanceof CKContainerView) {
        ((CKContainerView) s).onCKAnimationEnd();
      }
      // Bit 2 of callback asks for completion reports; notifyNodeAnimEnd asks for node reports.
      // Either one triggers the native end call.
      boolean completion = (callback & 2) == 2;
      if (completion || notifyNodeAnimEnd) {
        CKLogUtil.d(TAG,
            "startAnimation onAnimationEnd: " + "identifer:" + identifer + " Thread:"
                + Thread.currentThread().getId() + " ty: " + (s instanceof View ? ((View) s).getTranslationY() : 0));
        CKComponentJNI.invokeAnimationEnd(sceneId, identifer, nodeId, completion, notifyNodeAnimEnd);
      }
    }

    public Object getTarget() {
      return weakReference == null ? null : weakReference.get();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
      // Marks cancellation so that the end callback Android sends after a cancel does not restart
      // or report completion.
      hasCanceled = true;
      Object s = getTarget();
      if (s instanceof CKContainerView) {
        ((CKContainerView) s).onCKAnimationEnd();
      }

      boolean completion = (callback & 2) == 2;
      if (completion || notifyNodeAnimEnd) {
        CKComponentJNI.invokeAnimationCancel(sceneId, identifer, nodeId, completion, notifyNodeAnimEnd);
      }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      if (hasCanceled) {
        return;
      }
      // The start delay is cleared so that repeats begin immediately.
      animatorSet.setStartDelay(0);
      curRepeat++;
      // Each direction counts as one run. Example: repeatCount 3 with autoreverse plays forward,
      // reverse, forward and then ends. A repeatCount of 0 or 1 ends after the first run.
      if (curRepeat < repeatCount) {
        if (autoreverse) {
          if (!isReversed) {
            if (reverseAnimatorSet != null) {
              isReversed = true;
              reverseAnimatorSet.start();
            }
          } else {
            isReversed = false;
            animatorSet.start();
          }
        } else {
          animatorSet.start();
        }
      } else {
        animationEnd();
      }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
      Object s = getTarget();
      // The running flag is set on every start without autoreverse, but only on the first start
      // with it.
      if (s instanceof CKContainerView && (!autoreverse || curRepeat == 0)) {
        ((CKContainerView) s).setAnimationRunning(true);
      }
      // Bit 4 of callback requests a start report, which is sent only once, before the first run.
      if ((callback & 4) == 4) {
        if (curRepeat == 0) {
          CKLogUtil.d(TAG,
              "startAnimation onAnimationStart: " + "identifer:" + identifer + " Thread:"
                  + Thread.currentThread().getId() + " ty: " + ((View) s).getTranslationY());
          CKComponentJNI.invokeAnimationStart(sceneId, identifer);
        }
      }
    }
  }
}
