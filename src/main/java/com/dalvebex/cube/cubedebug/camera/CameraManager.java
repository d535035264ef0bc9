/*
 * A small state machine under this object's lock. openDriver sets camera and startPreview sets
 * previewing, and requestPreviewFrame acts only while both hold. stopPreview and closeDriver undo
 * them in reverse order. Every method is synchronized, so calls from the UI thread and from the
 * camera callback never interleave.
 */
package com.dalvebex.cube.cubedebug.camera;

import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for the QR scanner, shows its preview on the capture surface and hands single
 * preview frames to a handler, one per request.
 */
public class CameraManager {

    private Camera camera;
    private boolean previewing;

    /**
     * Opens the camera and points its preview at the holder; a second call keeps the open camera.
     */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open opens the first back-facing camera and returns null when there is none,
            // hence the check.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        // the largest preview the camera offers up to full HD: enough for a QR code, light to decode
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                // For example, among 1280x720, 1920x1080 and 2560x1440, 1920x1080 wins, because
                // 2560x1440 is over the limit.
                if (size.width <= 1920 && size.height <= 1080
                        && (best == null || size.width * size.height > best.width * best.height)) {
                    best = size;
                }
            }
        }
        // When no offered size is within the limit, the camera's default preview size stays.
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        // 扫码界面是竖屏的，相机默认横屏
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // The pending one-shot callback is cleared first, so no frame is delivered for a
            // stopped preview.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            // Setting camera to null lets a later openDriver open it again.
            camera = null;
        }
    }

    /**
     * The next preview frame goes to the handler as message what, with the frame (YUV) as obj and its
     * width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int what) {
        // Without a running preview the request is dropped and the handler gets nothing, so the
        // caller's frame loop stops there.
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    // The size is read when the frame arrives, and it is passed with the data so
                    // the decoder knows its dimensions.
                    Camera.Size size = camera.getParameters().getPreviewSize();
                    handler.obtainMessage(what, size.width, size.height, data).sendToTarget();
                }
            });
        }
    }

    /**
     * A fresh copy of the preview size on each call (landscape, as the camera delivers frames), or
     * null while the camera is closed.
     */
    public synchronized Camera.Size getPreviewSize() {
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }
}
