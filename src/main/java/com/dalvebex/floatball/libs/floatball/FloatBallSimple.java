/*
 * Shows the ball as a plain ImageView inside an activity. A tap builds a PopupMenu from the menu
 * items of CKFloatBall's manager, and picking an entry runs that item's action with the tapped
 * view.
 */
package com.dalvebex.floatball.libs.floatball;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.dalvebex.floatball.libs.CKFloatBall;
import com.dalvebex.floatball.libs.menu.MenuItem;

import java.util.List;

/**
 * The ball inside an activity's own content view, for when the app may not draw over other apps: a
 * tap lists the float ball's menu items in a popup, and picking one runs it.
 */
public class FloatBallSimple extends ImageView {

    public FloatBallSimple(Activity activity, BitmapDrawable background) {
        super(activity);
        setImageDrawable(background);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The list is read on every tap, so items added since the last tap appear. The
                // popup's entries refer back to this list by index.
                final List<MenuItem> items = CKFloatBall.getInstance().manager.menuItems;
                PopupMenu popup = new PopupMenu(view.getContext(), view);
                for (int i = 0; i < items.size(); i++) {
                    // Each entry's id and order are its list index, so the third entry has id 2.
                    // The click handler uses that id to find the item again.
                    popup.getMenu().add(0, i, i, items.get(i).title);
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(android.view.MenuItem menuItem) {
                        // Passes the ball view to the action, not the popup entry. Returning true
                        // marks the click as handled.
                        items.get(menuItem.getItemId()).action(view);
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    public void show() {
        // Only changes visibility; it does not add the view to any layout.
        setVisibility(VISIBLE);
    }
}
