/*
 * Builds Cap'n Proto CommandBuffer messages and serialises them to bytes. The bytes go to the
 * parser of a new 20x20 CKOffscreenCanvas, and the tests read single pixels from its backing
 * bitmap. Native graphics mode makes those pixels real drawing results. Each test places its
 * checked points inside and outside the expected shape, so a wrong mapping shows up as a colour
 * mismatch. The last test instead feeds a down and up MotionEvent pair to CKCanvasWebEventProducer
 * and reads the tap's x from the detail handed to its sender.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.dalvebex.cube.cubecore.component.widget.canvas.capnp.CanvasCapnp;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.DisplayUtil;

import java.io.ByteArrayOutputStream;
import java.nio.channels.Channels;
import java.util.ArrayList;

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

    // Two commands in order, the colour and then a filled rect at 0,0 sized 10x10, so the rect is
    // drawn with that colour.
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
        // Writes the standard unpacked Cap'n Proto stream, segment table included, which is the
        // form the parser receives.
        Serialize.write(Channels.newChannel(out), message);
        return out.toByteArray();
    }

    /** A fill colour then a filled rect: the rect's pixels take the colour, the rest stays clear. */
    @Test
    public void aFilledRectIsDrawnIntoTheCanvas() throws Exception {
        CKOffscreenCanvas canvas = new CKOffscreenCanvas("app", "page", 7L, 20, 20);
        canvas.getCapnpCommandParser().parseCapnpCommands(commands(0xFF00FF00));
        Bitmap picture = canvas.getBackstoreBitmap();
        // (5,5) lies inside the 10x10 rect, while (15,15) lies outside it and reads 0, fully
        // transparent.
        assertEquals(0xFF00FF00, picture.getPixel(5, 5));
        assertEquals(0, picture.getPixel(15, 15));
    }

    // Every message gets a version-0 root whose command list has size slots, and each test fills
    // those slots in order.
    private static StructList.Builder<CanvasCapnp.BaseCmd.Builder> start(MessageBuilder message, int size) {
        CanvasCapnp.CommandBuffer.Builder buffer = message.initRoot(CanvasCapnp.CommandBuffer.factory);
        buffer.setVersion(0);
        return buffer.initCommands(size);
    }

    private static byte[] bytes(MessageBuilder message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Serialize.write(Channels.newChannel(out), message);
        return out.toByteArray();
    }

    /** Plays the message's commands into a new 20x20 canvas and gives back its picture. */
    private static Bitmap draw(MessageBuilder message) throws Exception {
        CKOffscreenCanvas canvas = new CKOffscreenCanvas("app", "page", 7L, 20, 20);
        canvas.getCapnpCommandParser().parseCapnpCommands(bytes(message));
        return canvas.getBackstoreBitmap();
    }

    // x and y keep their default of 0, so the rect covers 0..10 on both axes.
    private static void fillRect(CanvasCapnp.BaseCmd.Builder cmd) {
        CanvasCapnp.FillRectCmd.Builder rect = cmd.initCmdFillRect();
        rect.setWidth(10);
        rect.setHeight(10);
    }

    /** transform(0, 1, -1, 0, 20, 0) is a quarter turn: the rect at the origin lands to its right. */
    @Test
    public void aQuarterTurnTransformTurnsTheRect() throws Exception {
        MessageBuilder message = new MessageBuilder();
        StructList.Builder<CanvasCapnp.BaseCmd.Builder> list = start(message, 3);
        // With x' = a*x + c*y + e and y' = b*x + d*y + f, this maps (x, y) to (20 - y, x). The
        // rect at 0..10 therefore lands at x 10..20, y 0..10.
        CanvasCapnp.TransformCmd.Builder transform = list.get(0).initCmdTransform();
        transform.setA(0);
        transform.setB(1);
        transform.setC(-1);
        transform.setD(0);
        transform.setE(20);
        transform.setF(0);
        list.get(1).initCmdSetPaintStyleColor().setColor(0xFF00FF00);
        fillRect(list.get(2));
        Bitmap picture = draw(message);
        // (15,5) lies inside the moved rect, while (5,5), which the rect covered before the
        // transform, stays clear.
        assertEquals(0xFF00FF00, picture.getPixel(15, 5));
        assertEquals(0, picture.getPixel(5, 5));
    }

    /** arcTo straight after beginPath starts the path at its first point; the path is then filled. */
    @Test
    public void anArcToRightAfterBeginPathStartsThePath() throws Exception {
        MessageBuilder message = new MessageBuilder();
        StructList.Builder<CanvasCapnp.BaseCmd.Builder> list = start(message, 7);
        list.get(0).initCmdBeginPath();
        // x1 and y1 keep their default of 0, so with no current point after beginPath the path
        // starts at (0,0).
        CanvasCapnp.ArcToCmd.Builder arcTo = list.get(1).initCmdArcTo();
        arcTo.setX2(10);
        arcTo.setRadius(5);
        // These three lines run to (10,0), (10,10) and (0,10), and the fill closes back to (0,0)
        // to make a 10x10 square.
        list.get(2).initCmdLineTo().setX(10);
        CanvasCapnp.LineToCmd.Builder corner = list.get(3).initCmdLineTo();
        corner.setX(10);
        corner.setY(10);
        list.get(4).initCmdLineTo().setY(10);
        list.get(5).initCmdSetPaintStyleColor().setColor(0xFF00FF00);
        list.get(6).initCmdFill();
        Bitmap picture = draw(message);
        assertEquals(0xFF00FF00, picture.getPixel(5, 5));
        assertEquals(0, picture.getPixel(15, 15));
    }

    /** An anticlockwise ellipse from 0 to a quarter turn takes the other three quarters; the path is then filled. */
    @Test
    public void anAnticlockwiseEllipseSweepsTheOtherWay() throws Exception {
        MessageBuilder message = new MessageBuilder();
        StructList.Builder<CanvasCapnp.BaseCmd.Builder> list = start(message, 4);
        list.get(0).initCmdBeginPath();
        // Centre (10,10), radius 10, start angle 0 by default. Anticlockwise from 0 to a quarter
        // turn, the arc runs from (20,10) over the top and left to (10,20).
        CanvasCapnp.EllipseCmd.Builder ellipse = list.get(1).initCmdEllipse();
        ellipse.setX(10);
        ellipse.setY(10);
        ellipse.setRadiusX(10);
        ellipse.setRadiusY(10);
        ellipse.setEndAngle((float) (Math.PI / 2));
        ellipse.setAntiClock(true);
        list.get(2).initCmdSetPaintStyleColor().setColor(0xFF00FF00);
        list.get(3).initCmdFill();
        Bitmap picture = draw(message);
        assertEquals(0xFF00FF00, picture.getPixel(5, 5));
        // (16,16) is within radius 10 of the centre but has x + y = 32, beyond the closing chord x
        // + y = 30 from (10,20) to (20,10), so it stays clear.
        assertEquals(0, picture.getPixel(16, 16));
    }

    /** A linear gradient with a single colour stop fills with that colour. */
    @Test
    public void aLinearGradientWithOneStopFillsItsColour() throws Exception {
        MessageBuilder message = new MessageBuilder();
        StructList.Builder<CanvasCapnp.BaseCmd.Builder> list = start(message, 4);
        // Runs from (0,0) to (20,0). Gradient id 1 is how the stop and the paint style below refer
        // to it.
        CanvasCapnp.CreateLinearGradientCmd.Builder gradient = list.get(0).initCmdCreateLinearGradient();
        gradient.setUniqueId(1);
        gradient.setX1(20);
        CanvasCapnp.GradientAddColorStopCmd.Builder stop = list.get(1).initCmdGradientAddColorStop();
        stop.setUniqueId(1);
        stop.setColor(0xFF00FF00);
        list.get(2).initCmdSetPaintStyleGradient().setGradientUniqueId(1);
        fillRect(list.get(3));
        Bitmap picture = draw(message);
        // With one stop, the whole 10x10 rect takes its colour, and (15,15) outside the rect stays
        // clear.
        assertEquals(0xFF00FF00, picture.getPixel(5, 5));
        assertEquals(0, picture.getPixel(15, 15));
    }

    /** A tap on an element at an offset in the canvas gives x/y from the element, as its touches do. */
    @Test
    public void aTapIsMadeRelativeToTheElementLikeATouch() {
        final float[] tapX = new float[1];
        CKCanvasWebEventProducer producer = new CKCanvasWebEventProducer(RuntimeEnvironment.getApplication(), false, 1f,
                (name, ev, data) -> tapX[0] = ((CKCanvasWebEventProducer.TapDetail) data.get("detail")).x);
        ArrayList<String> events = new ArrayList<>();
        events.add("click");
        // Only click is bound, and the down and up pair below should produce one.
        producer.setBindEvents(events);
        // Down at (100,100) and up 50 ms later at the same point, each passed with 40, 40 after
        // the event.
        producer.buildEventAndCallSend(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0), 40, 40, 0, 0, 0, 0);
        producer.buildEventAndCallSend(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 100, 100, 0), 40, 40, 0, 0, 0, 0);
        // 100 - 40 gives 60 px, which reaches the tap detail converted to dp.
        assertEquals(DisplayUtil.px2dp(60), tapX[0], 0.001f);
    }
}
