/*
 * Binds fragment_sr_card, whose FrameLayout root is its only bound view. inflate produces the
 * root, and bind checks it for null and casts it.
 */
package jallatec.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jallatec.launcher3.R;

public final class FragmentSrCardBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentSrCardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only lends layout params. If attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sr_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrCardBinding bind(@NonNull View rootView) {
    // Checked explicitly because @NonNull is not enforced at run time. A root that is not a
    // FrameLayout passes this check but throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSrCardBinding((FrameLayout) rootView);
  }
}
