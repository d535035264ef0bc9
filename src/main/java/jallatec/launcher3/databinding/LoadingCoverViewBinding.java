/*
 * Binds loading_cover_view and keeps only its FrameLayout root. bind requires one child, whose id
 * is also loading_cover_view, to be present before it returns. That child is not stored, so
 * callers must reach it through getRoot(). inflate always calls bind, so an inflated layout that
 * lacks the child never yields a binding.
 */
package jallatec.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lottie.ZallezoLoadingInfiniteView;

import jallatec.launcher3.R;

public final class LoadingCoverViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LoadingCoverViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCoverViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCoverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only lends layout params. A true attachToParent with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.loading_cover_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCoverViewBinding bind(@NonNull View rootView) {
    int id;
    // The loading_cover_view child must exist and be a ZallezoLoadingInfiniteView, but it is not
    // stored. A missing child leads to the exception below, while a child of another class fails
    // the cast instead.
    missingId: {
      id = R.id.loading_cover_view;
      ZallezoLoadingInfiniteView loadingCoverView = (ZallezoLoadingInfiniteView) ViewBindings.findChildViewById(rootView, id);
      if (loadingCoverView == null) {
        break missingId;
      }

      // The root is cast only after the child check passes, so a root of another class is found
      // only when the child exists.
      return new LoadingCoverViewBinding((FrameLayout) rootView);
    }
    // Looks up the resource name of the failed id to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
