/*
 * Only messages whose `obj` is a Runnable are consumed; the rest pass on to the Handler.
 */
package handlers;

import android.os.Handler;
import android.os.Message;

import com.zallezo.multidisplay.ipc.MsgProcesser;

/**
 * Callback of the message-queue thread of a MsgProcesser: a message carrying a Runnable is handed on
 * to the main looper.
 */
public final class PopupHideTask implements Handler.Callback {
    private final MsgProcesser processer;

    public PopupHideTask(MsgProcesser processer) {
        this.processer = processer;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.obj instanceof Runnable) {
            this.processer.postTask(0L, (Runnable) msg.obj);
            return true;
        }
        // Returning false makes the Handler fall back to its own `handleMessage` for this message.
        return false;
    }
}
