/*
 * Checks that a toggle-button list item layout holds four toggle buttons, button1 to button4, and
 * a text view, then wraps only the root. inflate attaches the layout to the given parent and
 * passes that parent to bind, so the returned root is the parent. The found views are not kept, so
 * callers reach them through getRoot.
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
import com.zallezo.component.button.ZallezoToggleButton;

/**
 * 开关带文字和按钮布局实现类
 */
public final class ZallezoListSwitchTextButtonLayoutItemBinding implements ViewBinding {
    /**
     * 根布局
     */
    @NonNull
    public final View rootView;

    public ZallezoListSwitchTextButtonLayoutItemBinding(@NonNull View rootView) {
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
     * @param rootView 根布局
     * @return bind
     */
    @NonNull
    public static ZallezoListSwitchTextButtonLayoutItemBinding bind(@NonNull View rootView) {
        // Look up each required child view; a missing one breaks out to the error below.
        int id;
        // The five lookups run in this order and the first null one is reported; with button3 and
        // the text both missing, the message names button3.
        missingId:
        {
            // id is assigned before each lookup so the error path after the block can name the
            // view that was not found.
            id = R.id.button1;
            ZallezoToggleButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            ZallezoToggleButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            ZallezoToggleButton button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            ZallezoToggleButton button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.zallezo_list_item_text;
            TextView zallezoListItemText = ViewBindings.findChildViewById(rootView, id);
            if (zallezoListItemText == null) {
                break missingId;
            }

            // All five views were found, yet only rootView reaches the constructor.
            return new ZallezoListSwitchTextButtonLayoutItemBinding(rootView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the merge layout into parent, which then holds the views this binding finds. */
    @NonNull
    public static ZallezoListSwitchTextButtonLayoutItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Run-time guard, since the @NonNull annotation alone does not stop a null parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.zallezo_list_switch_text_button_layout_item, parent);
        return bind(parent);
    }
}
