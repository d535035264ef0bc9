/*
 * Forwards each change of the observed Boolean card-display flag to the pilot status service,
 * sending 1 for true and 0 for false. It goes through the statusService that NzpBindCallback
 * caches on the shared helper.
 */
package com.zallezo.carlauncher.nzp;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.zallezo.me.autopilot.launcher.IPilotStatusCallback;
import com.zallezo.me.autopilot.launcher.IPilotStatusService;

// NzpCardShowObserver实现Observer接口，用于观察NZP卡片显示状态的变化。
public final class NzpCardShowObserver implements Observer {
   // helper字段用于存储NzpServiceHelper的实例，以便在状态变化时调用其方法。
   public final  NzpServiceHelper helper;

   // 构造函数接收NzpServiceHelper的实例，初始化helper字段。
   public NzpCardShowObserver(NzpServiceHelper nzpServiceHelper) {
      // 初始化helper字段
      this.helper = nzpServiceHelper;
   }

   /**
    * 当观察的Boolean值发生变化时调用此方法。
    * @param bool 表示NZP卡片显示状态的新值。
    */
   @Override // androidx.lifecycle.Observer
   public final void onChanged(Object bool) {
      Boolean isShow = (Boolean) bool;
      IPilotStatusCallback.Stub stub = NzpServiceHelper.callback;
      // 记录状态变化日志
      Log.d("NZPServiceHelper", "KEY_NZP_DISPLAY_STATUS: " + isShow);
      // 将Boolean值转换为整数，以传递给notifyNZPCardShow方法
      int show = isShow.booleanValue() ? 1 : 0;
      Log.d("NZPServiceHelper", "notifyNZPCardShow");
      // The service is read again on each change. If it is not bound yet, the value is only logged
      // and is not kept for later delivery. Remote failures are printed and swallowed.
      IPilotStatusService service = this.helper.statusService;
      if (service == null) {
         Log.d("NZPServiceHelper", "notifyNZPCardShow: statusService == null");
      } else {
         try {
            service.notifyNZPCardShow(show);
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }
}
