/*
 * Shows native alerts, confirmations, text prompts and toasts for JavaScript, building each one on
 * the page instance's context. The three dialog methods share one pattern. They reject null params
 * by sending an error string through the result callback, and do nothing at all for an empty
 * message. They fill in default button titles and report the pressed button back through that same
 * callback. Each dialog is shown at once and ignores outside touches; toast takes no callback.
 */
package com.dalvebex.cube.cubebridge.JSRuntime.module;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubebridge.JSRuntime.common.CKModule;
import com.dalvebex.cube.cubecore.api.JSCallback;
import com.dalvebex.cube.platform.api.JsMethod;

import java.util.HashMap;

public class CKModalUIModule extends CKModule {
  @JsMethod(uiThread = true)
  public void alert(JSONObject params, final JSCallback callback) {
    // The error string and the button titles arrive through the same callback, so JavaScript must
    // tell them apart by value.
    if (params == null) {
      if (callback != null) {
        callback.invoke("no json params");
      }
      return;
    }

    String msg = params.getString("message");
    String okTitle = params.getString("okTitle");

    // An empty or missing message returns without invoking the callback, so the caller never hears
    // back.
    if (TextUtils.isEmpty(msg)) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(pageInstance.getContext());
    builder.setMessage(msg);
    if (TextUtils.isEmpty(okTitle)) {
      okTitle = "ok";
    }
    // The callback receives the button's label, e.g. "ok" when okTitle is absent, which is how
    // JavaScript learns which button was pressed.
    final String finalOkTitle = okTitle;
    builder.setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
          callback.invoke(finalOkTitle);
        }
      }
    });

    final AlertDialog dialog = builder.create();
    // Outside touches cannot dismiss the dialog; such a dismissal would close it without firing
    // any button listener.
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @JsMethod(uiThread = true)
  public void confirm(JSONObject params, final JSCallback callback) {
    if (params == null) {
      if (callback != null) {
        callback.invoke("no json params");
      }
      return;
    }

    String msg = params.getString("message");
    String okTitle = params.getString("okTitle");
    String cancelTitle = params.getString("cancelTitle");

    if (TextUtils.isEmpty(msg)) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(pageInstance.getContext());
    builder.setMessage(msg);
    if (TextUtils.isEmpty(okTitle)) {
      okTitle = "ok";
    }
    if (TextUtils.isEmpty(cancelTitle)) {
      cancelTitle = "cancel";
    }
    final String finalOkTitle = okTitle;
    builder.setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
          callback.invoke(finalOkTitle);
        }
      }
    });

    final String finalCancelTitle = cancelTitle;
    // Cancel reports its own label, so with the defaults JavaScript sees either "ok" or "cancel".
    builder.setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
          callback.invoke(finalCancelTitle);
        }
      }
    });

    final AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @JsMethod(uiThread = true)
  public void prompt(JSONObject params, final JSCallback callback) {
    if (params == null) {
      if (callback != null) {
        callback.invoke("no json params");
      }
      return;
    }

    String msg = params.getString("message");
    String okTitle = params.getString("okTitle");
    String cancelTitle = params.getString("cancelTitle");

    if (TextUtils.isEmpty(msg)) {
      return;
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(pageInstance.getContext());
    builder.setMessage(msg);
    // The EditText is captured by the positive listener, which reads its text only at click time.
    final EditText editText = new EditText(pageInstance.getContext());
    builder.setView(editText);
    if (TextUtils.isEmpty(okTitle)) {
      okTitle = "ok";
    }
    if (TextUtils.isEmpty(cancelTitle)) {
      cancelTitle = "cancel";
    }
    final String finalOkTitle = okTitle;
    builder.setPositiveButton(okTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // A positive press yields {result: okTitle, data: typed text}; an empty field gives data
        // "" rather than null.
        HashMap<String, Object> jsResult = new HashMap();
        jsResult.put("result", finalOkTitle);
        jsResult.put("data", editText.getText().toString());
        if (callback != null) {
          callback.invoke(jsResult);
        }
      }
    });

    final String finalCancelTitle = cancelTitle;
    builder.setNegativeButton(cancelTitle, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // The cancel result carries no data key, so JavaScript gets no typed text when the prompt
        // is cancelled.
        HashMap<String, Object> jsResult = new HashMap();
        jsResult.put("result", finalCancelTitle);
        if (callback != null) {
          callback.invoke(jsResult);
        }
      }
    });

    final AlertDialog dialog = builder.create();
    dialog.setCanceledOnTouchOutside(false);
    dialog.show();
  }

  @JsMethod(uiThread = true)
  public void toast(JSONObject params) {
    if (params == null) {
      return;
    }

    String msg = params.getString("message");
    if (TextUtils.isEmpty(msg)) {
      return;
    }

    // 设置显示时长
    int duration = params.getIntValue("duration");
    // A missing duration reads as 0. Values up to 3 give LENGTH_SHORT, and anything above, e.g. 4,
    // gives LENGTH_LONG.
    int durationlen = Toast.LENGTH_SHORT;
    if (duration > 3) {
      durationlen = Toast.LENGTH_LONG;
    }
    Toast.makeText(pageInstance.getContext(), msg, durationlen).show();
  }
}
