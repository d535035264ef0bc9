/*
 * Shows a canvas back store on screen through a TextureView. It draws the store straight into the
 * surface when one exists, and otherwise keeps the content in an offscreen bitmap.
 * playbackScreenStore records the store and presents at once if the surface is ready. If not, the
 * surface listener schedules presentScreenStore on a native thread when the texture becomes
 * available or changes size. presentScreenStore first draws any pending offscreen bitmap scaled to
 * the whole canvas and then the store itself, all under presentLock, which onDetachedFromWindow
 * also takes so that detaching waits for a present in progress.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.MotionEvent;
import android.view.TextureView;

import com.dalvebex.cube.platform.threadmanager.CKThreadManager;
import com.dalvebex.cube.platform.util.CKBitmapUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * TextureView that presents a canvas back store to the screen.
 */
public class CKCanvasTextureView extends TextureView {

    /**
     * Set once playbackScreenStore has been called; until then the surface callbacks have no store
     * to present and do nothing.
     */
    private AtomicBoolean screenStoreAccessed = new AtomicBoolean(false);
    /**
     * Follows the surface lifetime from the listener callbacks, and destroy and detaching also
     * clear it; it is checked together with isAvailable() before any lockCanvas.
     */
    private AtomicBoolean surfaceAvailable = new AtomicBoolean(false);

    /**
     * Held while presentScreenStore consumes the pending bitmap and draws, and while the view
     * detaches.
     */
    private Lock presentLock = new ReentrantLock();
    private CKCanvasBackStore screenStore = null;
    /**
     * Content kept while the surface was unavailable; it is drawn first and then cleared on the
     * next present that locks a canvas.
     */
    private Bitmap lastBufferBitmap = null;
    private Canvas lastBufferCanvas = null;

    public CKCanvasTextureView(Context context) {
        super(context);

        setOpaque(false);
        setSurfaceTextureListener(surfaceTextureListener);
    }

    private final SurfaceTextureListener surfaceTextureListener = new SurfaceTextureListener() {
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            // The flag is set before presenting because presentScreenStore checks it.
            surfaceAvailable.set(true);
            checkAndPresentScreen();
        }

        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            // Presents again so the surface shows the store at its new size.
            checkAndPresentScreen();
        }

        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            surfaceAvailable.set(false);
            // Returning true tells TextureView that the SurfaceTexture may be released and no more
            // drawing is done into it.
            return true;
        }

        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };

    private void checkAndPresentScreen() {
        if (screenStoreAccessed.get()) {
            // The present runs on a native thread, not on the thread delivering surface callbacks,
            // and it reads the screenStore field when it runs, so it uses the latest store.
            CKThreadManager.runOnNativeThread(7, new Runnable() {
                @Override
                public void run() {
                    presentScreenStore(screenStore);
                }
            });
        }
    }

    private void presentScreenStore(CKCanvasBackStore screenStore) {
        // Both the flag and TextureView.isAvailable() must hold, and lockCanvas can still return
        // null, in which case the frame is skipped.
        if (surfaceAvailable.get() && isAvailable()) {
            Canvas canvas = lockCanvas();

            if (canvas != null) {
                canvas.setDrawFilter(CKSDKUtils.paintFlagsSmoothingDrawFilter);

                presentLock.lock();

                if (lastBufferBitmap != null) {
                    // Pending content is scaled from its own size to the full canvas, for example
                    // a 100x50 bitmap stretched over a 200x100 surface.
                    canvas.drawBitmap(lastBufferBitmap,
                            new Rect(0, 0, lastBufferBitmap.getWidth(), lastBufferBitmap.getHeight()),
                            new Rect(0, 0, canvas.getWidth(), canvas.getHeight()),
                            null);
                    // Clearing both fields makes the pending bitmap draw only once, and the next
                    // offscreen playback allocates a new one.
                    lastBufferBitmap = null;
                    lastBufferCanvas = null;
                }

                // The store draws over the pending content, and only then is the frame posted.
                screenStore.presentToViewCanvas(canvas);
                unlockCanvasAndPost(canvas);

                presentLock.unlock();
            }
        }
    }

    public void destroy() {
        surfaceAvailable.set(false);
    }

    @Override
    public void onDetachedFromWindow() {
        // Taking the lock makes detaching wait for a present that is mid-draw, and any present
        // that starts afterwards sees surfaceAvailable false.
        presentLock.lock();
        surfaceAvailable.set(false);
        super.onDetachedFromWindow();
        presentLock.unlock();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves touches to other views; this view only displays content.
        return false;
    }

    public void playbackScreenStore(CKCanvasBackStore screenStore) {
        screenStoreAccessed.set(true);
        this.screenStore = screenStore;

        if (surfaceAvailable.get() && isAvailable()) {
            presentScreenStore(this.screenStore);
        } else {
            // The surface is not available, so keep the content in an offscreen bitmap
            // that is drawn first on the next present.
            if (screenStore.type() == CKCanvasBackStore.Type.kPicture) {
                // Picture based stores are replayed into an offscreen canvas.
                if (lastBufferBitmap == null) {
                    // Sized to the view's current size and reused by later offscreen playbacks
                    // until a present clears it, so picture stores keep drawing into the same
                    // bitmap.
                    lastBufferBitmap = CKBitmapUtil.createBitmap(getWidth(), getHeight());
                    lastBufferCanvas = new Canvas(lastBufferBitmap);
                }
                screenStore.presentToViewCanvas(lastBufferCanvas);
            } else {
                // Other store types replace any pending bitmap with a snapshot of their current
                // content.
                lastBufferBitmap = this.screenStore.makeBitmapSnapshot();
            }
        }
    }
}
