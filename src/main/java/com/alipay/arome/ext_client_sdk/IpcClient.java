/*
 * Sends Parcelable payloads to a service Messenger, one at a time on a dedicated background
 * handler thread. Message type 1 is the init command and is sent at most once while it is pending
 * or done. Any other message first waits on bindLatch and then on initLatch. If init has not been
 * sent yet, that message sends it itself, because the single sender thread is blocked and could
 * not run a separate init post.
 */
package com.alipay.arome.ext_client_sdk;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class IpcClient {

    public static final AtomicBoolean bindRequested = new AtomicBoolean(false);
    public static final AtomicBoolean initSent = new AtomicBoolean(false);
    public static CountDownLatch initLatch = new CountDownLatch(1);
    public static CountDownLatch bindLatch = new CountDownLatch(1);
    /**
     * All sends go to this messenger; if it is null, the send throws and sendMessage logs the
     * error.
     */
    public static Messenger serviceMessenger;
    /**
     * Attached as replyTo on every message so the service has a Messenger to answer on.
     */
    public static Messenger replyMessenger;
    public static Handler clientHandler;
    /**
     * Runs on one started HandlerThread, so posted sends run in order and a blocked wait delays
     * every later post.
     */
    public static final Handler senderHandler;

    static {
        HandlerThread senderHandlerThread = new HandlerThread("arome-ext-cli-sender");
        senderHandlerThread.start();
        senderHandler = new Handler(senderHandlerThread.getLooper());
    }

    /**
     * 公共发送消息内核
     *
     * @param options ipc发送数据
     * @param msgType ipc指令
     */
    public static void sendMessage(Parcelable options, int msgType) {
        try {
            Message msg = Message.obtain();
            msg.what = msgType;
            msg.replyTo = replyMessenger;
            Bundle bundle = new Bundle();
            bundle.putParcelable("data", options);
            msg.setData(bundle);
            // If this throws for an init message, initSent is cleared so that a later post can
            // send init again.
            serviceMessenger.send(msg);
        } catch (Throwable t) {
            Log.e("AromeExt_Client", "sendInitMessage error!", t);
            if (1 == msgType) {
                initSent.set(false);
            }
        }
    }

    /**
     * 异步发送IPC指令
     *
     * @param options 可直接发送的options
     * @param msgType ipc指令
     */
    public static void postMessage(final Parcelable options, final int msgType) {
        senderHandler.post(new Runnable() {
            @Override
            public void run() {
                // 1 为初始化指令 其余指令需等待绑定及初始化完成
                if (msgType != 1 && initLatch.getCount() > 0) {
                    try {
                        Log.i("AromeExt_Client", "sendMessage wait sBindCountdownLatch begin");
                        bindLatch.await();
                        Log.i("AromeExt_Client", "sendMessage wait sBindCountdownLatch end");
                        // 绑定成功后 若初始化指令尚未发送 先发送初始化指令
                        if (!initSent.get() && initLatch.getCount() > 0) {
                            Log.i("AromeExt_Client", "bind success, send CMD_INIT before sendIpc!");
                            initSent.set(true);
                            sendMessage(AromeEnvironments.getInstance().initBundle, 1);
                        }
                        Log.i("AromeExt_Client", "sendMessage wait sInitCountdownLatch begin");
                        initLatch.await();
                        Log.i("AromeExt_Client", "sendMessage wait sInitCountdownLatch end");
                    } catch (Throwable e) {
                        Log.e("AromeExt_Client", "wait CountdownLatch error!", e);
                    }
                }
                if (1 == msgType) {
                    // 初始化指令 正在同步或已同步时 不再发送 直接return
                    if (initSent.get() || (initLatch.getCount() <= 0)) {
                        Log.i("AromeExt_Client", "sendIpcInner isSyncing or synced!");
                        return;
                    }
                }
                if (1 == msgType) {
                    // 将状态更新为同步中
                    initSent.set(true);
                }
                sendMessage(options, msgType);
            }
        });
    }

    /**
     * Notifies when the connection to the service is established or lost.
     */
    public interface IpcConnectCallback {
        void onConnected();

        void onDisConnected();
    }
}
