/*
 * Binds the activity_main layout to typed fields, so callers reach its views without repeated
 * lookups. A caller either calls an inflate method, which inflates R.layout.activity_main and
 * hands the root to bind, or calls bind directly on a root it already has. bind looks up twenty
 * child ids in a fixed order and casts each one to its field type. It builds the binding only
 * after every lookup succeeds, and the first missing id ends bind with a NullPointerException that
 * names that id. All fields are final, so a binding never changes after construction.
 */
package jallatec.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.carlauncher.cards.DragLinearLayout;
import com.zallezo.carlauncher.cards.OverNestedScrollView;
import com.zallezo.carlauncher.cards.SRCardMaskFrameLayout;
import com.zallezo.carlauncher.cards.springback.SpringBackLayout;
import com.zallezo.carlauncher.nzp.NzpCardView;
import com.zallezo.carlauncher.view.LoadCoverView;
import com.zallezo.carlauncher.view.MapTransitionView;
import com.zallezo.carlauncher.view.StickPagerViewKt;
import com.zallezo.dock.DockBarView;
import com.zallezo.lottie.ZallezoLoadingInfiniteView;
import com.zallezo.taskviewcompat.TaskViewCompat;

import jallatec.launcher3.R;

/**
 * ActivityMainBinding 类用于在 Android 应用中实现视图绑定，
 * 以方便地访问布局中的视图。
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of activity_main. rootLayout below refers to the same object, because bind casts the
   * root for both fields.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DockBarView dockBar;

  /**
   * Declared as a plain View, so only the View API is available through this field.
   */
  @NonNull
  public final View dockBarMask;

  /**
   * Also a plain View, found under its own id dock_bar_mask_map, separate from dockBarMask.
   */
  @NonNull
  public final View dockBarMaskMap;

  @NonNull
  public final DragLinearLayout dragCardsLayout;

  /**
   * One of three TaskViewCompat fields, with mapActivityView and nzpActivityView; each comes from
   * a different id, so they are distinct views of the same class.
   */
  @NonNull
  public final TaskViewCompat launcher3d;

  @NonNull
  public final LinearLayout leftSideLayout;

  @NonNull
  public final LoadCoverView loadCoverView;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final TaskViewCompat mapActivityView;

  @NonNull
  public final View mapMaskView;

  @NonNull
  public final MapTransitionView mapTransition;

  @NonNull
  public final TaskViewCompat nzpActivityView;

  @NonNull
  public final NzpCardView nzpCardView;

  @NonNull
  public final View nzpMaskView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final OverNestedScrollView scrollView;

  @NonNull
  public final SpringBackLayout springBackLayout;

  @NonNull
  public final FrameLayout srFragmentContainerView;

  @NonNull
  public final SRCardMaskFrameLayout srFragmentMaskView;

  @NonNull
  public final StickPagerViewKt stickPagerView;

  @NonNull
  public final ZallezoLoadingInfiniteView zallezoLoadingView;

  /**
   * Stores each argument as given, with no null or type checks of its own. bind is what ensures
   * every view exists and has the right class before it calls this constructor.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull DockBarView dockBar,
      @NonNull View dockBarMask, @NonNull View dockBarMaskMap, @NonNull DragLinearLayout dragCardsLayout,
      @NonNull TaskViewCompat launcher3d, @NonNull LinearLayout leftSideLayout,
      @NonNull LoadCoverView loadCoverView, @NonNull FrameLayout loadingView,
      @NonNull TaskViewCompat mapActivityView, @NonNull View mapMaskView,
      @NonNull MapTransitionView mapTransition, @NonNull TaskViewCompat nzpActivityView,
      @NonNull NzpCardView nzpCardView, @NonNull View nzpMaskView,
      @NonNull ConstraintLayout rootLayout, @NonNull OverNestedScrollView scrollView,
      @NonNull SpringBackLayout springBackLayout, @NonNull FrameLayout srFragmentContainerView,
      @NonNull SRCardMaskFrameLayout srFragmentMaskView, @NonNull StickPagerViewKt stickPagerView,
      @NonNull ZallezoLoadingInfiniteView zallezoLoadingView) {
    this.rootView = rootView;
    this.dockBar = dockBar;
    this.dockBarMask = dockBarMask;
    this.dockBarMaskMap = dockBarMaskMap;
    this.dragCardsLayout = dragCardsLayout;
    this.launcher3d = launcher3d;
    this.leftSideLayout = leftSideLayout;
    this.loadCoverView = loadCoverView;
    this.loadingView = loadingView;
    this.mapActivityView = mapActivityView;
    this.mapMaskView = mapMaskView;
    this.mapTransition = mapTransition;
    this.nzpActivityView = nzpActivityView;
    this.nzpCardView = nzpCardView;
    this.nzpMaskView = nzpMaskView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.springBackLayout = springBackLayout;
    this.srFragmentContainerView = srFragmentContainerView;
    this.srFragmentMaskView = srFragmentMaskView;
    this.stickPagerView = stickPagerView;
    this.zallezoLoadingView = zallezoLoadingView;
  }

  /**
   * Returns the root as a plain View to satisfy the ViewBinding interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * 静态方法，加载布局并创建一个新的 ActivityMainBinding 实例。
   * 参数 inflater 用于加载布局。
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is attached
    // nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  /**
   * 静态方法，加载布局并创建一个新的 ActivityMainBinding 实例。
   * 参数 inflater 用于加载布局，parent 可以为 null，而 attachToParent 表示是否将其附加到 parent 上。
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attachment, when
    // asked for, happens in the next step through addView. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws only after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * 静态方法，通过一个视图来创建 ActivityMainBinding 实例。
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // 检查是否所有的绑定视图都存在，如果缺少则抛出异常。
    int id;
    // id is set before each lookup, so when a check fails and breaks out of missingId, id still
    // holds the view that was missing. For example, if dock_bar exists but dock_bar_mask does not,
    // the second break leaves id = R.id.dock_bar_mask and the message names it. Lookups stop at
    // the first failure, so only one id is reported even when several are absent.
    missingId: {
      id = R.id.dock_bar;
      // A view found under this id but of another class fails this cast with a ClassCastException,
      // not the missing-id error; the same holds for every cast below.
      DockBarView dockBar = (DockBarView) ViewBindings.findChildViewById(rootView, id);
      if (dockBar == null) {
        break missingId;
      }

      id = R.id.dock_bar_mask;
      View dockBarMask = ViewBindings.findChildViewById(rootView, id);
      if (dockBarMask == null) {
        break missingId;
      }

      id = R.id.dock_bar_mask_map;
      View dockBarMaskMap = ViewBindings.findChildViewById(rootView, id);
      if (dockBarMaskMap == null) {
        break missingId;
      }

      id = R.id.dragCardsLayout;
      DragLinearLayout dragCardsLayout = (DragLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragCardsLayout == null) {
        break missingId;
      }

      id = R.id.launcher3d;
      TaskViewCompat launcher3d = (TaskViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (launcher3d == null) {
        break missingId;
      }

      id = R.id.leftSideLayout;
      LinearLayout leftSideLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftSideLayout == null) {
        break missingId;
      }

      id = R.id.load_cover_view;
      LoadCoverView loadCoverView = (LoadCoverView) ViewBindings.findChildViewById(rootView, id);
      if (loadCoverView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapActivityView;
      TaskViewCompat mapActivityView = (TaskViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (mapActivityView == null) {
        break missingId;
      }

      id = R.id.mapMaskView;
      View mapMaskView = ViewBindings.findChildViewById(rootView, id);
      if (mapMaskView == null) {
        break missingId;
      }

      id = R.id.map_transition;
      MapTransitionView mapTransition = (MapTransitionView) ViewBindings.findChildViewById(rootView, id);
      if (mapTransition == null) {
        break missingId;
      }

      id = R.id.nzpActivityView;
      TaskViewCompat nzpActivityView = (TaskViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (nzpActivityView == null) {
        break missingId;
      }

      id = R.id.nzpCardView;
      NzpCardView nzpCardView = (NzpCardView) ViewBindings.findChildViewById(rootView, id);
      if (nzpCardView == null) {
        break missingId;
      }

      id = R.id.nzpMaskView;
      View nzpMaskView = ViewBindings.findChildViewById(rootView, id);
      if (nzpMaskView == null) {
        break missingId;
      }

      // The root needs no lookup: it is cast straight to ConstraintLayout. A root of another class
      // throws ClassCastException here, after the first fourteen lookups have passed.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      OverNestedScrollView scrollView = (OverNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.springBackLayout;
      SpringBackLayout springBackLayout = (SpringBackLayout) ViewBindings.findChildViewById(rootView, id);
      if (springBackLayout == null) {
        break missingId;
      }

      id = R.id.sr_fragment_container_view;
      FrameLayout srFragmentContainerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (srFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.sr_fragment_mask_view;
      SRCardMaskFrameLayout srFragmentMaskView = (SRCardMaskFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (srFragmentMaskView == null) {
        break missingId;
      }

      id = R.id.stickPagerView;
      StickPagerViewKt stickPagerView = (StickPagerViewKt) ViewBindings.findChildViewById(rootView, id);
      if (stickPagerView == null) {
        break missingId;
      }

      id = R.id.zallezo_loading_view;
      ZallezoLoadingInfiniteView zallezoLoadingView = (ZallezoLoadingInfiniteView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoLoadingView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups found a view. The constructor receives rootView and
      // rootLayout as the same object.
      return new ActivityMainBinding((ConstraintLayout) rootView, dockBar, dockBarMask,
          dockBarMaskMap, dragCardsLayout, launcher3d, leftSideLayout, loadCoverView, loadingView,
          mapActivityView, mapMaskView, mapTransition, nzpActivityView, nzpCardView, nzpMaskView,
          rootLayout, scrollView, springBackLayout, srFragmentContainerView, srFragmentMaskView,
          stickPagerView, zallezoLoadingView);
    }
    // Turns the numeric id left by the failed step into its full resource name, of the form
    // package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a plain NullPointerException, so any caller that wants to catch
    // it must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
