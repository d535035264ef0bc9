/*
 * Inflates or binds the edit dialog layout and exposes ten child views, including cancel and
 * finish buttons and two RecyclerViews, under a CustomizeConstraintLayout root. inflate hands the
 * fresh tree to bind, which looks up each child in a fixed order. Once all ten are found, bind
 * passes them with the cast root to the constructor. A single absent child aborts binding with a
 * NullPointerException naming it, so bind never returns a binding with a child missing.
 */
package com.zallezo.scenario.customization.carditem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.scenario.customization.carditem.R;
import com.zallezo.scenario.customization.carditem.view.CustomizeConstraintLayout;
import com.zallezo.scenario.customization.carditem.view.EditControlButton;

public final class EditCustomizeScenarioDialogBinding implements ViewBinding {
  /**
   * Typed as CustomizeConstraintLayout, so the layout's root element must be that class or the
   * cast in bind fails.
   */
  @NonNull
  public final CustomizeConstraintLayout rootView;

  @NonNull
  public final EditControlButton btnCancel;

  @NonNull
  public final EditControlButton btnFinish;

  /**
   * A FrameLayout here, unlike the EmptyDataView that the card view binding looks up under the
   * same id.
   */
  @NonNull
  public final FrameLayout emptyDataView;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final FrameLayout llScenarios;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvScenarios;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvTips;

  /**
   * Stores the views without any checks, so callers other than bind must pass matching non-null
   * views themselves.
   */
  public EditCustomizeScenarioDialogBinding(@NonNull CustomizeConstraintLayout rootView,
      @NonNull EditControlButton btnCancel, @NonNull EditControlButton btnFinish,
      @NonNull FrameLayout emptyDataView, @NonNull LinearLayout llButton,
      @NonNull LinearLayout llCard, @NonNull FrameLayout llScenarios,
      @NonNull RecyclerView rvCard, @NonNull RecyclerView rvScenarios, @NonNull TextView tvCardTitle,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFinish = btnFinish;
    this.emptyDataView = emptyDataView;
    this.llButton = llButton;
    this.llCard = llCard;
    this.llScenarios = llScenarios;
    this.rvCard = rvCard;
    this.rvScenarios = rvScenarios;
    this.tvCardTitle = tvCardTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static EditCustomizeScenarioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is unattached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditCustomizeScenarioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself, which bind needs; with
    // true it would return the parent. Attaching is done by addView instead, which fails if parent
    // is null.
    View root = inflater.inflate(R.layout.edit_customize_scenario_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditCustomizeScenarioDialogBinding bind(@NonNull View rootView) {
    // Required views are checked in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnCancel;
      EditControlButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFinish;
      EditControlButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      // Ids are tried in alphabetical order of name. Example: if emptyDataView and tvTips are both
      // absent, checking stops here and the message names emptyDataView.
      id = R.id.emptyDataView;
      FrameLayout emptyDataView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataView == null) {
        break missingId;
      }

      id = R.id.llButton;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.llScenarios;
      FrameLayout llScenarios = ViewBindings.findChildViewById(rootView, id);
      if (llScenarios == null) {
        break missingId;
      }

      id = R.id.rvCard;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rvScenarios;
      RecyclerView rvScenarios = ViewBindings.findChildViewById(rootView, id);
      if (rvScenarios == null) {
        break missingId;
      }

      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast happens only after all ten lookups succeed, so a root of the wrong type shows up
      // as ClassCastException rather than a missing-view error.
      return new EditCustomizeScenarioDialogBinding((CustomizeConstraintLayout) rootView, btnCancel,
          btnFinish, emptyDataView, llButton, llCard, llScenarios, rvCard, rvScenarios, tvCardTitle,
          tvTips);
    }
    // id holds the first failing id, and getResourceName turns it into package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
