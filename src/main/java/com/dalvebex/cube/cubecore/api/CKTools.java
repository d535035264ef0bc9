/*
 * Captures a page as a bitmap through the native scene snapshot, chosen by the view's page
 * instance id. The type string picks the snapshot mode. The bitmap, which may be null, is wrapped
 * in a CapturePicture.
 */
package com.dalvebex.cube.cubecore.api;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dalvebex.cube.cubecore.jni.CKScene;

public class CKTools {

    public static final String CAPTURE_TYPE_DOCUMENT = "capture_type_document";

    public static final String CAPTURE_TYPE_VIEWPORT = "capture_type_viewport";

    public static CapturePicture capture(CKView ckView, String type, Bundle options) {
        // Viewport maps to 0. Document, null and any other value map to 1, so an unknown type
        // behaves like a document capture.
        int snapshotType = 0;
        if (type != null && type.equals(CAPTURE_TYPE_VIEWPORT)) {
            snapshotType = 0;
        } else if (type != null && type.equals(CAPTURE_TYPE_DOCUMENT)) {
            snapshotType = 1;
        } else {
            snapshotType = 1;
        }

        // The native result is cast to Bitmap; a null result passes through the cast unchanged.
        Bitmap bitmap = (Bitmap) CKScene.snapShot(ckView.getPageInstanceId(), snapshotType);

        CapturePicture pi = new CapturePicture();
        pi.setBitmap(bitmap);
        return pi;
    }


    /**
     * capture sets only the bitmap, so the result code and description stay null unless a caller
     * sets them.
     */
    public static class CapturePicture {
        public static String RESULT_CODE_SUCCEED = "succeed";

        public static String RESULT_CODE_UNKNOWN_ERROR = "unknown_error";

        private String resultCode;

        private String resultDesc;

        private Bitmap bitmap;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public String getResultCode() {
            return resultCode;
        }

        public String getResultDesc() {
            return resultDesc;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public void setResultCode(String resultCode) {
            this.resultCode = resultCode;
        }

        public void setResultDesc(String resultDesc) {
            this.resultDesc = resultDesc;
        }


        @Override
        public String toString() {
            // Reports whether the bitmap is null, followed by the result code.
            return "CapturePicture{ isEmpty" + (bitmap == null) +
                    "\'resultCode=\'" + resultCode +
                    "\'}";
        }
    }


}
