/*
 * Builds a DragShadow inside a plain FrameLayout, the way shadowIn attaches it, and checks its
 * size, tint and removal. The night test runs under the night resource qualifier and expects
 * updateTint to set a tint colour with SRC_ATOP mode. It then runs DragShadowDismissRunnable,
 * which must take the view out of its parent and clear the attached flag. The day test switches
 * qualifiers to notnight and expects no tint list.
 */
package com.zallezo.apps.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.PorterDuff;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app center's drag shadow: its icon-sized frame, its night tint and its dismissal. */
@RunWith(RobolectricTestRunner.class)
public class DragShadowTest {

    private DragShadow shadowIn(FrameLayout root) {
        DragShadow shadow = new DragShadow(root);
        root.addView(shadow);
        // The flag is set here so that the final assertFalse shows the dismiss runnable cleared
        // it, not that it was never set.
        shadow.setAttached(true);
        return shadow;
    }

    @Test
    @Config(qualifiers = "night")
    public void nightTintsTheIconAndDismissDetachesIt() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout root = new FrameLayout(context);
        DragShadow shadow = shadowIn(root);
        // getIconSize is a float, so it is truncated to int before being compared with the pixel
        // width of the layout.
        assertEquals((int) shadow.getIconSize(), shadow.getLayoutParams().width);

        shadow.updateTint();
        assertEquals(0x4D000000, shadow.getImageTintList().getDefaultColor());
        assertSame(PorterDuff.Mode.SRC_ATOP, shadow.getImageTintMode());

        new DragShadowDismissRunnable(shadow).run();
        assertEquals(0, root.getChildCount());
        assertFalse(shadow.getAttached());
    }

    @Test
    public void dayLeavesTheIconUntinted() {
        // Here the qualifier is switched at run time rather than with @Config, before the view is
        // created and before updateTint reads the mode.
        RuntimeEnvironment.setQualifiers("notnight");
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        DragShadow shadow = shadowIn(root);
        shadow.updateTint();
        assertNull(shadow.getImageTintList());
    }
}
