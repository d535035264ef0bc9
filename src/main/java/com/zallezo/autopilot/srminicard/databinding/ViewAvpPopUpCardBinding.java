/*
 * Binds the view_avp_pop_up_card layout: inflate builds the view tree and calls bind, which
 * resolves each required child by id in a fixed order and stores the children in final fields for
 * callers. The root LinearLayout appears twice, as rootLayout and as cardLayout, so both fields
 * refer to the same view. A missing child stops binding with a NullPointerException carrying its
 * resource name.
 */
package com.zallezo.autopilot.srminicard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.autopilot.srminicard.R;

public final class ViewAvpPopUpCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout avpRouteSaveContainer;

  @NonNull
  public final TextView avpStudyButton;

  @NonNull
  public final LinearLayout avpStudyButtonContainer;

  @NonNull
  public final TextView avpStudyButtonText;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final TextView cardMapSaveBtn;

  public ViewAvpPopUpCardBinding(@NonNull LinearLayout rootLayout,
      @NonNull LinearLayout avpRouteSaveContainer, @NonNull TextView avpStudyButton,
      @NonNull LinearLayout avpStudyButtonContainer, @NonNull TextView avpStudyButtonText,
      @NonNull LinearLayout cardLayout, @NonNull TextView cardMapSaveBtn) {
    this.rootLayout = rootLayout;
    this.avpRouteSaveContainer = avpRouteSaveContainer;
    this.avpStudyButton = avpStudyButton;
    this.avpStudyButtonContainer = avpStudyButtonContainer;
    this.avpStudyButtonText = avpStudyButtonText;
    this.cardLayout = cardLayout;
    this.cardMapSaveBtn = cardMapSaveBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ViewAvpPopUpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAvpPopUpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout params; the manual addView then
    // requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_avp_pop_up_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAvpPopUpCardBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the id of the first child
    // not found, checked in the order below.
    missingId: {
      id = R.id.avp_route_save_container;
      LinearLayout avpRouteSaveContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avpRouteSaveContainer == null) {
        break missingId;
      }

      id = R.id.avp_study_button;
      TextView avpStudyButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avpStudyButton == null) {
        break missingId;
      }

      id = R.id.avp_study_button_container;
      LinearLayout avpStudyButtonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (avpStudyButtonContainer == null) {
        break missingId;
      }

      id = R.id.avp_study_button_text;
      TextView avpStudyButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (avpStudyButtonText == null) {
        break missingId;
      }

      // cardLayout is the root itself rather than a looked-up child, so no null check is needed
      // here.
      LinearLayout cardLayout = (LinearLayout) rootView;

      id = R.id.card_map_save_btn;
      TextView cardMapSaveBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMapSaveBtn == null) {
        break missingId;
      }

      id = R.id.card_map_save_tv;
      TextView cardMapSaveTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardMapSaveTv == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; rootView is cast to LinearLayout, so a
      // layout whose root is another view type fails with ClassCastException.
      return new ViewAvpPopUpCardBinding((LinearLayout) rootView, avpRouteSaveContainer,
          avpStudyButton, avpStudyButtonContainer, avpStudyButtonText, cardLayout, cardMapSaveBtn);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
