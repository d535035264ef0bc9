/*
 * The test takes the scan activity through setup, fires surfaceCreated by hand, then feeds two
 * preview frames through Robolectric's shadow camera. A blank frame must leave the activity
 * running. A frame with a QR code inside the crop window must make it finish and show a toast.
 * idleUntil lets work posted to the main looper run between the frames.
 */
package com.dalvebex.cube.cubedebug.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.dalvebex.cube.cubedebug.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/**
 * The debug QR scanner: camera frames are decoded within the crop window until one holds a code, whose
 * address the debug socket then connects to. The camera is Robolectric's; the engine's native debug
 * socket does nothing here (instrumented packages).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"com.dalvebex.cube"})
public class CaptureActivityTest {

    @Test
    public void aFrameWithoutACodeAsksForTheNextAndACodeConnectsAndCloses() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        SurfaceView preview = activity.findViewById(R.id.cb_capture_preview);
        SurfaceHolder holder = preview.getHolder();
        // The test calls surfaceCreated itself on every callback the fake surface holder has
        // recorded.
        for (SurfaceHolder.Callback callback : Shadows.shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera.Size size = activity.getCameraManager().getPreviewSize();
        // The camera sits in a private field named "camera" of the camera manager, which cameraOf
        // reads by reflection.
        ShadowCamera camera = Shadows.shadowOf(cameraOf(activity));

        // A frame is width × height luminance bytes plus half as many chroma bytes, here all zero
        // and so holding no code; a 640 by 480 preview gives 307200 + 153600 = 460800 bytes.
        camera.invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idleUntil(activity, 500);
        // A frame with no code leaves the activity running to take the next frame.
        assertFalse(activity.isFinishing());

        camera.invokePreviewCallback(frameWithCode("127.0.0.1:9002", size.width, size.height, activity.getCropRect()));
        // Allows up to 5 seconds for decoding; the loop stops as soon as the activity is
        // finishing.
        idleUntil(activity, 5000);

        assertTrue(activity.isFinishing());
        // The toast text is a fixed prefix followed by the scanned host and port, unchanged.
        assertEquals("连接127.0.0.1:9002", ShadowToast.getTextOfLatestToast());
    }

    private static Camera cameraOf(CaptureActivity activity) throws Exception {
        java.lang.reflect.Field field = activity.getCameraManager().getClass().getDeclaredField("camera");
        field.setAccessible(true);
        return (Camera) field.get(activity.getCameraManager());
    }

    /**
     * A landscape camera frame (luminance plane) that, turned upright as the scanner turns it, shows
     * the QR code in the middle of the crop window.
     */
    private static byte[] frameWithCode(String text, int width, int height, Rect crop) throws Exception {
        // The smaller side of the crop is used so that the square code fits inside the crop
        // window.
        int side = Math.min(crop.width(), crop.height());
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // left and top put the code's centre on the crop's centre, in upright coordinates.
        int left = crop.centerX() - code.getWidth() / 2;
        int top = crop.centerY() - code.getHeight() / 2;
        byte[] frame = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // the scanner moves frame pixel (x, y) to upright column height - 1 - y, row x
                int ux = height - 1 - y - left;
                // For example, in a 640 by 480 frame, pixel (0, 479) maps to upright column 0, row
                // 0, the top-left corner.
                int uy = x - top;
                boolean dark = ux >= 0 && ux < code.getWidth() && uy >= 0 && uy < code.getHeight() && code.get(ux, uy);
                // Only the luminance plane is written: 0 for dark modules and 255 (stored as byte
                // −1) for light ones. The chroma bytes after width × height stay 0.
                frame[x + y * width] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }

    private static void idleUntil(CaptureActivity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // Returns early once the activity is finishing; callers make their own assertions, so a
        // timeout alone never fails the test.
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
