/*
 * Holds the off-screen surface a canvas draws into and later copies to its view. The surface is a
 * Picture recording, a plain Bitmap or a pooled BitmapManager.BitmapObject, chosen at
 * construction. The constructor allocates the store and opens a draw canvas.
 * playbackCommandsToCanvas replays a command list into it, and presentToViewCanvas scales the
 * result onto the view's canvas. In picture mode each playback ends the recording, so
 * prepareNextFrame must run before the next playback to start a fresh one.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.dalvebex.cube.platform.util.BitmapManager;
import com.dalvebex.cube.platform.util.CKBitmapUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;

class CKCanvasBackStore {


    /**
     * Picks which of the three backing fields is in use; only that field is allocated by the
     * constructor and the other two stay null.
     */
    public enum Type  {
        kPicture,
        kBitmap,
        kBitmapObject
    }

    private int mCanvasWidth = 0;
    private int mCanvasHeight = 0;
    /**
     * Target for command playback: a Canvas wrapping the bitmap, or the Picture's recording canvas
     * in picture mode.
     */
    private Canvas mBackStoreDrawCanvas;
    private Type mType;

    private Picture mBackStorePicture;

    private Bitmap mBackStoreBitmap;

    private BitmapManager.BitmapObject mBackStoreBitmapObject;


    /**
     * Points the draw canvas at the current backing store; in picture mode this opens a recording
     * sized to the stored width and height. It then installs the shared draw filter from
     * CKSDKUtils on whichever canvas was obtained.
     */
    private void ensureDrawCanvas() {
        if (mType == Type.kBitmapObject) {
            mBackStoreDrawCanvas = new Canvas(mBackStoreBitmapObject.getBitmap());
        } else if (mType == Type.kBitmap) {
            mBackStoreDrawCanvas = new Canvas(mBackStoreBitmap);
        } else if (mType == Type.kPicture) {
            mBackStoreDrawCanvas = mBackStorePicture.beginRecording(mCanvasWidth, mCanvasHeight);
        }

        if (mBackStoreDrawCanvas != null) {
            mBackStoreDrawCanvas.setDrawFilter(CKSDKUtils.paintFlagsSmoothingDrawFilter);
        }
    }

    /**
     * Drops the draw canvas first so no further playback reaches the released store; a pooled
     * bitmap is recycled, while the other kinds are only dereferenced.
     */
    public void destroyBackStore() {
        mBackStoreDrawCanvas = null;

        if (mType == Type.kBitmapObject) {
            if (mBackStoreBitmapObject != null && mBackStoreBitmapObject.getBitmap() != null && !mBackStoreBitmapObject.getBitmap().isRecycled()) {
                mBackStoreBitmapObject.getBitmap().recycle();
                mBackStoreBitmapObject = null;
            }
        } else if (mType == Type.kPicture) {
            mBackStorePicture = null;
        } else if (mType == Type.kBitmap) {
            mBackStoreBitmap = null;
        }
    }

    /**
     * Fields are assigned before ensureDrawCanvas because it reads the type and size; with picture
     * type a recording is already open when construction returns.
     */
    public CKCanvasBackStore(int width, int height, Type type) {
        mCanvasWidth = width;
        mCanvasHeight = height;
        mType = type;

        // 初始化
        if (type == Type.kBitmapObject) {
            mBackStoreBitmapObject = CKSDKUtils.getBitmap(width, height);
        } else if (type == Type.kBitmap) {
            mBackStoreBitmap = CKBitmapUtil.createBitmap(width, height);
        } else if (type == Type.kPicture) {
            mBackStorePicture = new Picture();
        }


        ensureDrawCanvas();
    }

    /**
     * Bitmap modes hand back the live backing bitmap itself, so later frames keep drawing into the
     * returned object. Picture mode renders the recording into a new bitmap sized to the
     * recording's dimensions. Returns null when the store has been released.
     */
    public Bitmap makeBitmapSnapshot() {
        if (mType == Type.kBitmapObject) {
            if (mBackStoreBitmapObject != null) {
              return   mBackStoreBitmapObject.getBitmap();
            }
        } else if (mType == Type.kBitmap) {
            return mBackStoreBitmap;
        }  else if (mType == Type.kPicture) {
            if (mBackStorePicture != null) {
                Bitmap bitmap = CKBitmapUtil.createBitmap(mBackStorePicture.getWidth(), mBackStorePicture.getHeight());
                Canvas canvas = new Canvas(bitmap);
                canvas.drawPicture(mBackStorePicture);
                return bitmap;
            }
        }

        return null;
    }

    /**
     * Replays one frame's commands into the draw canvas, then closes the picture recording so it
     * can be drawn. Bitmap modes keep their canvas, so content builds up across frames unless the
     * commands clear it.
     */
    public void playbackCommandsToCanvas(CKCanvasCommandList commandList,CKCanvasStateContext context) {
        if (mBackStoreDrawCanvas != null) {
            commandList.playback(mBackStoreDrawCanvas,context);
        }
        if (mType == Type.kPicture) {
            mBackStorePicture.endRecording();
        }
    }


    /**
     * Reopens a recording on the same Picture, replacing what the last frame recorded; bitmap
     * modes need nothing here.
     */
    public void prepareNextFrame() {
        if (mType == Type.kPicture) {
            mBackStoreDrawCanvas = mBackStorePicture.beginRecording(mCanvasWidth, mCanvasHeight);
        }
    }

    /**
     * Draws the store stretched to the full view canvas: for example, a 200x100 store shown on a
     * 400x200 view is scaled by 2 on both axes. Bitmap modes first clear the view to transparent
     * so earlier pixels do not show through.
     */
    public void presentToViewCanvas(Canvas canvas)
    {
        if (mType == Type.kBitmapObject) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (mBackStoreBitmapObject != null) {
                Bitmap bitmap = mBackStoreBitmapObject.getBitmap();
                Rect src = new Rect(0,0, bitmap.getWidth(), bitmap.getHeight());
                Rect dst = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
                canvas.drawBitmap(bitmap, src, dst, null);

            }

        } else if (mType == Type.kBitmap) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            Rect src = new Rect(0,0, mBackStoreBitmap.getWidth(), mBackStoreBitmap.getHeight());
            Rect dst = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            canvas.drawBitmap(mBackStoreBitmap, src, dst, null);
        } else if (mType == Type.kPicture) {
            canvas.drawPicture(mBackStorePicture, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()));
        }


    }

    public Type type() {
        return mType;
    }
}
