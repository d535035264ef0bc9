/*
 * Builds the settings screen and taps its first list row, then checks both the setting held by
 * ACKDMonitorUtils and the row's label.
 */
package com.dalvebex.cube.cubedebug.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.utils.ACKDMonitorUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The debugger's settings: a tap on a row flips its setting and the row shows the new state.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void tappingTheJsLogRowFlipsItAndShowsTheNewState() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.cb_recyclerView);
        // The value is read before the tap, so the test works from whichever starting value the
        // singleton holds.
        boolean before = ACKDMonitorUtils.getInstance().isPrintJSLog();
        // Row 0 is the JS log row, and the cast requires each row to be a TextView.
        TextView row = (TextView) list.getChildAt(0);
        String title = row.getText().toString();

        row.performClick();
        // Runs the work posted to the main thread, so the list rebinds the row before its text is
        // read again.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(!before, ACKDMonitorUtils.getInstance().isPrintJSLog());
        // Only a change of label is checked, not its exact wording.
        assertNotEquals(title, ((TextView) list.getChildAt(0)).getText().toString());
    }
}
