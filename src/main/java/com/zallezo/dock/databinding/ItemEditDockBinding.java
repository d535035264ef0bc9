/*
 * Binds the item_edit_dock layout, a RelativeLayout root holding a container, a content layout,
 * delete, icon and state images, a progress bar and a placeholder view. inflate builds the layout
 * and passes its root to bind. bind resolves seven ids in a fixed order and either returns a
 * binding with every field set or throws naming the first id it cannot find.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.dock.R;

public final class ItemEditDockBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final ImageView stateIcon;

  public ItemEditDockBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView deleteButton,
      @NonNull ImageView iconImage, @NonNull ProgressBar loadingBar, @NonNull View placeHolder,
      @NonNull ImageView stateIcon) {
    this.rootView = rootView;
    this.container = container;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.iconImage = iconImage;
    this.loadingBar = loadingBar;
    this.placeHolder = placeHolder;
    this.stateIcon = stateIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditDockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditDockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes LayoutParams from parent, but is added only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_dock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditDockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Several layout ids differ from the field names: content, del, icon, loading and state fill
      // contentLayout, deleteButton, iconImage, loadingBar and stateIcon. Error messages therefore
      // name the layout id, for example del rather than deleteButton.
      id = R.id.content;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView deleteButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.loading;
      // Throws ClassCastException if the loading view is not a ProgressBar or a subclass of it.
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.place_holder;
      // Kept as a plain View with no cast, so place_holder can be any view class.
      View placeHolder = ViewBindings.findChildViewById(rootView, id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.state;
      ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a RelativeLayout.
      return new ItemEditDockBinding((RelativeLayout) rootView, container, contentLayout,
          deleteButton, iconImage, loadingBar, placeHolder, stateIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
