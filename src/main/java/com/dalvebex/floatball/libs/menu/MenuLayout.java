/*
 * Builds the menu's vertical list from MenuItem objects. setMenuItems replaces all rows, and each
 * row shows an icon and a title and runs its item's action when clicked.
 */
package com.dalvebex.floatball.libs.menu;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The menu's column of entries, an icon with its title each; a tap runs the entry's action.
 */
public class MenuLayout extends LinearLayout {

    public MenuLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setMenuItems(List<MenuItem> items) {
        // Clears the old rows first, so repeated calls replace rather than append. An empty list
        // leaves the menu empty.
        removeAllViews();
        for (final MenuItem item : items) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.drawable);
            row.addView(icon);
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextColor(Color.WHITE);
            row.addView(title);
            // The listener sits on the whole row, so tapping either the icon or the title runs the
            // action, which receives the row view.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    item.action(view);
                }
            });
            addView(row);
        }
    }
}
