/*
 * Runs the kit's demo activity through its lifecycle, clicks the toggle button in its layout, and
 * checks the colours a checked, enabled toggle takes from the theme: its background tint and its
 * text colour.
 */
package com.zallezo.component.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitTestActivityTest {

    /** The kit's demo screen shows its toggle button; checking it recolours it as a checked kit toggle. */
    @Test
    public void checkingTheDemoToggleRecoloursIt() {
        // setup() runs create, start and resume, so the layout is inflated and findViewById finds
        // the toggle.
        UnitTestActivity activity = Robolectric.buildActivity(UnitTestActivity.class).setup().get();
        ZallezoToggleButton toggle = activity.findViewById(R.id.unit_test_toggle_button);
        toggle.performClick();
        assertTrue(toggle.isChecked());
        // The tint list is asked for the checked-and-enabled colour with 0 as the fallback, so a
        // list with no entry for that state fails the comparison.
        int[] checkedEnabled = {android.R.attr.state_checked, android.R.attr.state_enabled};
        assertEquals(Color.parseColor("#FFFFFF"),
                toggle.getBackgroundTintList().getColorForState(checkedEnabled, 0));
        // text in the day theme's secondary text colour
        assertEquals(Color.parseColor("#383A3D"), toggle.getCurrentTextColor());
    }
}
