/*
 * Screen for entering an IPv4 address split over four boxes, plus a port, to start the global
 * RKSocket connection. onCreate pre-fills the boxes from RKSocket's last IP and port. It then
 * wires focus movement: typing three characters jumps to the next box, and deleting in an empty
 * box jumps back. connect runs from the Connect button or the keyboard's Done action on the port
 * box. If every field is non-empty, it joins them into "a.b.c.d" and finishes; otherwise it only
 * shows an error toast.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.rubik.RKSocket;

public class InputAccoreServerActivity extends Activity {

	private EditText mEdIp1;
	private EditText mEdIp2;
	private EditText mEdIp3;
	private EditText mEdIp4;
	private EditText mEdPort;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cb_activity_input_accore_server);

		mEdIp1 = findViewById(R.id.cb_editTextIp1);
		mEdIp2 = findViewById(R.id.cb_editTextIp2);
		mEdIp3 = findViewById(R.id.cb_editTextIp3);
		mEdIp4 = findViewById(R.id.cb_editTextIp4);
		mEdPort = findViewById(R.id.cb_editTextPort);

		String lastIp = RKSocket.getLastIp(this);
		if (!TextUtils.isEmpty(lastIp)) {
			// The dot is escaped because split takes a regex, where a bare "." would match every
			// character.
			String[] ipArray = lastIp.split("\\.");
			EditText[] edtTextArray = new EditText[]{mEdIp1, mEdIp2, mEdIp3, mEdIp4};
			// Bounded by both arrays, so a short value such as "10.0.1" fills only the first three
			// boxes, and extra parts beyond four are dropped.
			for (int i = 0; i < ipArray.length && i < edtTextArray.length; i++) {
				edtTextArray[i].setText(ipArray[i]);
			}

			if (mEdIp4.getEditableText().length() > 0) {
				mEdIp4.requestFocus();
				mEdIp4.setSelection(mEdIp4.getEditableText().length());
			}
		}

		String lastPort = RKSocket.getLastPort(this);
		mEdPort.setText(lastPort);

		// Listeners are attached only after pre-filling, so the setText calls above do not trigger
		// the three-character focus jumps.
		mEdIp1.addTextChangedListener(new IpTextWatcher(mEdIp2));
		mEdIp2.addTextChangedListener(new IpTextWatcher(mEdIp3));
		mEdIp3.addTextChangedListener(new IpTextWatcher(mEdIp4));
		mEdIp4.addTextChangedListener(new IpTextWatcher(mEdPort));

		mEdIp2.setOnKeyListener(new OnKeyListener(mEdIp1));
		mEdIp3.setOnKeyListener(new OnKeyListener(mEdIp2));
		mEdIp4.setOnKeyListener(new OnKeyListener(mEdIp3));
		mEdPort.setOnKeyListener(new OnKeyListener(mEdIp4));
		mEdPort.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Returning false for Done leaves the default Done handling in place after
				// connecting. Every other action id is reported as consumed.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					connect(v.getContext());
					return false;
				}
				return true;
			}
		});

		findViewById(R.id.cb_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputAccoreServerActivity.this.onBackPressed();
			}
		});

		findViewById(R.id.cb_cancel_input).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears every field and returns focus to the first box so input can restart from
				// the beginning.
				mEdIp1.setText(null);
				mEdIp2.setText(null);
				mEdIp3.setText(null);
				mEdIp4.setText(null);
				mEdPort.setText(null);
				mEdIp1.requestFocus();
			}
		});

		findViewById(R.id.cb_btn_connect).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				connect(v.getContext());
			}
		});

		((TextView) findViewById(R.id.cb_state)).setText(
			"连接状态：已" + (RKSocket.isGlobalConnect() ? "连接" : "断开")
		);
	}

	private void connect(Context context) {
		String ip1 = mEdIp1.getEditableText().toString();
		String ip2 = mEdIp2.getEditableText().toString();
		String ip3 = mEdIp3.getEditableText().toString();
		String ip4 = mEdIp4.getEditableText().toString();
		String ip = ip1 + "." + ip2 + "." + ip3 + "." + ip4;
		String port = mEdPort.getEditableText().toString();
		// Any empty part blocks the connection. For example, "192", "168", "1", "" with port
		// "8080" only shows the toast and keeps the screen open.
		if (TextUtils.isEmpty(ip1) || TextUtils.isEmpty(ip2) || TextUtils.isEmpty(ip3)
				|| TextUtils.isEmpty(ip4) || TextUtils.isEmpty(port)) {
			Toast.makeText(context, "输入错误", Toast.LENGTH_SHORT).show();
		} else {
			RKSocket.globalConnect(ip, port);
			finish();
		}
	}

	public static void launch(Context context) {
		Intent intent = new Intent(context, InputAccoreServerActivity.class);
		context.startActivity(intent);
	}

	/**
	 * Moves focus forward once a box holds exactly three characters. For example, typing "192"
	 * jumps to the next box, while "10" stays.
	 */
	public static class IpTextWatcher implements TextWatcher {
		private EditText mNext;

		public IpTextWatcher(EditText next) {
			mNext = next;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (mNext != null && s.length() == 3) {
				mNext.requestFocus();
				// Places the cursor after existing text in the next box instead of at its start.
				if (mNext.getEditableText().length() > 0) {
					mNext.setSelection(mNext.getEditableText().length());
				}
			}
		}
	}

	/**
	 * Moves focus back to the previous box on DEL. The listener never consumes the key, so the
	 * EditText still performs the deletion.
	 */
	public static class OnKeyListener implements View.OnKeyListener {
		/**
		 * Records whether the box had text at the previous DEL event. Key-down and key-up are not
		 * told apart, so both count.
		 */
		private boolean hasText = false;
		private EditText mLast;

		public OnKeyListener(EditText last) {
			mLast = last;
		}

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			EditText editText = (EditText) v;
			boolean thisHasText = editText.getEditableText().length() > 0;

			if (keyCode == KeyEvent.KEYCODE_DEL) {
				// When the previous DEL saw text, this DEL is the one that emptied the box, so it
				// must not also jump back. Only a DEL that finds the box empty after an empty (or
				// first) DEL moves focus.
				if (hasText) {
					hasText = thisHasText;
					return false;
				} else {
					hasText = thisHasText;
				}

				if (!thisHasText) {
					mLast.requestFocus();
					if (mLast.getEditableText().length() > 0) {
						mLast.setSelection(mLast.getEditableText().length());
					}
				}
			}

			return false;
		}
	}
}
