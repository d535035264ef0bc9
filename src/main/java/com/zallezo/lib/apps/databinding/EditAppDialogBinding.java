/*
 * Wraps the view tree of the edit_app_dialog layout and keeps a direct reference to each required
 * child, so callers avoid repeated lookups. Both inflate overloads create the tree and end in
 * bind, and callers that already hold an inflated tree can call bind directly. bind looks up the
 * required children by id in a fixed order and builds the object only if all of them are found.
 * Otherwise it throws, naming the first missing id. getRoot returns the top-level
 * AppsConstraintLayout for the caller to attach or show.
 */
package com.zallezo.lib.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.common.widgets.TouchClickButton;
import com.zallezo.lib.apps.R;
import com.zallezo.lib.apps.view.AppsConstraintLayout;
import com.zallezo.lib.apps.view.AppsGroupLabel;
import com.zallezo.lib.apps.view.DragShadowView;

/**
 * Instances are immutable holders: every field is final and set once in the constructor.
 */
public final class EditAppDialogBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a tree whose root is any other class fails
   * with ClassCastException.
   */
  @NonNull
  public final AppsConstraintLayout rootView;

  @NonNull
  public final TouchClickButton btnCancel;

  @NonNull
  public final TouchClickButton btnFinish;

  @NonNull
  public final View edgeBottom;

  @NonNull
  public final View edgeTop;

  @NonNull
  public final AppsGroupLabel groupLabel;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final ConstraintLayout llCard;

  @NonNull
  public final RecyclerView rvApps;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvMini;

  @NonNull
  public final RecyclerView rvZallezoLab;

  @NonNull
  public final NestedScrollView scrollApps;

  @NonNull
  public final DragShadowView shadow;

  @NonNull
  public final TextView tvAppsTitle;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvMiniTitle;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvZallezoLab;

  /**
   * Stores the references as given without checking them; bind is the path that ensures none is
   * null before calling this.
   */
  public EditAppDialogBinding(@NonNull AppsConstraintLayout rootView,
      @NonNull TouchClickButton btnCancel, @NonNull TouchClickButton btnFinish,
      @NonNull View edgeBottom, @NonNull View edgeTop, @NonNull AppsGroupLabel groupLabel,
      @NonNull LinearLayout llButton, @NonNull ConstraintLayout llCard,
      @NonNull RecyclerView rvApps, @NonNull RecyclerView rvCard, @NonNull RecyclerView rvMini,
      @NonNull RecyclerView rvZallezoLab, @NonNull NestedScrollView scrollApps,
      @NonNull DragShadowView shadow, @NonNull TextView tvAppsTitle, @NonNull TextView tvCardTitle,
      @NonNull TextView tvMiniTitle, @NonNull TextView tvTips, @NonNull TextView tvZallezoLab) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.edgeBottom = edgeBottom;
    this.edgeTop = edgeTop;
    this.groupLabel = groupLabel;
    this.llButton = llButton;
    this.llCard = llCard;
    this.rvApps = rvApps;
    this.rvCard = rvCard;
    this.rvMini = rvMini;
    this.rvZallezoLab = rvZallezoLab;
    this.scrollApps = scrollApps;
    this.shadow = shadow;
    this.tvAppsTitle = tvAppsTitle;
    this.tvCardTitle = tvCardTitle;
    this.tvMiniTitle = tvMiniTitle;
    this.tvTips = tvTips;
    this.tvZallezoLab = tvZallezoLab;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached, so the
   * caller must add it somewhere.
   */
  @NonNull
  public static EditAppDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditAppDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than parent, and bind receives that root. A non-null parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.edit_app_dialog, parent, false);
    // attachToParent true needs a non-null parent; addView appends the root after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child with a matching id but a different class raises ClassCastException at its cast, not
   * the missing-view error below.
   */
  @NonNull
  public static EditAppDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block, skips the return and falls through to the error
    // path; the block only ends normally through the return.
    missingId: {
      id = R.id.btnCancel;
      TouchClickButton btnCancel = (TouchClickButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      // The first null stops the search. With btnCancel present and btnFinish absent, id is left
      // as R.id.btnFinish, and only that name is reported even if later views are missing too.
      TouchClickButton btnFinish = (TouchClickButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edgeBottom;
      View edgeBottom = ViewBindings.findChildViewById(rootView, id);
      if (edgeBottom == null) {
        break missingId;
      }

      id = R.id.edgeTop;
      View edgeTop = ViewBindings.findChildViewById(rootView, id);
      if (edgeTop == null) {
        break missingId;
      }

      id = R.id.groupLabel;
      AppsGroupLabel groupLabel = (AppsGroupLabel) ViewBindings.findChildViewById(rootView, id);
      if (groupLabel == null) {
        break missingId;
      }

      id = R.id.llApps;
      LinearLayout llApps = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llApps == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llCard;
      ConstraintLayout llCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.rvApps;
      RecyclerView rvApps = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvApps == null) {
        break missingId;
      }

      id = R.id.rvCard;
      RecyclerView rvCard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rvMini;
      RecyclerView rvMini = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvMini == null) {
        break missingId;
      }

      id = R.id.rvZallezoLab;
      RecyclerView rvZallezoLab = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvZallezoLab == null) {
        break missingId;
      }

      id = R.id.scrollApps;
      NestedScrollView scrollApps = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollApps == null) {
        break missingId;
      }

      id = R.id.shadow;
      DragShadowView shadow = (DragShadowView) ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tvAppsTitle;
      TextView tvAppsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAppsTitle == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvMiniTitle;
      TextView tvMiniTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMiniTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvZallezoLab;
      TextView tvZallezoLab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvZallezoLab == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so the constructor's @NonNull
      // fields hold.
      return new EditAppDialogBinding((AppsConstraintLayout) rootView, btnCancel, btnFinish,
          edgeBottom, edgeTop, groupLabel, llButton, llCard, rvApps, rvCard, rvMini, rvZallezoLab,
          scrollApps, shadow, tvAppsTitle, tvCardTitle, tvMiniTitle, tvTips, tvZallezoLab);
    }
    // Turns the numeric id into its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
