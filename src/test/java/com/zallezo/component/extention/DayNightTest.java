/*
 * Checks that DayNightExtKt.applyTheme paints a ZallezoSegementVertical's background fill
 * according to the current night mode. backgroundAfterThemePass builds a fresh segment, runs the
 * theme pass and reads the fill's default colour. The day test expects white, and the night test,
 * run with the night resource qualifier, expects dark grey.
 */
package com.zallezo.component.extention;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;

import com.zallezo.component.segement.ZallezoSegementVertical;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DayNightTest {

    /**
     * A new segment on each call keeps the two tests independent, so the colour comes only from
     * the configuration Robolectric starts with.
     */
    private static int backgroundAfterThemePass() {
        Application app = RuntimeEnvironment.getApplication();
        ZallezoSegementVertical segment = new ZallezoSegementVertical(app);
        DayNightExtKt.applyTheme(segment);
        // getDefaultColor() reads the ColorStateList's colour for when no state matches.
        return segment.getBackgroundDrawable().getFillColor().getDefaultColor();
    }

    /** The day/night pass paints the vertical segment white by day. */
    @Test
    public void dayPassPaintsTheVerticalSegmentLight() {
        // Color.parseColor turns the hex into the packed ARGB int that the fill reports, with full
        // alpha.
        assertEquals(Color.parseColor("#FFFFFF"), backgroundAfterThemePass());
    }

    /** ...and dark grey at night, read from the configuration's night bits. */
    @Test
    @Config(qualifiers = "night")
    public void nightPassPaintsTheVerticalSegmentDark() {
        assertEquals(Color.parseColor("#3B3E44"), backgroundAfterThemePass());
    }
}
