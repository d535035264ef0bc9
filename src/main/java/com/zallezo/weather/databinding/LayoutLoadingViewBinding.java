package com.zallezo.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lottie.ZallezoLoadingInfiniteView;
import com.zallezo.weather.R;

/**
 * The type Layout loading view binding.
 */
public final class LayoutLoadingViewBinding implements ViewBinding {
  /**
   * The Load icon.
   */
  @NonNull
  public final ImageView loadIcon;

  /**
   * The Loading txt.
   */
  @NonNull
  public final TextView loadingTxt;

  /**
   * The Loading view.
   */
  @NonNull
  public final ZallezoLoadingInfiniteView loadingView;

  /**
   * The Refresh btn.
   */
  @NonNull
  public final TextView refreshBtn;

  @NonNull
  public final RelativeLayout root;

  public LayoutLoadingViewBinding(@NonNull RelativeLayout root, @NonNull ImageView loadIcon,
      @NonNull TextView loadingTxt, @NonNull ZallezoLoadingInfiniteView loadingView,
      @NonNull TextView refreshBtn) {
    this.root = root;
    this.loadIcon = loadIcon;
    this.loadingTxt = loadingTxt;
    this.loadingView = loadingView;
    this.refreshBtn = refreshBtn;
  }

  @Override
  public final @NonNull View getRoot() {
    return root;
  }

  /**
   * Inflate layout loading view binding.
   *
   * @param inflater the inflater
   * @return the layout loading view binding
   */
  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate layout loading view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the layout loading view binding
   */
  @NonNull
  public static LayoutLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given,
    // so bind always receives the RelativeLayout and the parent only supplies layout params.
    View root = inflater.inflate(R.layout.layout_loading_view, parent, false);
    // Attaching is done by hand after inflation, and a true flag with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind layout loading view binding.
   *
   * @param rootView the root view
   * @return the layout loading view binding
   */
  @NonNull
  public static LayoutLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check, so leaving the block reports the
    // first missing view in lookup order.
    missingId: {
      id = R.id.load_icon;
      ImageView loadIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadIcon == null) {
        break missingId;
      }

      id = R.id.loading_txt;
      TextView loadingTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingTxt == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ZallezoLoadingInfiniteView loadingView = (ZallezoLoadingInfiniteView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      TextView refreshBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a RelativeLayout fails
      // here with ClassCastException.
      return new LayoutLoadingViewBinding((RelativeLayout) rootView, loadIcon, loadingTxt,
          loadingView, refreshBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
