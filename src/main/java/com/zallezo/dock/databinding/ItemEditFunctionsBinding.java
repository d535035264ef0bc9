/*
 * Binds the item_edit_functions layout, a RelativeLayout root with an add image, a container, a
 * content layout, icon and state images, a placeholder view and a title TextView. inflate builds
 * the layout and hands its root to bind. bind resolves seven ids in order and returns a binding
 * with every field set, or throws a NullPointerException naming the first id it cannot find.
 */
package com.zallezo.dock.databinding;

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

import com.zallezo.dock.R;

public final class ItemEditFunctionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final ImageView stateIcon;

  @NonNull
  public final TextView title;

  public ItemEditFunctionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView add,
      @NonNull FrameLayout container, @NonNull RelativeLayout contentLayout,
      @NonNull ImageView iconImage, @NonNull View placeHolder, @NonNull ImageView stateIcon,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.add = add;
    this.container = container;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.placeHolder = placeHolder;
    this.stateIcon = stateIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFunctionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFunctionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived LayoutParams while
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_edit_functions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFunctionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // container, content, icon, place_holder and state are the same R.id constants used by
      // ItemEditDockBinding. Each lookup searches only below this rootView, so the two layouts do
      // not clash.
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.place_holder;
      // No cast here, so place_holder may be declared as any view class in this layout.
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, after all seven children
      // were already found.
      return new ItemEditFunctionsBinding((RelativeLayout) rootView, add, container, contentLayout,
          iconImage, placeHolder, stateIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
