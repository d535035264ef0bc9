/*
 * Builds tab color state lists from a source list, doubling each looked-up alpha.
 * createColorStateList asks getAlphaColorForState for three colors and pairs them with the
 * selected, focused and catch-all states.
 */
package com.zallezo.component.tv.tab;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.core.graphics.ColorUtils;

/**
 * Utility class for common ripple functionality.
 */
public class ZallezoTVRippleUtils {
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_focused};
    public static final int[] SELECTED_PRESSED_STATE_SET =
            new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public static final int[] SELECTED_STATE_SET = new int[]{android.R.attr.state_selected};

    /**
     * Builds a stateful color for the selected, focused and default states from the given
     * {@code color}, each with its alpha doubled.
     **/
    public static ColorStateList createColorStateList(@Nullable ColorStateList color) {
        // Order matters: ColorStateList returns the first matching spec. Selected therefore wins
        // over focused, and the empty StateSet.NOTHING placed last matches any state.
        final int[][] states = new int[3][];
        final int[] colors = new int[3];
        states[0] = SELECTED_STATE_SET;
        // The lookup state differs from the assigned state: the selected entry takes the
        // selected-pressed color, and the fallback takes the pressed color.
        colors[0] = getAlphaColorForState(color, SELECTED_PRESSED_STATE_SET);

        states[1] = FOCUSED_STATE_SET;
        colors[1] = getAlphaColorForState(color, FOCUSED_STATE_SET);

        states[2] = StateSet.NOTHING;
        colors[2] = getAlphaColorForState(color, PRESSED_STATE_SET);

        return new ColorStateList(states, colors);
    }

    @ColorInt
    public static int getAlphaColorForState(@Nullable ColorStateList color,
                                            int[] state) {
        // A null list leaves 0, which is fully transparent, and doubling keeps its alpha at 0.
        int colorForState = 0;
        if (color != null) {
            colorForState = color.getColorForState(state, color.getDefaultColor());
        }
        // Alpha doubles and is capped at 255, so 64 becomes 128 and 200 becomes 255.
        return ColorUtils.setAlphaComponent(colorForState, Math.min(Color.alpha(colorForState) * 2, 255));
    }
}
