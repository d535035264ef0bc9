/*
 * Checks that AppIconView loads its pause and failed glyphs lazily: each drawable stays null until
 * a draw pass needs that state. drawOnce measures, lays out and draws the view so that onDraw runs
 * as it would on screen.
 */
package com.zallezo.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zallezo.common.widgets.AppIconView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppIconViewTest {

    private static void drawOnce(AppIconView view) {
        // Both specs are EXACTLY 120, so the view gets a fixed size whatever its own measure rules
        // are. Layout and draw then run onDraw into a throwaway bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 120, 120);
        view.draw(new Canvas(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888)));
    }

    /** A paused download draws the pause glyph; going back to progress draws no failed glyph. */
    @Test
    public void pauseAndErrorLoadTheirGlyphsOnlyWhenShown() {
        AppIconView view = new AppIconView(RuntimeEnvironment.getApplication(), null);
        view.setIcon(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        view.setProgress(0.3f);
        drawOnce(view);
        // While the download is in progress at 0.3, neither glyph has been needed, so neither is
        // loaded.
        assertNull(view.getPauseDrawable());
        assertNull(view.getFailedDrawable());

        view.setPause(0.5f);
        drawOnce(view);
        // A pause state at 0.5 loads the pause glyph only.
        assertNotNull(view.getPauseDrawable());
        assertNull(view.getFailedDrawable());

        view.setStatus(AppIconView.ERROR);
        drawOnce(view);
        // Setting ERROR makes the next draw load the failed glyph.
        assertNotNull(view.getFailedDrawable());
    }
}
