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
        // Action 0 relayouts for the title and 1 for the switch. Every other value, including
        // negatives or values above 2, falls through to the segments relayout.
        switch (this.action) {
            case 0:
                SwitchListItemWithSegments.relayoutForTitle(this.segments);
                return;
            case 1:
                SwitchListItemWithSegments.relayoutForSwitch(this.segments);
                return;
            default:
                SwitchListItemWithSegments.relayoutForSegments(this.segments);
                return;
        }
    }
}
