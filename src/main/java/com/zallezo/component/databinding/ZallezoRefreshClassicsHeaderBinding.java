/*
 * Validates a refresh header layout by finding three views by ID (the loading indicator, a
 * LinearLayout container and the label TextView) and returns a binding holding the indicator and
 * label. The checks share one labeled block, so the first missing view ends them and its ID is
 * reported in a NullPointerException.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.loading.ZallezoLoadingView;

/**
 * Exposes the loading view and text view; zallezo_refresh_container must exist but gets no field.
 */
public final class ZallezoRefreshClassicsHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  @NonNull
  public final ZallezoLoadingView loadingView;
  @NonNull
  public final TextView textView;

  /**
   * Callers other than bind must supply non-null views themselves, since the fields are marked
   * NonNull and the constructor does no checking.
   */
  public ZallezoRefreshClassicsHeaderBinding(@NonNull View rootView,
      @NonNull ZallezoLoadingView loadingView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoRefreshClassicsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.zallezo_circle_loading;
      // Looked up first, so if both the loading view and the text view are absent, the error names
      // zallezo_circle_loading.
      ZallezoLoadingView loadingView = (ZallezoLoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.zallezo_refresh_container;
      LinearLayout zallezoRefreshContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zallezoRefreshContainer == null) {
        break missingId;
      }

      id = R.id.zallezo_refresh_text;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // loadingView is the view with ID zallezo_circle_loading and textView the one with
      // zallezo_refresh_text.
      return new ZallezoRefreshClassicsHeaderBinding(rootView, loadingView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
