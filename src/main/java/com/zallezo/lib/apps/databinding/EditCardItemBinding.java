/*
 * Binds the edit_card_item layout: the same children as the app item plus an ivDivider image, all
 * under an AnimFrameLayout root. Both inflate overloads end in bind. bind looks up btnEdit,
 * content, ivDivider, ivIcon and tvName in that order and either builds the binding or throws
 * naming the first absent id.
 */
package com.zallezo.lib.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.lib.apps.AnimFrameLayout;
import com.zallezo.lib.apps.R;
import com.zallezo.lib.apps.view.DragImageView;

public final class EditCardItemBinding implements ViewBinding {
  @NonNull
  public final AnimFrameLayout rootView;

  @NonNull
  public final AppCompatImageButton btnEdit;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Required like the other children, so a card layout without ivDivider fails in bind; this field
   * is where the card binding differs from EditAppItemBinding.
   */
  @NonNull
  public final AppCompatImageView ivDivider;

  @NonNull
  public final DragImageView ivIcon;

  @NonNull
  public final TextView tvName;

  public EditCardItemBinding(@NonNull AnimFrameLayout rootView,
      @NonNull AppCompatImageButton btnEdit, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView ivDivider, @NonNull DragImageView ivIcon,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.content = content;
    this.ivDivider = ivDivider;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the card root, not parent. Passing parent still
    // lets the root take parent's layout params.
    View root = inflater.inflate(R.layout.edit_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCardItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here and falls to the throw. With ivDivider missing, the search
    // stops after content and the message names ivDivider, so ivIcon and tvName are never
    // searched.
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

      id = R.id.ivDivider;
      AppCompatImageView ivDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDivider == null) {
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

      // The cast of rootView to AnimFrameLayout fails with ClassCastException if the card root is
      // another view type.
      return new EditCardItemBinding((AnimFrameLayout) rootView, btnEdit, content, ivDivider, ivIcon,
          tvName);
    }
    // getResourceName gives the package-qualified name of id, which here is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
