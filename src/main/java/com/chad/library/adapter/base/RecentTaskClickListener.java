/*
 * Click listener that holds a list item and its view holder and, on click, gives both to
 * TaskViewHolder to start the recent task.
 */
package com.chad.library.adapter.base;

import android.view.View;

import com.zallezo.recent_task.MyAppInfo;
import com.zallezo.recent_task.holder.TaskViewHolder;

/**
 * Click listener carrying a list item and its holder. Kind 8 starts the recent task that the
 * clicked item stands for.
 */
public final class RecentTaskClickListener implements View.OnClickListener {
    public final int kind;
    public final Object item;
    public final Object holder;

    public RecentTaskClickListener(int kind, Object item, Object holder) {
        this.kind = kind;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Every kind value reaches the default branch, so each click starts the task whatever kind
        // holds.
        switch (this.kind) {
            default:
                // The casts throw ClassCastException unless item is a MyAppInfo and holder is a
                // TaskViewHolder.
                TaskViewHolder.Companion.startTask(view, (MyAppInfo) this.item, (TaskViewHolder) this.holder);
        }
    }
}
