/*
 * Defers one of two BubblesImpl calls that each take three arguments; the constructor stores them
 * as untyped fields and run() casts them to the chosen call's parameter types, selected by the int
 * kind.
 */
package com.android.wm.shell.bubbles;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class BubbleDumpRunnable
implements Runnable {
    public final int kind;
    public final BubbleController.BubblesImpl bubblesImpl;
    public final Object firstArg;
    public final Object secondArg;
    /**
     * Typed as Serializable so one field can carry either a String or a String[], since both
     * implement Serializable.
     */
    public final Serializable thirdArg;

    public BubbleDumpRunnable(BubbleController.BubblesImpl bubblesImpl, Object object, Object object2, Serializable serializable, int n) {
        this.kind = n;
        this.bubblesImpl = bubblesImpl;
        this.firstArg = object;
        this.secondArg = object2;
        this.thirdArg = serializable;
    }

    @Override
    public final void run() {
        int n = this.kind;
        BubbleController.BubblesImpl bubblesImpl = this.bubblesImpl;
        Serializable serializable = this.thirdArg;
        Object object = this.secondArg;
        Object object2 = this.firstArg;
        // Any nonzero kind takes the lookup path, which needs a Consumer, an Executor and a String
        // in that order; kind 0 needs a FileDescriptor, a PrintWriter and a String[] instead.
        if (n != 0) {
            BubbleController.BubblesImpl.lookUpBubble(bubblesImpl, (Consumer)object2, (Executor)object, (String)serializable);
            return;
        }
        BubbleController.BubblesImpl.dumpOnMainThread(bubblesImpl, (FileDescriptor)object2, (PrintWriter)object, (String[])serializable);
    }
}
