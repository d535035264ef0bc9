/*
 * Receives LiveEventBus Boolean values for AidlService and fans them out to every registered
 * client callback. Mode 0 handles card expansion: it stores the flag in system settings and
 * cardsExpandedState, then calls onCardsExpanded. Any other mode records shakeState and calls
 * onShakeScreenAngleChanged. Each broadcast runs under the callbackList lock shared with
 * getMapInfo, so only one broadcast is open at a time.
 */
package com.zallezo.carlauncher.service;

import android.os.RemoteException;
import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.carlauncher.IClientCallBackInterface;
import com.zallezo.common.log.Logger;

public final class BroadcastStateObserver implements Observer {
   public final int mode;
   public final AidlService service;

   public BroadcastStateObserver(AidlService aidlService, int mode) {
      this.mode = mode;
      this.service = aidlService;
   }

   @Override
   public final void onChanged(Object obj) {
      int i = 0;
      switch(this.mode) {
         case 0:
            Boolean isExpand = (Boolean) obj;
            int i2 = AidlService.shakeState;
            Logger.w("isExpand:" + isExpand, "AidlService");
            // The settings value is written as 1 or 0 before clients are notified, so it is
            // updated even if a client call fails.
            Settings.System.putInt(CarLauncherApp.instance.getContentResolver(), "key_launcher_cards_container_expand_state", isExpand.booleanValue() ? 1 : 0);
            boolean booleanValue = isExpand.booleanValue();
            synchronized (AidlService.callbackList) {
               int beginBroadcast = AidlService.callbackList.beginBroadcast();
               try {
                  // The state is recorded before the loop, so a client registering after this
                  // event still gets it replayed by register.
                  if (booleanValue) {
                     AidlService.cardsExpandedState = 1;
                  } else {
                     AidlService.cardsExpandedState = -1;
                  }
                  // A RemoteException from one client ends the loop, so callbacks after it are not
                  // called in this round. The event posted on remote_client_dead carries the value
                  // that was being sent.
                  while (i < beginBroadcast) {
                     IClientCallBackInterface broadcastItem = AidlService.callbackList.getBroadcastItem(i);
                     if (broadcastItem != null) {
                        broadcastItem.onCardsExpanded(booleanValue);
                        Logger.w("listener.onCardsExpanded called ,listener:" + broadcastItem, "AidlService");
                     } else {
                        Logger.e("listener is null", "AidlService");
                     }
                     i++;
                  }
               } catch (RemoteException e) {
                  LiveEventBus.get("remote_client_dead").post(Boolean.valueOf(booleanValue));
                  Logger.e("AidlService", "postDataToAllClients onCardsExpanded:", e);
               } finally {
                  // finishBroadcast runs on every path so the next beginBroadcast does not fail.
                  AidlService.callbackList.finishBroadcast();
               }
            }
            break;
         default:
            Boolean isRight = (Boolean) obj;
            int i3 = AidlService.shakeState;
            Logger.w("isRight: " + isRight, "AidlService");
            boolean booleanValue2 = isRight.booleanValue();
            synchronized (AidlService.callbackList) {
               int beginBroadcast2 = AidlService.callbackList.beginBroadcast();
               try {
                  if (booleanValue2) {
                     // Uses the same encoding as cardsExpandedState: 1 for true and -1 for false,
                     // with 0 only before the first event.
                     AidlService.shakeState = 1;
                  } else {
                     AidlService.shakeState = -1;
                  }
                  while (i < beginBroadcast2) {
                     IClientCallBackInterface broadcastItem2 = AidlService.callbackList.getBroadcastItem(i);
                     if (broadcastItem2 != null) {
                        broadcastItem2.onShakeScreenAngleChanged(booleanValue2);
                        Logger.w("listener.postDirectionToAllClients called ,listener:" + broadcastItem2, "AidlService");
                     } else {
                        Logger.e("listener is null", "AidlService");
                     }
                     i++;
                  }
               } catch (RemoteException e2) {
                  LiveEventBus.get("remote_client_dead").post(Boolean.valueOf(booleanValue2));
                  Logger.e("AidlService", "postDataToAllClients onCardsExpanded:", e2);
               } finally {
                  AidlService.callbackList.finishBroadcast();
               }
               break;
            }
      }

   }
}
