/*
 * Binds a dialog input view that has already been inflated; there are no inflate methods, so the
 * caller supplies the root. bind looks up seven children by ID: a description text, the edit
 * group, the text field, three icons and an error tip. It fails on the first one missing. Of
 * these, the binding keeps editGroup and errorTip as fields next to the root.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.zallezo.component.R;

public final class ZallezoDialogCustomInputLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Set from zallezo_dialog_input_edit_group and non-null whenever bind returns.
   */
  @NonNull
  public final ConstraintLayout editGroup;

  /**
   * Set from zallezo_input_dialog_error_tip and non-null whenever bind returns.
   */
  @NonNull
  public final TextView errorTip;

  public ZallezoDialogCustomInputLayoutBinding(@NonNull View rootView,
      @NonNull MaterialTextView description, @NonNull ConstraintLayout editGroup,
      @NonNull TextInputEditText editText, @NonNull ShapeableImageView editIcon2,
      @NonNull ShapeableImageView editIconStart, @NonNull TextView errorTip) {
    this.rootView = rootView;
    this.editGroup = editGroup;
    this.errorTip = errorTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoDialogCustomInputLayoutBinding bind(@NonNull View rootView) {
    // Every required child must exist; otherwise the first missing ID is reported.
    int id;
    // The lookups run in a fixed order and id is updated before each one. If two children are
    // absent, the earlier one in this sequence is named in the exception; for example, the
    // description is named before the edit group.
    missingId: {
      id = R.id.zallezo_dialog_input_description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_input_edit_group;
      ConstraintLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit;
      TextInputEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit_icon1;
      // Must be present for bind to succeed, like every other child in this block.
      ShapeableImageView editIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (editIcon1 == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit_icon2;
      ShapeableImageView editIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (editIcon2 == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_edit_icon_start;
      ShapeableImageView editIconStart = ViewBindings.findChildViewById(rootView, id);
      if (editIconStart == null) {
        break missingId;
      }

      id = R.id.zallezo_input_dialog_error_tip;
      TextView errorTip = ViewBindings.findChildViewById(rootView, id);
      if (errorTip == null) {
        break missingId;
      }

      // The arguments follow the constructor order: root, description, editGroup, editText,
      // editIcon2, editIconStart, errorTip.
      return new ZallezoDialogCustomInputLayoutBinding(rootView, description, editGroup, editText,
          editIcon2, editIconStart, errorTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
