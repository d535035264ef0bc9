/*
 * Drives one presentation window through register, show, hide and destroy by sending commands
 * through a ZallezoPreModel and reacting to the replies. Replies reach onMessageReply via the
 * model and are posted to the main looper as a PresenterActionRunnable. dispatchOpt, which
 * forwardMessage makes reachable, maps each reply command to calls on every registered
 * ZallezoPreOptCallback and sends a report command back after show and hide. getDisplay resolves a
 * device port to an Android Display and switches to port 2048 on an emulator.
 */
package com.zallezo.sdk.multidisplay.window.component.presenter;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.constant.SdkConstants;
import com.zallezo.sdk.multidisplay.impl.MultidisplayAPI;
import com.zallezo.sdk.multidisplay.utils.MDLogUtil;
import com.zallezo.sdk.multidisplay.window.WindowImpl;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreBasic;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreParams;
import com.zallezo.sdk.multidisplay.window.component.model.OnDeviceChangeCallback;
import com.zallezo.sdk.multidisplay.window.component.model.OnKeyEventCallback;
import com.zallezo.sdk.multidisplay.window.component.model.OnMessageReplyCallback;
import com.zallezo.sdk.multidisplay.window.component.model.ZallezoPreModel;
import com.zallezo.sdk.multidisplay.window.contract.IZallezoPreCallback;
import com.zallezo.sdk.multidisplay.window.utils.CommonUtils;

import java.util.ArrayList;

/**
 * Drives one presentation's window lifecycle: sends requests through ZallezoPreModel and turns
 * replies into ZallezoPreOptCallback calls.
 */
public class ZallezoPresenter
{
	/**
	 * Static entry to the private dispatchOpt, letting code outside this class hand a reply to a
	 * given presenter.
	 */
	public static void forwardMessage(ZallezoPresenter presenter, WindowOptBean message) {
		presenter.dispatchOpt(message);
	}

	private ZallezoPreBasic basic;
	/**
	 * One model per presenter, holding the shared message template for this presentation.
	 */
	private ZallezoPreModel model = new ZallezoPreModel();
	private final DisplayManager displayManager;
	private final OnMessageReplyCallback replyCallback;
	private final OnKeyEventCallback keyEventCallback;
	private final OnDeviceChangeCallback deviceChangeCallback;
	/**
	 * addOptCallback rejects duplicates, and this class has no way to remove a callback, so
	 * callbacks stay for the presenter's lifetime.
	 */
	private ArrayList<ZallezoPresenter.ZallezoPreOptCallback> optCallbacks = new ArrayList();
	/**
	 * Bound to the main looper, so reply handling runs on the UI thread whichever thread the reply
	 * arrives on.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());
	private String presentationId;

	public ZallezoPresenter(Context context, ZallezoPreBasic basic) {
		// The lambda keeps onMessageReply private while it still serves as the model's forward
		// target.
		this.replyCallback = (message) -> {
			this.onMessageReply(message);
		};
		this.keyEventCallback = new NoOpKeyEventCallback();
		this.deviceChangeCallback = new NoOpDeviceChangeCallback();
		this.basic = basic;
		this.displayManager = (DisplayManager)context.getSystemService(Context.DISPLAY_SERVICE);
		// Computed once from the constructor's params, so attach with new params keeps this id.
		this.presentationId = SdkConstants.ZallezoPreType.provider(this.basic.getParams().projectionType);
	}

	public final void register() {
		MDLogUtil.logInfo("ZallezoPresenter","register");
		ZallezoPreParams params = this.basic.getParams();
		// present must come before the command so the copied template already carries the device
		// and app ids.
		this.model.present(this.presentationId, this.replyCallback, this.keyEventCallback, this.deviceChangeCallback, params);
		this.model.sendCommand("window:register");
	}

	/**
	 * Refreshes the template and the WindowImpl registration with new params but sends no command.
	 */
	public final void attach(ZallezoPreParams params) {
		this.model.present(this.presentationId, this.replyCallback, this.keyEventCallback, this.deviceChangeCallback, params);
	}

	public final void applyShow() {
		MDLogUtil.logInfo("ZallezoPresenter","applyShow");
		this.model.sendCommand("window:show:apply");
	}

	public final void applyHide() {
		MDLogUtil.logInfo("ZallezoPresenter","applyHide");
		this.model.sendCommand("window:hide:apply");
	}

	public final void unregister() {
		MDLogUtil.logInfo("ZallezoPresenter","unregister");
		this.model.sendCommand("window:destroy");
	}

	/**
	 * Drops the WindowImpl registration only and sends no destroy command, so pair it with
	 * unregister when the window must be destroyed.
	 */
	public final void removePresentation() {
		WindowImpl.getInstance().unregisterComponent(this.presentationId);
	}

	public final void addOptCallback(ZallezoPresenter.ZallezoPreOptCallback presOptCallback) {
		synchronized(this.optCallbacks) {
			if (!this.optCallbacks.contains(presOptCallback)) {
				this.optCallbacks.add(presOptCallback);
			}

		}
	}


	/**
	 * A null operateCmd makes the string switch throw NullPointerException.
	 */
	private void dispatchOpt(WindowOptBean revMsg) {
		String operateCmd = revMsg.getOperateCmd();
		switch (operateCmd) {
			// Theme changes hand the whole message to each callback instead of a decoded event.
			case "window:theme:change" :
				for (int i = 0; i < this.optCallbacks.size(); i++) {
					this.optCallbacks.get(i).onReceiveZallezoMessage(revMsg);
				}
				break;
			case "window:register:auth" :
				for (int i = 0; i < this.optCallbacks.size(); i++) {
					this.optCallbacks.get(i).onRegister(revMsg.getDataExt());
				}
				break;
			// The auth and opt variants are handled alike: every callback's onShow runs first,
			// then window:show:report is sent back.
			case "window:show:auth" :
				for (int i = 0; i < this.optCallbacks.size(); i++) {
					this.optCallbacks.get(i).onShow();
				}
				this.model.sendCommand("window:show:report");
				break;
			case "window:show:opt" :
				for (int i = 0; i < this.optCallbacks.size(); i++) {
					this.optCallbacks.get(i).onShow();
				}
				this.model.sendCommand("window:show:report");
				break;
			// Same pattern as show: onHide on every callback, then window:hide:report.
			case "window:hide:auth" :
				for (int i = 0; i < this.optCallbacks.size(); i++) {
					this.optCallbacks.get(i).onHide();
				}
				this.model.sendCommand("window:hide:report");
				break;
			case "window:hide:opt" :
				for (int i = 0; i < this.optCallbacks.size(); i++) {
					this.optCallbacks.get(i).onHide();
				}
				this.model.sendCommand("window:hide:report");
				break;
			// Destroy only notifies the callbacks. No report is sent, and the WindowImpl
			// registration stays until removePresentation.
			case "window:destroy:auth" :
				for (int i = 0; i < this.optCallbacks.size(); i++) {
					this.optCallbacks.get(i).onDestroy();
				}
				break;
			// Any other command, including unknown ones, reaches no callback.
			default:
				//window:register:reject
				//window:show:reject
				//window:hide:reject
				//window:destroy:reject
				break;
		}
	}

	public final void sendOpt(WindowOptBean message) {
		WindowImpl.getInstance().sendOpt(message);
	}

	private void onMessageReply(WindowOptBean message) {
		MDLogUtil.logDebug("ZallezoPresenter","onMessageReply->message=" + message);
		this.mainHandler.post(new PresenterActionRunnable(this, message, 0));
	}

	public final Display getDisplay(int devicePort) {
		boolean isEmulator = false;

		// Any exception while reading the properties leaves isEmulator false, so the normal port
		// mapping is used.
		try {
			boolean isHardwareMatched = CommonUtils.getSystemProperty("ro.hardware").contains("goldfish");
			boolean isQemuMatched = CommonUtils.getSystemProperty("ro.kernel.qemu").length() > 0;
			boolean isModelMatched = CommonUtils.getSystemProperty("ro.product.model").equals("sdk")
					|| CommonUtils.getSystemProperty("ro.product.model").equals("chestnut");

			// One matching property is enough; for example, a model of "sdk" alone marks an
			// emulator.
			isEmulator = isQemuMatched || isHardwareMatched || isModelMatched;
		} catch (Exception e) {
			e.printStackTrace();
		}

		MDLogUtil.logDebug("ZallezoPresenter","getDisplay->deviceId="+devicePort);
		// Looked up even on an emulator, where the result is only logged.
		int displayId = MultidisplayAPI.get().getSettingAPI().getLogicalDisplayId(devicePort);
		MDLogUtil.logDebug("ZallezoPresenter","getDisplay->displayId="+displayId +", isEmulator="+isEmulator);

		//如果是模拟器，则改用设备2048对应的屏幕。
		if(isEmulator) {
			// The emulator path ignores devicePort and always maps port 2048.
			return this.displayManager.getDisplay(MultidisplayAPI.get().getSettingAPI().getLogicalDisplayId(2048));
		}

		// DisplayManager.getDisplay returns null for an unknown id, so callers must handle null.
		return displayManager.getDisplay(displayId);
	}

	public interface ZallezoPreOptCallback extends IZallezoPreCallback {
		void onRegister(Bundle dataExt);

		void onShow();

		void onHide();

		void onDestroy();
	}
}
