/*
 * Binds an already inflated switch layout to typed fields for its button, icon, text and tip
 * views. Unlike the inflating bindings, it offers only bind, which takes a root built elsewhere
 * and looks up the four children in order. Each child found is stored in a final field; otherwise
 * bind throws naming the first missing id. The root is kept as a plain View, so a root of any view
 * type is accepted.
 */
package com.zallezo.component.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.selection.SwitchButton;
import com.zallezo.component.selection.ZallezoSwitchText;

/**
 * Each public field is assigned once, in the constructor, and is non-null when the binding is
 * built through bind, so callers can use the fields without checks.
 */
public final class ZallezoSwitchLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SwitchButton zallezoSwitchButton;

    @NonNull
    public final ImageView zallezoSwitchIcon;

    @NonNull
    public final ZallezoSwitchText zallezoSwitchText;

    @NonNull
    public final TextView zallezoSwitchTip;

    public ZallezoSwitchLayoutBinding(@NonNull View rootView, @NonNull SwitchButton zallezoSwitchButton,
            @NonNull ImageView zallezoSwitchIcon, @NonNull ZallezoSwitchText zallezoSwitchText,
            @NonNull TextView zallezoSwitchTip) {
        this.rootView = rootView;
        this.zallezoSwitchButton = zallezoSwitchButton;
        this.zallezoSwitchIcon = zallezoSwitchIcon;
        this.zallezoSwitchText = zallezoSwitchText;
        this.zallezoSwitchTip = zallezoSwitchTip;
    }

    @NonNull
    public static ZallezoSwitchLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Lookups run button, icon, text, tip; if the text view is absent, id holds its id on
        // exit, so the tip is not searched and the message names the text view.
        missingId: {
            id = R.id.zallezo_switch_button;
            SwitchButton zallezoSwitchButton = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSwitchButton == null) {
                break missingId;
            }

            id = R.id.zallezo_switch_icon;
            ImageView zallezoSwitchIcon = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSwitchIcon == null) {
                break missingId;
            }

            id = R.id.zallezo_switch_text;
            ZallezoSwitchText zallezoSwitchText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSwitchText == null) {
                break missingId;
            }

            id = R.id.zallezo_switch_tip;
            TextView zallezoSwitchTip = ViewBindings.findChildViewById(rootView, id);
            if (zallezoSwitchTip == null) {
                break missingId;
            }

            // The root is passed without a cast, unlike the bindings whose root has a known type.
            return new ZallezoSwitchLayoutBinding(rootView, zallezoSwitchButton, zallezoSwitchIcon, zallezoSwitchText,
                    zallezoSwitchTip);
        }
        // getResourceName turns the integer id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
