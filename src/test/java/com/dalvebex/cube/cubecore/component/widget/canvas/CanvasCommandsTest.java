package com.dalvebex.cube.cubecore.component.widget.canvas;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.dalvebex.cube.cubecore.component.widget.canvas.capnp.CanvasCapnp;
import com.dalvebex.cube.platform.context.ContextHolder;

import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;

import org.capnproto.MessageBuilder;
import org.capnproto.Serialize;
import org.capnproto.StructList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A canvas's binary draw commands (as the engine sends them) are parsed and played back into the
 * canvas's picture. The engine's native canvas calls do nothing here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CanvasCommandsTest {

    @Before
    public void setUp() {
        ContextHolder.initApplicationContext(RuntimeEnvironment.getApplication());
    }

    private static byte[] commands(int color) throws Exception {
        MessageBuilder message = new MessageBuilder();
        CanvasCapnp.CommandBuffer.Builder buffer = message.initRoot(CanvasCapnp.CommandBuffer.factory);
        buffer.setVersion(0);
        StructList.Builder<CanvasCapnp.BaseCmd.Builder> list = buffer.initCommands(2);
        list.get(0).initCmdSetPaintStyleColor().setColor(color);
        CanvasCapnp.FillRectCmd.Builder rect = list.get(1).initCmdFillRect();
        rect.setX(0);
        rect.setY(0);
        rect.setWidth(10);
        rect.setHeight(10);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Serialize.write(Channels.newChannel(out), message);
        return out.toByteArray();
    }

    /** A fill colour then a filled rect: the rect's pixels take the colour, the rest stays clear. */
    @Test
    public void aFilledRectIsDrawnIntoTheCanvas() throws Exception {
        CKOffscreenCanvas canvas = new CKOffscreenCanvas("app", "page", 7L, 20, 20);
        canvas.getCapnpCommandParser().parseCapnpCommands(commands(0xFF00FF00));
        Bitmap picture = canvas.getBackstoreBitmap();
        assertEquals(0xFF00FF00, picture.getPixel(5, 5));
        assertEquals(0, picture.getPixel(15, 15));
    }
}
