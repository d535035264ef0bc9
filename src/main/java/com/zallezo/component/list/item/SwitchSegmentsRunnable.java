package com.zallezo.component.list.item;

public final class SwitchSegmentsRunnable implements Runnable {
    public final int action;
    public final SwitchListItemWithSegments segments;

    public SwitchSegmentsRunnable(SwitchListItemWithSegments switchListItemWithSegments, int action) {
        this.action = action;
        this.segments = switchListItemWithSegments;
    }

    @Override
    public final void run() {
        // Every action, as each of the item's own posted lambdas (after setEndIco1, setTitle and
        // setSummary), runs updateSwitchLayout.
        switch (this.action) {
            case 0:
                this.segments.updateSwitchLayout();
                return;
            case 1:
                this.segments.updateSwitchLayout();
                return;
            default:
                this.segments.updateSwitchLayout();
                return;
        }
    }
}
