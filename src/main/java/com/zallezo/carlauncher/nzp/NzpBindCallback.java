/*
 * Receives binder state changes for the pilot status service and caches the resulting
 * IPilotStatusService on the shared NzpServiceHelper. It then registers the static
 * NzpServiceHelper.callback with that service. Other classes, such as the card-show observer, read
 * the cached statusService field to reach the remote service.
 */
package com.zallezo.carlauncher.nzp;

import android.os.IBinder;
import android.util.Log;

import com.zallezo.me.autopilot.launcher.IPilotStatusCallback;
import com.zallezo.me.autopilot.launcher.IPilotStatusService;
import com.zallezo.multidisplay.ipc.BinderMachine;

public final class NzpBindCallback implements BinderMachine.Callback {
   public final NzpServiceHelper helper;
   // 构造函数接收NzpServiceHelper的实例
   public NzpBindCallback(NzpServiceHelper helper) {
      this.helper = helper;
   }

   /**
    * 当Binder状态发生变化时调用此方法。
    * @param status 表示Binder状态变化的类型。
    * @param iBinder 与变化相关的Binder对象。
    */
   @Override // com.zallezo.multidisplay.ipc.BinderMachine.Callback
   public final void onBinderChanged(int status, IBinder iBinder) {
      IPilotStatusCallback.Stub stub = NzpServiceHelper.callback;
      NzpServiceHelper helper = this.helper;
      Log.d("NZPServiceHelper", "bindCallback...");
      // Status 1 drops the cached service. Statuses 2 and 3 bind it. Any other status leaves the
      // cache unchanged.
      if (status != 1) {
         // 已连接时获取服务并注册回调
         if ((status == 2 || status == 3) && helper.statusService == null) {
            IPilotStatusService service = IPilotStatusService.Stub.asInterface(iBinder);
            helper.statusService = service;
            if (service == null) {
               Log.d("NZPServiceHelper", "registerPilotCallback: statusService == null");
            } else {
               try {
                  service.registerPilotCallback(NzpServiceHelper.callback);
                  Log.d("NZPServiceHelper", "registerPilotCallback: success");
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }
      } else {
         helper.statusService = null;
      }
   }
}
