/*
 * Builds one window-operation message template per presentation and sends commands based on it.
 * present fills the template with device, app, target service, priority and geometry, then
 * registers this object with WindowImpl as the reply receiver. sendCommand stamps a command onto a
 * copy of the template and sends it. onMessageReply passes replies on to the callback stored by
 * present.
 */
package com.zallezo.sdk.multidisplay.window.component.model;

import com.zallezo.sdk.multidisplay.bean.WindowOptBean;
import com.zallezo.sdk.multidisplay.impl.MultidisplayImpl;
import com.zallezo.sdk.multidisplay.window.WindowImpl;
import com.zallezo.sdk.multidisplay.window.component.base.ZallezoPreParams;

import java.util.ArrayList;

public class ZallezoPreModel implements OnMessageReplyCallback {
	private final ArrayList<String> applyCommands = new ApplyCommandList();
	private final ArrayList<String> replyCommands = new ReplyCommandList();
	/**
	 * Set by present and null until then, in which case replies are not forwarded.
	 */
	private OnMessageReplyCallback replyCallback;
	/**
	 * Template for every sendCommand. present overwrites its fields, and Bundle puts replace
	 * earlier values under the same keys, so calling present again updates the template rather
	 * than adding to it.
	 */
	private WindowOptBean optBean = new WindowOptBean();


	public ZallezoPreModel() {
		// do nothing
	}

	/**
	 * Must run before sendCommand, because until then the template has no ids and commands sent
	 * earlier carry none.
	 */
	public final void present(String presentationId, OnMessageReplyCallback replyCallback, OnKeyEventCallback keyEventCallback, OnDeviceChangeCallback deviceChangeCallback, ZallezoPreParams params) {
		this.replyCallback = replyCallback;
		this.optBean.setDeviceId(params.deviceId);
		this.optBean.setAppId(MultidisplayImpl.getInstance().getAppId());
		this.optBean.setPresentationId(presentationId);
		this.optBean.setToAppId("zallezo.app.service.multi_display");
		this.optBean.setPriority(params.priority);
		this.optBean.getDataExt().putInt("key.presentation.width", params.width);
		this.optBean.getDataExt().putInt("key.presentation.height", params.height);
		this.optBean.getDataExt().putInt("key.presentation.origin_x", params.x);
		this.optBean.getDataExt().putInt("key.presentation.origin_y", params.y);
		this.optBean.getDataExt().putInt("key.presentation.window_layer", params.windowLayer);
		this.optBean.getDataExt().putString("key.presentation.name", params.className);
		this.optBean.getDataExt().putInt("key.presentation.type", params.projectionType);
		// Registers this model rather than replyCallback, so replies arrive at onMessageReply
		// below, which then forwards them.
		WindowImpl.getInstance().registerComponent(presentationId,this,keyEventCallback,deviceChangeCallback,params);
	}

	public final void sendCommand(String command) {
		// Each command is stamped on the result of WindowOptBean.copy rather than on the template
		// itself.
		WindowOptBean temp = WindowOptBean.copy(this.optBean);
		temp.setOperateCmd(command);
		WindowImpl.getInstance().sendOpt(temp);
		this.applyCommands.contains(command);

	}

	@Override
	public final void onMessageReply(WindowOptBean revMsg) {
		// Covers replies that arrive before present has stored a callback.
		if (this.replyCallback != null) {
			this.replyCallback.onMessageReply(revMsg);
		}

		if (this.replyCommands.contains(revMsg.getOperateCmd())) {
			revMsg.getOperateCmd();
		}

	}
}
