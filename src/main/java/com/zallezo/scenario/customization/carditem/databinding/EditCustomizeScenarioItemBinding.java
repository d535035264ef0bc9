/*
 * Inflates or binds the editable scenario item layout: an AnimLinearLayout root with an edit
 * button, a DragImageView icon, a voice icon, a PlaceView and a name text. bind finds the five
 * children in a fixed order and builds the binding only when all of them exist. Otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;
import com.zallezo.scenario.customization.carditem.view.AnimLinearLayout;
import com.zallezo.scenario.customization.carditem.view.DragImageView;
import com.zallezo.scenario.customization.carditem.view.PlaceView;

public final class EditCustomizeScenarioItemBinding implements ViewBinding {
  /**
   * The root element must be an AnimLinearLayout, because bind casts to it.
   */
  @NonNull
  public final AnimLinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnEdit;

  /**
   * Uses the same ivIcon id as the card item binding, which types it as AppCompatImageView; here
   * it must be a DragImageView.
   */
  @NonNull
  public final DragImageView ivIcon;

  @NonNull
  public final ImageView ivVoiceIcon;

  @NonNull
  public final PlaceView place;

  @NonNull
  public final TextView tvName;

  public EditCustomizeScenarioItemBinding(@NonNull AnimLinearLayout rootView,
      @NonNull AppCompatImageButton btnEdit, @NonNull DragImageView ivIcon,
      @NonNull ImageView ivVoiceIcon, @NonNull PlaceView place, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.ivIcon = ivIcon;
    this.ivVoiceIcon = ivVoiceIcon;
    this.place = place;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCustomizeScenarioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller can add getRoot to a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCustomizeScenarioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params while inflate still returns the item root.
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.edit_customize_scenario_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCustomizeScenarioItemBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnEdit;
      AppCompatImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // The lookup's generic return type is inferred from this variable, so a view of another
      // class under this id fails with ClassCastException, not the missing-view exception.
      DragImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivVoiceIcon;
      ImageView ivVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceIcon == null) {
        break missingId;
      }

      id = R.id.place;
      PlaceView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new EditCustomizeScenarioItemBinding((AnimLinearLayout) rootView, btnEdit, ivIcon,
          ivVoiceIcon, place, tvName);
    }
    // Example: with only place absent, the checks for btnEdit, ivIcon and ivVoiceIcon pass and id
    // holds place's value, so its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
