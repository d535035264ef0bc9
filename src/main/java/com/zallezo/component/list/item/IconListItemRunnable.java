package com.zallezo.component.list.item;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class IconListItemRunnable implements Runnable {
    public final int action;
    public final IconListItem item;

    public IconListItemRunnable(IconListItem iconListItem, int action) {
        this.action = action;
        this.item = iconListItem;
    }

    @Override
    public final void run() {
        // Every action, as each of the item's own posted lambdas (after setEndIco1 and setTitle),
        // applies the title margin that leaves room for the end icon.
        switch (this.action) {
            case 0:
                applyTitleMargin(this.item);
                return;
            default:
                applyTitleMargin(this.item);
                return;
        }
    }

    // 144 raw pixels while the end icon is shown, 40 otherwise, as IconListItem's lambdas set it.
    private static void applyTitleMargin(IconListItem item) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item.getTitle().getLayoutParams();
        layoutParams.setMarginEnd(item.getEndIcon1().getVisibility() == View.VISIBLE ? 144 : 40);
        item.getTitle().setLayoutParams(layoutParams);
    }
}
