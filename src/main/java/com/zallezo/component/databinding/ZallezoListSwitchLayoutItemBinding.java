package com.zallezo.component.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallezo.component.R;
import com.zallezo.component.selection.SwitchButton;

/**
 * ZallezoListSwitchLayoutItemBinding
 */
public final class ZallezoListSwitchLayoutItemBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    /**
     * Holds only the root; the switch and the text are checked by bind but not kept as fields.
     */
    public ZallezoListSwitchLayoutItemBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    /**
     * 获取 rootView 方法
     *
     * @return rootView
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * bind 方法
     *
     * @param rootView rootView
     * @return bind 实例
     */
    @NonNull
    public static ZallezoListSwitchLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        // Both views are required. The switch is checked first, so if both are missing only
        // zallezo_list_item_switch is named.
        missingId:
        {
            id = R.id.zallezo_list_item_switch;
            SwitchButton zallezoListItemSwitch = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemSwitch == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_text;
            TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemText == null) {
                break missingId;
            }

            return new ZallezoListSwitchLayoutItemBinding(rootView);
        }
        // Every path to this line comes from a break, so id is always assigned and names the view
        // that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_switch_layout_item, parent);
        return bind(parent);
    }
}
