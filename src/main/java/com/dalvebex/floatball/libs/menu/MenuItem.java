/*
 * The base of one menu entry: a drawable resource id, a title, and an action supplied by
 * subclasses. MenuLayout and FloatBallSimple call the action with the clicked view.
 */
package com.dalvebex.floatball.libs.menu;

import android.view.View;

/**
 * One entry of the float ball's menu: its icon, its title and what a tap on it does.
 */
public abstract class MenuItem {
    /**
     * The resource id that MenuLayout passes to ImageView.setImageResource.
     */
    public final int drawable;
    public final String title;

    public MenuItem(int drawable, String title) {
        this.drawable = drawable;
        this.title = title;
    }

    public abstract void action(View view);
}
