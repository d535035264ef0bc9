package com.zallezo.component.list.item;

public final class IconListItemRunnable implements Runnable {
    public final int action;
    public final IconListItem item;

    public IconListItemRunnable(IconListItem iconListItem, int action) {
        this.action = action;
        this.item = iconListItem;
    }

    @Override
    public final void run() {
        // Action 0 applies the title margin. Every other value, negatives included, updates the
        // icon layout.
        switch (this.action) {
            case 0:
                IconListItem.applyTitleMargin(this.item);
                return;
            default:
                IconListItem.updateIconLayout(this.item);
                return;
        }
    }
}
