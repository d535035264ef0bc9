/*
 * Binds the dock bar layout to typed fields. Either inflate overload builds layout_dock_bar and
 * hands the root to bind. bind looks up the five child views by id in a fixed order and builds the
 * binding only when all five are found. If one is missing, it throws with the first missing id.
 * The binding only holds references, so its views live as long as the root the caller keeps.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zallezo.dock.widgets.DesktopSwitchButton;
import com.zallezo.dock.widgets.DockEditButton;
import com.zallezo.dock.widgets.DockRecyclerView;

import com.zallezo.dock.R;

/**
 * Binding for layout_dock_bar: the map/3D switch, the function list, the edit and the cards buttons.
 */
public final class LayoutDockBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DockEditButton cardButton;

  @NonNull
  public final DockEditButton editButton;

  @NonNull
  public final DesktopSwitchButton switchButton;

  @NonNull
  public final ImageView switchIcon;

  @NonNull
  public final DockRecyclerView recyclerView;

  private LayoutDockBarBinding(@NonNull LinearLayout rootView, @NonNull DockEditButton cardButton, @NonNull DockEditButton editButton, @NonNull DesktopSwitchButton switchButton, @NonNull ImageView switchIcon, @NonNull DockRecyclerView recyclerView) {
    this.rootView = rootView;
    this.cardButton = cardButton;
    this.editButton = editButton;
    this.switchButton = switchButton;
    this.switchIcon = switchIcon;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDockBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater skips the root's own layout_ attributes, because there is no
    // parent to build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDockBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent but never attaches here. The root still gets LayoutParams built
    // from its XML by that parent, and addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_dock_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDockBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break the message names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.card_btn;
      // findChildViewById searches the children of rootView and their descendants, never rootView
      // itself.
      DockEditButton cardButton = ViewBindings.findChildViewById(rootView, id);
      if (cardButton == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      DockEditButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      DesktopSwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      ImageView switchIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      DockRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new LayoutDockBarBinding((LinearLayout) rootView, cardButton, editButton, switchButton, switchIcon, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
