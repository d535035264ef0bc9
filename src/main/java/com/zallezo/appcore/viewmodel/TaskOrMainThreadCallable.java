/*
 * Wraps one of two zero-argument suppliers behind Callable, chosen by the selector given at
 * construction: 0 yields the market manager's app task list, and any other value yields the
 * Android main-thread scheduler.
 */
package com.zallezo.appcore.viewmodel;

import com.raldeno.market.update.ZKMarketManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.concurrent.Callable;

public final class TaskOrMainThreadCallable implements Callable {
    public final int selector;

    public TaskOrMainThreadCallable(int selector) {
        this.selector = selector;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.selector) {
            case 0:
                return ZKMarketManager.getInstance().getAppTaskInfoList();
            default:
                return AndroidSchedulers.mainThread();
        }
    }
}
