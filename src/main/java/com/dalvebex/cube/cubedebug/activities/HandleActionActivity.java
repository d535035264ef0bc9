/*
 * Shows an empty FrameLayout and exits at once, acting only as a trampoline. When launched with
 * the intent action "floatball", it initializes the CKFloatBall singleton with the application
 * context. Every other action is ignored.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.dalvebex.floatball.libs.CKFloatBall;

public class HandleActionActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));

        Intent intent = getIntent();
        String action = intent.getAction();
        if (TextUtils.equals(action, "floatball")) {
            CKFloatBall.getInstance().init(getApplication());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each launch ends here, whatever the action, after onCreate has already done its work.
        finish();
    }
}
