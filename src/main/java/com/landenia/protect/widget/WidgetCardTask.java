/*
 * Runnable that holds a WidgetCardView and an action code, and when run calls one of
 * WidgetCardView's static task methods on that view.
 */
package com.landenia.protect.widget;

/*
 * WidgetCardView 执行的任务类
 * */
public final class WidgetCardTask implements Runnable {
    public final int actionType;
    public final WidgetCardView widgetCardView;

    public WidgetCardTask(WidgetCardView widgetCardView, int type) {
        this.actionType = type;
        this.widgetCardView = widgetCardView;
    }

    @Override
    public final void run() {
        // Code 0 runs the init-state callback; every other value, including 1, 2 and negatives,
        // runs the back-row streaming window task.
        switch (this.actionType) {
            case 0:
                WidgetCardView.runInitStateCallback(this.widgetCardView);
                return;
            case 1:
                WidgetCardView.runBackRowStreamingWindowStateTask(this.widgetCardView);
                return;
            case 2:
                WidgetCardView.runBackRowStreamingWindowStateTask(this.widgetCardView);
                return;
            default:
                WidgetCardView.runBackRowStreamingWindowStateTask(this.widgetCardView);
                return;
        }
    }
}
