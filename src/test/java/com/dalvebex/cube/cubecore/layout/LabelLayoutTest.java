package com.dalvebex.cube.cubecore.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Paint;

import com.dalvebex.cube.cubecore.common.emoji.CKEmojiSpan;
import com.dalvebex.cube.platform.context.ContextHolder;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A card's label is laid out by the engine's text layout into the size the renderer draws it at. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelLayoutTest {

    @Before
    public void setUp() {
        ContextHolder.initApplicationContext(RuntimeEnvironment.getApplication());
    }

    /** Word wrap, wrapping at the width (line break strategy 1), no line limit. */
    private static CKTextLayout layout(int width, String text) {
        return CKLayoutUtil.getLabelLayout(width, 0, false, false, text, 0xFF000000, 24f, 0, 0, 0, 0, 0, 1, 0, 0f, 0, 0,
                0, 4, 0, 0f, 0f, 0f, 0f, false, false, null, null, "scene", false);
    }

    /** The same label with its text parsed from markup into the given tagged parts. */
    private static CKTextLayout layout(int width, String text, CKLabelComponent part) {
        return CKLayoutUtil.getLabelLayout(width, 0, false, false, text, 0xFF000000, 24f, 0, 0, 0, 0, 0, 1, 0, 0f, 0, 0,
                0, 4, 0, 0f, 0f, 0f, 0f, false, false, null, new CKTextParseResult(text, new CKLabelComponent[] {part}, null),
                "scene", false);
    }

    /** Unbounded, the label takes one line; held to a narrow width it wraps onto more lines. */
    @Test
    public void aLabelIsMeasuredAndWrapsToItsWidth() {
        CKTextLayout wide = layout(0, "Charging finished at the station");
        assertNotNull(wide.layout);
        assertTrue(wide.size[0] > 0);
        assertTrue(wide.size[1] > 0);

        CKTextLayout narrow = layout((int) (wide.size[0] / 3), "Charging finished at the station");
        assertTrue(narrow.size[0] <= wide.size[0] / 3 + 1);
        assertTrue(narrow.size[1] >= 2 * wide.size[1]);
    }

    /** Empty text gives no layout and a 0 by 0 panel. */
    @Test
    public void emptyTextHasNoLayout() {
        CKTextLayout empty = layout(200, "");
        assertNull(empty.layout);
        assertEquals(0f, empty.size[0], 0f);
        assertEquals(0f, empty.size[1], 0f);
    }

    /** Markup with an img tag that has no src keeps the label's text. */
    @Test
    public void anImgWithoutSrcKeepsTheText() {
        CKTextLayout label = layout(400, "Charging done ", new CKLabelComponent(" ", "img", "html", Collections.emptyMap(), 13, 13));
        assertNotNull(label.layout);
        assertTrue(label.size[0] > 0);
    }

    /** Markup with a border tag around part of the text keeps the label's text. */
    @Test
    public void aBorderedPartKeepsTheText() {
        CKTextLayout label = layout(400, "Charging done",
                new CKLabelComponent("done", "border", "html", Collections.singletonMap("style", "border-width:1px"), 9, 9));
        assertNotNull(label.layout);
        assertTrue(label.size[0] > 0);
    }

    /** An emoji span made without a size takes its image's width in the line. */
    @Test
    public void anEmojiSpanWithoutASizeTakesItsImagesWidth() {
        Bitmap image = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        CKEmojiSpan span = new CKEmojiSpan(RuntimeEnvironment.getApplication(), image);
        assertEquals(30, span.getSize(new Paint(), "x", 0, 1, null));
    }
}
