package com.zallezo.sdk.multidisplay.window.component.model;

import com.zallezo.sdk.multidisplay.bean.WindowOptBean;

/**
 * Receives window operation replies; ZallezoPreModel both implements this and forwards to another
 * one.
 */
public interface OnMessageReplyCallback {
  void onMessageReply(WindowOptBean revMsg);
}
