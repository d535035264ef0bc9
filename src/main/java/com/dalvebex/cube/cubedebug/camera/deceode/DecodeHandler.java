package com.dalvebex.cube.cubedebug.camera.deceode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.activities.CaptureActivity;
import com.google.debugzxing.BinaryBitmap;
import com.google.debugzxing.DecodeHintType;
import com.google.debugzxing.MultiFormatReader;
import com.google.debugzxing.PlanarYUVLuminanceSource;
import com.google.debugzxing.ReaderException;
import com.google.debugzxing.Result;
import com.google.debugzxing.common.HybridBinarizer;

import java.io.ByteArrayOutputStream;
import java.util.Map;

/**
 * Decodes camera preview frames on its own looper thread and replies to the activity's handler
 * with R.id.decode_succeeded or R.id.decode_failed.
 */
public class DecodeHandler extends Handler {

    private final CaptureActivity activity;
    private final MultiFormatReader multiFormatReader;
    private boolean running = true;

    /**
     * If applying the hints throws, the error is only printed and the reader is kept. decode()
     * then calls c(null) when b is still null.
     */
    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        try {
            multiFormatReader.c(hints);
        }catch (Throwable throwable){
            throwable.printStackTrace();
        }
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Once quit has been handled, any queued decode messages are dropped.
        if (!running) {
            return;
        }
        int i = message.what;
        if (i == R.id.decode) {
            decode((byte[]) message.obj, message.arg1, message.arg2);
        } else if (i == R.id.quit) {
            running = false;
            // Quits the looper of the thread this handler runs on, so this must be handled on the
            // decoding thread.
            Looper.myLooper().quit();
        }

    }

    /**
     * Decode the data within the viewfinder rectangle. For efficiency,
     * reuse the same reader objects from one decode to the next.
     *
     * @param data   The YUV preview frame.
     * @param width  The width of the preview frame.
     * @param height The height of the preview frame.
     */
    private void decode(byte[] data, int width, int height) {

        // The frame size comes from the camera manager, not from the message's arg1/arg2.
        Camera.Size size = activity.getCameraManager().getPreviewSize();

        // 这里需要将获取的data翻转一下，因为相机默认拿的的横屏的数据
        byte[] rotatedData = new byte[data.length];
        // Rotates the luminance plane 90° clockwise. Pixel (x, y) of a W×H frame lands at row x,
        // column H-1-y of an H×W frame. For example, with W=4 and H=2, (1, 0) goes to index
        // 1*2+2-0-1 = 3. Only the first W*H bytes are written; the rest of rotatedData stays zero.
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++)
                rotatedData[x * size.height + size.height - y - 1] = data[x + y * size.width];
        }

        // After the swap, width and height describe the rotated frame that the crop rect is
        // applied to.
        int tmp = size.width; // Here we are swapping
        size.width = size.height;
        size.height = tmp;

        PlanarYUVLuminanceSource source = buildLuminanceSource(rotatedData, size.width, size.height);
        Result rawResult = null;
        // A null source (no crop rect) skips decoding and is reported as a failure.
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                // Initialize the readers lazily if no hints were set yet
                if (multiFormatReader.b == null) {
                    multiFormatReader.c(null);
                }
                rawResult = multiFormatReader.b(bitmap);
            } catch (ReaderException re) {
                // continue
            } finally {
                // Clears reader state after every frame, whether decoding succeeded or threw.
                multiFormatReader.reset();
            }
        }

        Handler handler = activity.getHandler();
        // Each frame gets exactly one reply. Nothing is sent if the activity has no handler.
        if (rawResult != null) {
            // Don't log the barcode contents for security.
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_succeeded, rawResult);
                Bundle bundle = new Bundle();
                bundleThumbnail(source, bundle);
                message.setData(bundle);
                message.sendToTarget();
            }
        } else {
            if (handler != null) {
                Message message = Message.obtain(handler, R.id.decode_failed);
                message.sendToTarget();
            }
        }
    }

    /**
     * Returns null when the activity has no crop rect. The rect must lie inside the rotated
     * frame's width and height.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = activity.getCropRect();
        if (rect == null) {
            return null;
        }
        // Go ahead and assume it's YUV rather than die.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height());
    }

    /**
     * Builds a half-size grey JPEG by taking every second byte of every second row of c. The
     * output is (a/2)×(b/2) pixels.
     */
    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = new int[(source.a / 2) * (source.b / 2)];
        int width = source.a / 2;
        int height = source.b / 2;
        // Reading starts at g*d+f and moves 2*d bytes per output row.
        int rowStart = source.g * source.d + source.f;
        int inputOffset = rowStart;
        for (int y = 0; y < height; y++) {
            int outputOffset = y * width;
            for (int x = 0; x < width; x++) {
                int grey = source.c[inputOffset + x * 2] & 0xff;
                // Copies the byte into R, G and B with opaque alpha. For example, grey 0x80 gives
                // 0xFF808080.
                pixels[outputOffset + x] = 0xFF000000 | (grey * 0x00010101);
            }
            inputOffset += source.d * 2;
        }
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, source.a / 2, source.a / 2, source.b / 2, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        // Readers of the thumbnail must use the same "barcode_bitmap" key.
        bundle.putByteArray("barcode_bitmap", imageBytes);
    }

}
