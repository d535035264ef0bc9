/*
 * Work runs in a fixed order. onResume makes a fresh CameraManager and a main-thread handler, then
 * opens the camera at once if the surface already exists, or waits for surfaceCreated. initCamera
 * opens the driver, starts the DecodeThread and the preview, works out the crop and asks for the
 * first frame. After that each frame is requested singly: decode_failed and restart_preview ask
 * for another, and decode_succeeded goes to handleDecode. onPause tears everything down, and the
 * next onResume builds it again.
 */
package com.dalvebex.cube.cubedebug.activities;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.dalvebex.cube.cubedebug.R;
import com.dalvebex.cube.cubedebug.camera.CameraManager;
import com.dalvebex.cube.cubedebug.camera.deceode.DecodeThread;
import com.dalvebex.cube.cubedebug.rubik.RKSocket;
import com.google.zxing.Result;

/**
 * The debug QR scanner: it shows the camera preview, decodes frames on a DecodeThread within the crop
 * window and, once a code is read, connects the debug socket to the address it holds ("ip:port" or a
 * URL; the port is 9001 when the code names none) and closes.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback {

    private static final String TAG = "CaptureActivity";

    private CameraManager cameraManager;
    private DecodeThread decodeThread;
    /**
     * Recreated in every onResume and nulled in onPause.
     */
    private Handler handler;
    private SurfaceView scanPreview;
    private View scanContainer;
    private View scanCropView;
    private Rect mCropRect;
    /**
     * True between surfaceCreated and surfaceDestroyed. It survives a pause, so resuming with a
     * live surface opens the camera directly.
     */
    private boolean isHasSurface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cb_activity_capture);
        scanPreview = findViewById(R.id.cb_capture_preview);
        scanContainer = findViewById(R.id.cb_capture_container);
        scanCropView = findViewById(R.id.cb_capture_crop_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager();
        // Bound to the main looper, so handleDecode and requestFrame run on the UI thread
        // whichever thread posts the message.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                if (message.what == R.id.decode_succeeded) {
                    handleDecode((Result) message.obj);
                } else if (message.what == R.id.decode_failed || message.what == R.id.restart_preview) {
                    requestFrame();
                }
            }
        };
        if (isHasSurface) {
            initCamera(scanPreview.getHolder());
        } else {
            // The camera needs a surface, so without one, opening waits for surfaceCreated.
            scanPreview.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        if (decodeThread != null) {
            // Quit is sent through the decode thread's own queue. getHandler waits until that
            // thread's looper is ready before handing back its handler.
            Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
            decodeThread = null;
        }
        handler = null;
        cameraManager.closeDriver();
        // While the surface is live the callback stays registered, so surfaceDestroyed can still
        // clear the flag.
        if (!isHasSurface) {
            scanPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            decodeThread = new DecodeThread(this);
            // The thread is started before the first frame request, and requestFrame's getHandler
            // waits for its looper.
            decodeThread.start();
            cameraManager.startPreview();
            initCrop();
            requestFrame();
        } catch (Exception e) {
            Log.e(TAG, "camera unavailable", e);
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    private void requestFrame() {
        if (decodeThread != null) {
            // One-shot: each call yields a single frame, so scanning goes on only while frames
            // keep being requested.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * The crop window's place in the container, scaled to the frame as the decoder turns it upright
     * (the camera's width and height swapped).
     */
    private void initCrop() {
        Camera.Size size = cameraManager.getPreviewSize();
        // For example, a 1920x1080 preview gives cameraWidth 1080 and cameraHeight 1920.
        int cameraWidth = size.height;
        int cameraHeight = size.width;
        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);
        int[] container = new int[2];
        scanContainer.getLocationInWindow(container);
        int cropLeft = location[0] - container[0];
        int cropTop = location[1] - container[1];
        // Kept at 1 or more so the divisions below cannot divide by zero before layout.
        int containerWidth = Math.max(1, scanContainer.getWidth());
        int containerHeight = Math.max(1, scanContainer.getHeight());
        // Converts container pixels to frame pixels. For example, a crop 100 px from the left of a
        // 720-wide container over a 1080-wide frame starts at 100*1080/720 = 150.
        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;
        int width = scanCropView.getWidth() * cameraWidth / containerWidth;
        int height = scanCropView.getHeight() * cameraHeight / containerHeight;
        if (width <= 0 || height <= 0) {
            // not laid out yet: the whole frame
            mCropRect = new Rect(0, 0, cameraWidth, cameraHeight);
        } else {
            // The right and bottom edges are clamped to the frame, so a crop view that reaches
            // past the container stays inside it.
            mCropRect = new Rect(x, y, Math.min(cameraWidth, x + width), Math.min(cameraHeight, y + height));
        }
    }

    /**
     * A code was read: the debug socket connects to the address it holds.
     */
    public void handleDecode(Result rawResult) {
        String text = rawResult.getText();
        Uri uri = Uri.parse(text.contains("://") ? text : "rk://" + text);
        String ip = uri.getHost();
        if (TextUtils.isEmpty(ip)) {
            Toast.makeText(this, "无法识别: " + text, Toast.LENGTH_SHORT).show();
            // Content that cannot be read resumes scanning instead of closing the screen.
            requestFrame();
            return;
        }
        // getPort returns -1 when the code names no port.
        String port = uri.getPort() > 0 ? String.valueOf(uri.getPort()) : "9001";
        RKSocket.globalConnect(ip, port);
        Toast.makeText(this, "连接" + ip + ":" + port, Toast.LENGTH_SHORT).show();
        finish();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Handler getHandler() {
        return handler;
    }

    public Rect getCropRect() {
        return mCropRect;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        isHasSurface = false;
    }
}
