/*
 * Binds nzp_card_item, a RelativeLayout root with six looked-up children, and exposes the root
 * twice, as rootView and as rootContainer. bind looks up the child ids in a fixed order and casts
 * each to its field type. The first id that cannot be found ends bind with a NullPointerException
 * naming it, so a binding returned by bind has every field set. inflate goes through bind, so it
 * follows the same rules.
 */
package jallatec.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import jallatec.launcher3.R;

public final class NzpCardItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout appContent;

  /**
   * A LottieAnimationView, which extends ImageView, so it can play Lottie animations as well as
   * show a static image.
   */
  @NonNull
  public final LottieAnimationView appIcon;

  /**
   * The same object as rootView; no lookup produces it, because bind casts the root itself.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView appName;

  @NonNull
  public final ImageView bgIcon;

  @NonNull
  public final ImageView expandBg;

  @NonNull
  public final FrameLayout iconParent;

  /**
   * Stores each argument without checks. bind is what guarantees that every view exists and that
   * rootView and rootContainer are the same object.
   */
  public NzpCardItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout appContent,
      @NonNull LottieAnimationView appIcon, @NonNull RelativeLayout rootContainer,
      @NonNull TextView appName, @NonNull ImageView bgIcon, @NonNull ImageView expandBg,
      @NonNull FrameLayout iconParent) {
    this.rootView = rootView;
    this.appContent = appContent;
    this.appIcon = appIcon;
    this.rootContainer = rootContainer;
    this.appName = appName;
    this.bgIcon = bgIcon;
    this.expandBg = expandBg;
    this.iconParent = iconParent;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static NzpCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NzpCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. If attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.nzp_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NzpCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the missing view. For example, if
    // app_content and app_icon are found but app_name is not, id ends as R.id.app_name and the
    // message reports it.
    missingId: {
      id = R.id.app_content;
      RelativeLayout appContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (appContent == null) {
        break missingId;
      }

      id = R.id.app_icon;
      LottieAnimationView appIcon = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      // This cast sits between the lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, and only after app_content and app_icon were found.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.app_name;
      TextView appName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.bg_icon;
      ImageView bgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bgIcon == null) {
        break missingId;
      }

      id = R.id.expand_bg;
      ImageView expandBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandBg == null) {
        break missingId;
      }

      id = R.id.icon_parent;
      FrameLayout iconParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconParent == null) {
        break missingId;
      }

      // rootView and rootContainer receive the same object.
      return new NzpCardItemBinding((RelativeLayout) rootView, appContent, appIcon, rootContainer,
          appName, bgIcon, expandBg, iconParent);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
