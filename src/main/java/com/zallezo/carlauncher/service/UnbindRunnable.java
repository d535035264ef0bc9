/*
 * Posts the same client unbind event that onUnbind sends. MyRemoteCallbackList schedules it 300 ms
 * after a navigation client's callback dies.
 */
package com.zallezo.carlauncher.service;

import com.jeremyliao.liveeventbus.LiveEventBus;

public final class UnbindRunnable implements Runnable {
   @Override
   public final void run() {
      int i = AidlService.MyRemoteCallbackList.defaultValue;
      LiveEventBus.get("key_client_unbind").post("client_auto_map");
   }
}
