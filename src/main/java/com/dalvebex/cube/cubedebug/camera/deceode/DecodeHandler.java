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
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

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
     * If applying the hints throws, the error is only printed and the reader is kept.
     * decodeWithState then sets up its readers itself when none are set yet.
     */
    public DecodeHandler(CaptureActivity activity, Map<DecodeHintType, Object> hints) {
        multiFormatReader = new MultiFormatReader();
        try {
            multiFormatReader.setHints(hints);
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
                // Initializes the readers lazily if no hints were set yet
                rawResult = multiFormatReader.decodeWithState(bitmap);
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
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * Builds a half-size grey JPEG of the source's crop: every second byte of every second row.
     */
    private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
        int[] pixels = source.renderThumbnail();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 0, source.getThumbnailWidth(), source.getThumbnailWidth(), source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        // Readers of the thumbnail must use the same "barcode_bitmap" key.
        bundle.putByteArray("barcode_bitmap", imageBytes);
    }

}
