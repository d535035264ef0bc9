package com.zallezo.component.unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;

import java.util.List;

import com.zallezo.component.R;
import com.zallezo.component.button.ZallezoToggleButton;
import com.zallezo.component.card.ZallezoFrameCard;
import com.zallezo.component.selection.ZallezoToggleImageView;
import com.zallezo.component.toggle.ToggleButtonExtKtKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UnitTestActivityTest {

    /** The kit's demo screen shows its toggle button; checking it recolours it as a checked kit toggle. */
    @Test
    public void checkingTheDemoToggleRecoloursIt() {
        UnitTestActivity activity = Robolectric.buildActivity(UnitTestActivity.class).setup().get();
        ZallezoToggleButton toggle = activity.findViewById(R.id.unit_test_toggle_button);
        toggle.performClick();
        assertTrue(toggle.isChecked());
        int[] checkedEnabled = {android.R.attr.state_checked, android.R.attr.state_enabled};
        assertEquals(Color.parseColor("#FFFFFF"),
                toggle.getBackgroundTintList().getColorForState(checkedEnabled, 0));
        // text in the day theme's secondary text colour
        assertEquals(Color.parseColor("#383A3D"), toggle.getCurrentTextColor());
    }

    /** A layout inflates the kit's toggle image view, and a click checks it. */
    @Test
    public void toggleImageViewInflatesAndChecksOnAClick() throws Exception {
        UnitTestActivity activity = Robolectric.buildActivity(UnitTestActivity.class).setup().get();
        ZallezoToggleImageView view = (ZallezoToggleImageView) LayoutInflater.from(activity).createView(activity,
                ZallezoToggleImageView.class.getName(), null, Robolectric.buildAttributeSet().build());
        view.performClick();
        assertTrue(view.isChecked());
    }

    /** The demo screen's frame card is filled with its theme's surface colour, white in the day theme. */
    @Test
    public void frameCardTakesItsThemesSurfaceColour() {
        UnitTestActivity activity = Robolectric.buildActivity(UnitTestActivity.class).setup().get();
        ZallezoFrameCard card = activity.findViewById(R.id.unit_test_frame_card);
        assertEquals(Color.WHITE, card.getCardDrawable().getFillColor().getDefaultColor());
    }

    /** The toggle button's right icon is drawn at its right edge, vertically centred. */
    @Test
    public void rightIconSitsAtTheToggleButtonsRightEdge() {
        UnitTestActivity activity = Robolectric.buildActivity(UnitTestActivity.class).setup().get();
        ZallezoToggleButton toggle = activity.findViewById(R.id.unit_test_toggle_button);
        ToggleButtonExtKtKt.addRightIcon(toggle);
        ShadowLooper.idleMainLooper();
        List<Drawable> drawn = ReflectionHelpers.getField(
                ReflectionHelpers.getField(toggle.getOverlay(), "mOverlayViewGroup"), "mDrawables");
        assertEquals(1, drawn.size());
        assertEquals(toggle.getWidth(), drawn.get(0).getBounds().right);
        assertEquals(toggle.getHeight() / 2, drawn.get(0).getBounds().centerY(), 1);
    }
}
