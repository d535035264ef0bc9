/*
 * Binds fragment_sr, which has a FrameLayout root, and keeps one child, srActivityView, as a
 * field. bind requires srActivityView, srMiniCardMaskFrameLayout and srMiniCardView to exist, in
 * that order, but stores only the first; the references to the other two are dropped after their
 * checks. A missing child ends bind with a NullPointerException naming its id.
 */
package jallatec.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.autopilot.sr.launcher.SRMiniCardView;
import com.zallezo.taskviewcompat.TaskViewCompat;

import jallatec.launcher3.R;

public final class FragmentSrBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The only child kept; bind never builds a binding without it, so it is not null in a returned
   * binding.
   */
  @NonNull
  public final TaskViewCompat srActivityView;

  public FragmentSrBinding(@NonNull FrameLayout rootView, @NonNull TaskViewCompat srActivityView) {
    this.rootView = rootView;
    this.srActivityView = srActivityView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. A true attachToParent with a
    // null parent makes addView throw.
    View root = inflater.inflate(R.layout.fragment_sr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.srActivityView;
      TaskViewCompat srActivityView = (TaskViewCompat) ViewBindings.findChildViewById(rootView, id);
      if (srActivityView == null) {
        break missingId;
      }

      // Looked up only as a presence and type check; the cast requires a RelativeLayout.
      id = R.id.srMiniCardMaskFrameLayout;
      RelativeLayout srMiniCardMaskFrameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (srMiniCardMaskFrameLayout == null) {
        break missingId;
      }

      id = R.id.srMiniCardView;
      SRMiniCardView srMiniCardView = (SRMiniCardView) ViewBindings.findChildViewById(rootView, id);
      if (srMiniCardView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all three children are found, so a root
      // of another class fails last.
      return new FragmentSrBinding((FrameLayout) rootView, srActivityView);
    }
    // Converts the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
