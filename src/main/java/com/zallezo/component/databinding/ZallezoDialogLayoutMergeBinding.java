/*
 * Binds the common dialog template. inflate produces the layout root and hands it to bind, which
 * looks up thirteen required children beneath it in a fixed order and stores them, with the root,
 * in public final fields. bind either returns a complete binding or throws a NullPointerException
 * naming the first id it could not find, so a built binding never holds a null child. The root
 * must be a ConstraintLayout, since bind casts it.
 */
package com.zallezo.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;
import com.zallezo.component.selection.ZallezoCheckBox;

/** View Binding for the ZallezoDialog (common) template. */
public final class ZallezoDialogLayoutMergeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this field and rootLayout with the same cast root view.
   */
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final LinearLayout buttonContainer;

  @NonNull public final Guideline buttonGuidelineBottom;

  @NonNull public final FrameLayout centerLayout;

  @NonNull public final ZallezoCheckBox checkBox;

  @NonNull public final TextView checkBoxText;

  @NonNull public final ConstraintLayout customLayout;

  @NonNull public final ImageView editClose;

  @NonNull public final ZallezoButton negativeButton;

  @NonNull public final ZallezoButton neutralButton;

  @NonNull public final ZallezoButton positiveButton;

  /**
   * Same object as rootView, because bind passes the cast root for both constructor parameters.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageView rightClose;

  @NonNull public final TextView title;

  @NonNull public final Guideline titleGuidelineTop;

  /**
   * Parameter order differs from field order: rightClose, title and titleGuidelineTop come before
   * rootLayout, which is last, so positional callers must follow this list and not the field list.
   */
  public ZallezoDialogLayoutMergeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer,
      @NonNull Guideline buttonGuidelineBottom,
      @NonNull FrameLayout centerLayout,
      @NonNull ZallezoCheckBox checkBox,
      @NonNull TextView checkBoxText,
      @NonNull ConstraintLayout customLayout,
      @NonNull ImageView editClose,
      @NonNull ZallezoButton negativeButton,
      @NonNull ZallezoButton neutralButton,
      @NonNull ZallezoButton positiveButton,
      @NonNull ImageView rightClose,
      @NonNull TextView title,
      @NonNull Guideline titleGuidelineTop,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonGuidelineBottom = buttonGuidelineBottom;
    this.centerLayout = centerLayout;
    this.checkBox = checkBox;
    this.checkBoxText = checkBoxText;
    this.customLayout = customLayout;
    this.editClose = editClose;
    this.negativeButton = negativeButton;
    this.neutralButton = neutralButton;
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
    this.rightClose = rightClose;
    this.title = title;
    this.titleGuidelineTop = titleGuidelineTop;
  }

  /**
   * With a null parent the root's XML layout params are not applied, and the returned view stays
   * detached.
   */
  @NonNull
  public static ZallezoDialogLayoutMergeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false so the inflater returns the layout's own root, then
   * adds that root by hand. parent is still passed so the root's XML layout params are generated
   * against it. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ZallezoDialogLayoutMergeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zallezo_dialog_layout_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, so when a break leaves the labeled block, id still
   * holds the id that failed. Checks run from the button container down to the top title
   * guideline. If both the check box and the title are absent, the check box is reported because
   * it is checked first. The message then reads "Missing required view with ID:
   * <package>:id/zallezo_dialog_checkBox".
   */
  @NonNull
  public static ZallezoDialogLayoutMergeBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = R.id.zallezo_dialog_button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_button_guideline_bottom;
      Guideline buttonGuidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (buttonGuidelineBottom == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_center_layout;
      FrameLayout centerLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_checkBox;
      ZallezoCheckBox checkBox = (ZallezoCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_checkBox_text;
      TextView checkBoxText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_custom_layout;
      ConstraintLayout customLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_edit_close;
      ImageView editClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (editClose == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_negative_button;
      ZallezoButton negativeButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_neutral_button;
      ZallezoButton neutralButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (neutralButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_positive_button;
      ZallezoButton positiveButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_right_close;
      ImageView rightClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightClose == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.zallezo_dialog_title_guideline_top;
      Guideline titleGuidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (titleGuidelineTop == null) {
        break missingId;
      }

      // The cast comes only after every child is found, so a root of the wrong type surfaces as a
      // ClassCastException only when all thirteen children exist.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ZallezoDialogLayoutMergeBinding(
          rootLayout,
          buttonContainer,
          buttonGuidelineBottom,
          centerLayout,
          checkBox,
          checkBoxText,
          customLayout,
          editClose,
          negativeButton,
          neutralButton,
          positiveButton,
          rightClose,
          title,
          titleGuidelineTop,
          rootLayout);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, for example
    // ending in "id/zallezo_dialog_title" when the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
