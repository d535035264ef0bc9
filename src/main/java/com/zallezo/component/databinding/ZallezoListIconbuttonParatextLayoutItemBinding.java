/*
 * Checks that a list-item tree holds a ZallezoButton, a paragraph text and a text view, then wraps
 * its root. inflate merges the layout into the caller's parent and binds that parent, so the
 * binding's root is that container. The three ids are tried in order, and the first one absent is
 * reported.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoButton;

public final class ZallezoListIconbuttonParatextLayoutItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ZallezoListIconbuttonParatextLayoutItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZallezoListIconbuttonParatextLayoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is checked first: if it is missing, the text views are not looked at.
      id = R.id.zallezo_list_button;
      ZallezoButton zallezoListButton = (ZallezoButton) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListButton == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_paraText;
      TextView zallezoListItemParaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemParaText == null) {
        break missingId;
      }

      id = R.id.zallezo_list_item_text;
      TextView zallezoListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zallezoListItemText == null) {
        break missingId;
      }

      // Only the root survives; the three views were looked up only to prove they are present.
      return new ZallezoListIconbuttonParatextLayoutItemBinding(rootView);
    }
    // Example: button and paraText found but text missing gives the name of
    // R.id.zallezo_list_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListIconbuttonParatextLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent throws with the message parent before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_iconbutton_paratext_layout_item, parent);
        return bind(parent);
    }
}
