/*
 * onCreate first makes sure the switches are loaded. It then fills a vertical RecyclerView with a
 * SettingsAdapter built from this activity. The activity keeps no fields of its own.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.utils.ACKDMonitorUtils;

/**
 * The debugger's settings: one toggle row per setting (SettingsAdapter), each tap flips it.
 */
public class SettingsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the switches are loaded once per process; the float ball opens this screen before the
        // debugger's full init may have loaded them
        ACKDMonitorUtils.init(getApplicationContext());
        setContentView(R.layout.cb_activity_settings);
        RecyclerView recyclerView = findViewById(R.id.cb_recyclerView);
        // The linear manager stacks the rows top to bottom, one per setting.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SettingsAdapter(this));
    }
}
