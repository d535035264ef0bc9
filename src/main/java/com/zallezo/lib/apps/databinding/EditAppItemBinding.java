/*
 * Holds references to the four required children of the edit_app_item layout, under its
 * AnimFrameLayout root. inflate creates the tree and passes it to bind. bind checks btnEdit,
 * content, ivIcon and tvName in that order and either returns the filled-in binding or throws with
 * the resource name of the first missing id.
 */
package com.zallezo.lib.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lib.apps.AnimFrameLayout;
import com.zallezo.lib.apps.R;
import com.zallezo.lib.apps.view.DragImageView;

public final class EditAppItemBinding implements ViewBinding {
  /**
   * bind casts its argument to AnimFrameLayout, so the item layout's root must be that class.
   */
  @NonNull
  public final AnimFrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnEdit;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DragImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public EditAppItemBinding(@NonNull AnimFrameLayout rootView,
      @NonNull AppCompatImageButton btnEdit, @NonNull ConstraintLayout content,
      @NonNull DragImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.content = content;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only lends layout params during inflation; the root is added to it
   * afterwards, and only when attachToParent is true.
   */
  @NonNull
  public static EditAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditAppItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can report which id was missing. For example, a
    // layout lacking ivIcon yields a message naming ivIcon even though btnEdit and content were
    // found.
    int id;
    missingId: {
      id = R.id.btnEdit;
      AppCompatImageButton btnEdit = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      DragImageView ivIcon = (DragImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed.
      return new EditAppItemBinding((AnimFrameLayout) rootView, btnEdit, content, ivIcon, tvName);
    }
    // Builds the message from the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
