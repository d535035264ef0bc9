/*
 * Holds typed references to the views of the dialog_dock_edit layout: a RelativeLayout root, two
 * LinearLayout button rows, four TouchClickButtons, a dock RecyclerView, a drag tip TextView, a
 * DockRecyclerView list and a DragShadowView. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up every child by id in a fixed order. It either returns a binding with
 * every field set or throws, naming the first id it could not find. The fields are final and are
 * assigned once, in the constructor.
 */
package com.zallezo.dock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.common.widgets.TouchClickButton;
import com.zallezo.dock.R;
import com.zallezo.dock.widgets.DockRecyclerView;
import com.zallezo.dock.widgets.DragShadowView;

public final class DialogDockEditBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnControlLayout;

  @NonNull
  public final LinearLayout btnEditLayout;

  @NonNull
  public final TouchClickButton cancel;

  @NonNull
  public final TouchClickButton close;

  @NonNull
  public final RecyclerView dockView;

  @NonNull
  public final TouchClickButton done;

  @NonNull
  public final TextView dragTip;

  @NonNull
  public final TouchClickButton edit;

  @NonNull
  public final DockRecyclerView listView;

  @NonNull
  public final DragShadowView shadow;

  public DialogDockEditBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnControlLayout, @NonNull LinearLayout btnEditLayout,
      @NonNull TouchClickButton cancel, @NonNull TouchClickButton close,
      @NonNull RecyclerView dockView, @NonNull TouchClickButton done, @NonNull TextView dragTip,
      @NonNull TouchClickButton edit, @NonNull DockRecyclerView listView,
      @NonNull DragShadowView shadow) {
    this.rootView = rootView;
    this.btnControlLayout = btnControlLayout;
    this.btnEditLayout = btnEditLayout;
    this.cancel = cancel;
    this.close = close;
    this.dockView = dockView;
    this.done = done;
    this.dragTip = dragTip;
    this.edit = edit;
    this.listView = listView;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the same RelativeLayout that bind cast, so callers that attach the dialog content
    // should use this rather than any child field.
    return rootView;
  }

  @NonNull
  public static DialogDockEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build LayoutParams from, so the root's own
    // layout width and height attributes are not applied until a caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDockEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create LayoutParams from parent
    // while still returning the inflated root. Attaching by hand afterwards keeps bind pointed at
    // the layout root, not at parent, which inflate returns when told to attach. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_dock_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDockEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the resource that was not found. Lookups run in field order, so if both cancel and
    // done were absent, the message would name cancel.
    missingId: {
      id = R.id.btn_control_layout;
      // Each cast throws ClassCastException if the layout declares a view of a different class
      // under that id, for example anything other than a TouchClickButton or its subclass under
      // cancel.
      LinearLayout btnControlLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnControlLayout == null) {
        break missingId;
      }

      id = R.id.btn_edit_layout;
      LinearLayout btnEditLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnEditLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TouchClickButton cancel = (TouchClickButton) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      TouchClickButton close = (TouchClickButton) ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dock_view;
      RecyclerView dockView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dockView == null) {
        break missingId;
      }

      id = R.id.done;
      TouchClickButton done = (TouchClickButton) ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.drag_tip;
      TextView dragTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dragTip == null) {
        break missingId;
      }

      id = R.id.edit;
      TouchClickButton edit = (TouchClickButton) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.list_view;
      DockRecyclerView listView = (DockRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.shadow;
      DragShadowView shadow = (DragShadowView) ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a RelativeLayout; a root of any other class fails
      // here with ClassCastException, even after every child was found.
      return new DialogDockEditBinding((RelativeLayout) rootView, btnControlLayout, btnEditLayout,
          cancel, close, dockView, done, dragTip, edit, listView, shadow);
    }
    // A missing view fails here with its full resource name, for example
    // "com.zallezo.dock:id/cancel", so a returned binding never has a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
