/*
 * Returns the card's app icon to full scale over 150 ms, either as the source of an RxJava Single
 * or as a consumer.
 */
package com.zallezo.carlauncher.nzp;

import android.util.Log;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

public final class NzpActiveSubscriber implements SingleOnSubscribe, Consumer {
    public final int mode;
    public final NzpAnimationHelper helper;

    public NzpActiveSubscriber(NzpAnimationHelper owner, int mode) {
        this.mode = mode;
        this.helper = owner;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        NzpAnimationHelper owner = helper;
        // In mode 0, the emitter is handed to IconScaleEndListener, which is the only place the
        // Single can be signalled. Any other mode starts the same animation without passing the
        // emitter on.
        switch (mode) {
            case 0:
                Log.i("NzpAnimationHelper", "animatActive: 2");
                owner.cardBinding.appIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).setListener(new IconScaleEndListener(singleEmitter)).start();
                return;
            default:
                Log.i("NzpAnimationHelper", "animatActive: 4");
                owner.cardBinding.appIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        helper.cardBinding.appIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
    }
}
