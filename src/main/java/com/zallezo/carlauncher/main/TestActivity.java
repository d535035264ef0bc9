/*
 * Shows the activity_test layout and starts MainActivity from onStartBtnClicked.
 */
package com.zallezo.carlauncher.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import jallatec.launcher3.R;

public class TestActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

    }

    /**
     * The view argument is not read; each call starts MainActivity with a new intent.
     */
    public void onStartBtnClicked(View view) {
        startActivity(new Intent(this, MainActivity.class));
    }
}
