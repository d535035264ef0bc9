/*
 * Static helpers behind the canvas views' commands. Pixel reads, writes and exports work on the
 * element's backing bitmap, except the view-to-data-url export, which draws the view itself.
 * sourceRect reads the rect from the payload, transformed cuts and scales it, and encode
 * compresses it. Methods that take a callback run it on the calling thread before returning,
 * passing a map built here; saveCanvasToTempFile reports a numeric reason instead, 0 for success.
 * Payload numbers may be any Number type, and anything else falls back to a default.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The canvas's work off its command stream: a batch of string commands, reading and writing
 * pixels, turning the canvas into a data url or a temp file, and measuring text. Payloads carry
 * x, y, width, height (and destWidth, destHeight, fileType, quality, data) as the canvas views
 * build them.
 */
public class CKCanvasCommandExec {

    private static final String TAG = "CKCanvasCommandExec";

    public interface ExecCallback {
        void onCompleted();
    }

    public interface getImageDataCallback {
        void onCompleted(Object resultMap);
    }

    public interface putImageDataCallback {
        void onCompleted(Object resultMap);
    }

    public interface toDataUrlCallback {
        void onCompleted(Object resultMap);
    }

    /**
     * reason is 0 on success, 1 when there is no bitmap, 2 for an empty rect and 3 when writing
     * fails. On success both path arguments carry the same absolute path.
     */
    public interface SaveCanvasToTempFileCallback {
        void onSaveComplete(boolean success, int reason, String message, String tempPath, String filePath);
    }

    /** A 2D vector of the arc geometry. */
    public static class MathVector {
        public double x;
        public double y;

        public MathVector(double x, double y) {
            this.x = x;
            this.y = y;
        }

        /**
         * A zero vector is left as it is, and (3, 4) becomes (0.6, 0.8).
         */
        public void normalizeVector() {
            double length = Math.sqrt(x * x + y * y);
            if (length != 0) {
                x /= length;
                y /= length;
            }
        }

        /**
         * Scales both parts, so (0.6, 0.8) expanded by 10 gives (6, 8).
         */
        public void expandVectorByLength(double length) {
            x *= length;
            y *= length;
        }
    }

    /**
     * A batch of the JS canvas's string commands. Their drawing reaches the canvas as the engine's
     * binary commands (CKCanvasCapnpCommandParser); the batch itself starts a frame: unless
     * reserve is set, it clears the canvas first.
     */
    public static void ExecuteCommand(String cmds, CKCanvasCommandList list, double width, double height,
                                      String appInstanceId, String pageInstanceId, boolean reserve, ExecCallback callback) {
        // The clear is queued before anything else the frame adds, so earlier drawing is wiped.
        if (!reserve) {
            list.addCmd(new CKCanvasCommandList.CKCanvasOPClearCanvas());
        }
        if (callback != null) {
            // Runs synchronously on the calling thread.
            callback.onCompleted();
        }
    }

    private static float num(Map<String, Object> payload, String key, float def) {
        Object v = payload.get(key);
        // Strings such as "10" are not parsed and give def.
        return v instanceof Number ? ((Number) v).floatValue() : def;
    }

    private static Rect sourceRect(Map<String, Object> payload, Bitmap bitmap) {
        int x = (int) num(payload, "x", 0);
        int y = (int) num(payload, "y", 0);
        int w = (int) num(payload, "width", bitmap.getWidth());
        int h = (int) num(payload, "height", bitmap.getHeight());
        Rect rect = new Rect(x, y, x + w, y + h);
        // Clips to the bitmap: x -10 and width 50 on a 100-wide bitmap give left 0 and right 40. A
        // rect entirely outside becomes empty, so callers get 0 x 0.
        if (!rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            rect.setEmpty();
        }
        return rect;
    }

    /** The pixels of the rect as {width, height, data: [r, g, b, a, ...]}. */
    public static void execGetImageData(Map<String, Object> payload, CKCanvasElementManager.ICanvasElement element, getImageDataCallback callback) {
        Map<String, Object> result = new HashMap<>();
        Bitmap bitmap = element.getBackstoreBitmap();
        if (bitmap != null) {
            Rect rect = sourceRect(payload, bitmap);
            // An empty rect gives zero pixels, and getPixels is then skipped.
            int[] pixels = new int[rect.width() * rect.height()];
            if (pixels.length > 0) {
                bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
            }
            // Four ints per pixel in r, g, b, a order, so pixel i fills data[4i] to data[4i+3].
            int[] data = new int[pixels.length * 4];
            for (int i = 0; i < pixels.length; i++) {
                data[i * 4] = Color.red(pixels[i]);
                data[i * 4 + 1] = Color.green(pixels[i]);
                data[i * 4 + 2] = Color.blue(pixels[i]);
                data[i * 4 + 3] = Color.alpha(pixels[i]);
            }
            result.put("width", rect.width());
            result.put("height", rect.height());
            result.put("data", data);
        }
        // With no bitmap the map is empty, with no width, height or data.
        if (callback != null) {
            callback.onCompleted(result);
        }
    }

    /** Writes data ([r, g, b, a, ...], width x height) at x, y. */
    public static void execPutImageData(Map<String, Object> payload, CKCanvasElementManager.ICanvasElement element, putImageDataCallback callback) {
        Map<String, Object> result = new HashMap<>();
        Bitmap bitmap = element.getBackstoreBitmap();
        Object data = payload.get("data");
        int width = (int) num(payload, "width", 0);
        int height = (int) num(payload, "height", 0);
        boolean done = false;
        // Needs a mutable bitmap, list data and a positive size. Otherwise nothing is drawn and
        // success is false.
        if (bitmap != null && bitmap.isMutable() && data instanceof List && width > 0 && height > 0) {
            List<?> values = (List<?>) data;
            int[] pixels = new int[width * height];
            // Stops when the list runs short, and the remaining pixels stay 0, which is
            // transparent black. Every element read must be a Number.
            for (int i = 0; i < pixels.length && i * 4 + 3 < values.size(); i++) {
                // Reorders r, g, b, a from the list into Color.argb's alpha-first argument order.
                pixels[i] = Color.argb(((Number) values.get(i * 4 + 3)).intValue(), ((Number) values.get(i * 4)).intValue(),
                        ((Number) values.get(i * 4 + 1)).intValue(), ((Number) values.get(i * 4 + 2)).intValue());
            }
            Bitmap part = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            // SRC replaces the target pixels, alpha included, instead of blending the new pixels
            // over them.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            new Canvas(bitmap).drawBitmap(part, num(payload, "x", 0), num(payload, "y", 0), paint);
            done = true;
        }
        result.put("success", done);
        if (callback != null) {
            callback.onCompleted(result);
        }
    }

    private static Bitmap transformed(Map<String, Object> payload, Bitmap bitmap) {
        Rect rect = sourceRect(payload, bitmap);
        if (rect.isEmpty()) {
            return null;
        }
        // The destination size defaults to the clipped rect's size.
        int dw = (int) num(payload, "destWidth", rect.width());
        int dh = (int) num(payload, "destHeight", rect.height());
        Bitmap part = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        // Scales only when both sizes are positive and at least one differs, so destWidth 0 keeps
        // the cut as it is.
        if (dw > 0 && dh > 0 && (dw != rect.width() || dh != rect.height())) {
            part = Bitmap.createScaledBitmap(part, dw, dh, true);
        }
        return part;
    }

    private static boolean isJpeg(Object fileType) {
        // Matches any text that contains jpg or jpeg, so both "jpg" and "image/jpeg" work.
        // Anything else, null included, means PNG.
        return fileType != null && (String.valueOf(fileType).contains("jpg") || String.valueOf(fileType).contains("jpeg"));
    }

    private static byte[] encode(Bitmap bitmap, Object fileType, float quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A quality in (0, 1] becomes a percentage, so 0.8 gives 80. A quality of 0, below 0 or
        // above 1 gives 92. PNG output is lossless and does not use it.
        int q = quality > 0 && quality <= 1 ? (int) (quality * 100) : 92;
        bitmap.compress(isJpeg(fileType) ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, q, out);
        return out.toByteArray();
    }

    /** The view's picture as a data url ("" when there is none). */
    public static String handleCanvasViewToDataUrl(Map<String, Object> payload, CKCanvasElementManager.ICanvasElement element) {
        // Draws the view itself instead of using the backing bitmap, so the export shows the whole
        // rendered view.
        Bitmap bitmap = element.drawViewToBitmap();
        if (bitmap == null) {
            return "";
        }
        Bitmap part = transformed(payload, bitmap);
        if (part == null) {
            return "";
        }
        Object fileType = payload.get("fileType");
        // The url prefix and the encoding both follow isJpeg, so the url's type matches its bytes.
        // NO_WRAP keeps the base64 text on one line.
        return (isJpeg(fileType) ? "data:image/jpeg;base64," : "data:image/png;base64,")
                + Base64.encodeToString(encode(part, fileType, num(payload, "quality", 0)), Base64.NO_WRAP);
    }

    /** The drawing's picture as {data: data url}. */
    public static Map<String, Object> execToDataUrlSync(Map<String, Object> payload, CKCanvasElementManager.ICanvasElement element) {
        Map<String, Object> result = new HashMap<>();
        Bitmap bitmap = element.getBackstoreBitmap();
        // The url stays empty, never null, when there is no bitmap or the rect is empty.
        String url = "";
        if (bitmap != null) {
            Bitmap part = transformed(payload, bitmap);
            if (part != null) {
                Object fileType = payload.get("fileType");
                url = (isJpeg(fileType) ? "data:image/jpeg;base64," : "data:image/png;base64,")
                        + Base64.encodeToString(encode(part, fileType, num(payload, "quality", 0)), Base64.NO_WRAP);
            }
        }
        result.put("data", url);
        return result;
    }

    public static void execToDataUrl(Map<String, Object> payload, CKCanvasElementManager.ICanvasElement element, toDataUrlCallback callback) {
        Map<String, Object> result = execToDataUrlSync(payload, element);
        if (callback != null) {
            callback.onCompleted(result);
        }
    }

    /** Writes the rect (scaled to dw x dh) to a file in the app's cache dir. */
    public static void saveCanvasToTempFile(CKCanvasElementManager.ICanvasElement element, float x, float y, float w, float h,
                                            float dw, float dh, String mimeType, float quality, long callbackHandle,
                                            SaveCanvasToTempFileCallback callback) {
        // callback is called on every path without a null check, so a callback must always be
        // given.
        Bitmap bitmap = element.getBackstoreBitmap();
        if (bitmap == null) {
            callback.onSaveComplete(false, 1, "canvas has no picture", "", "");
            return;
        }
        // Packs the arguments into a payload so the same clipping and scaling rules as the data
        // urls apply.
        Map<String, Object> payload = new HashMap<>();
        payload.put("x", x);
        payload.put("y", y);
        payload.put("width", w);
        payload.put("height", h);
        payload.put("destWidth", dw);
        payload.put("destHeight", dh);
        Bitmap part = transformed(payload, bitmap);
        if (part == null) {
            callback.onSaveComplete(false, 2, "empty rect", "", "");
            return;
        }
        try {
            File dir = new File(ContextHolder.getApplicationContext().getCacheDir(), "canvas");
            dir.mkdirs();
            // The name comes from the current time in milliseconds, and the extension follows
            // mimeType.
            File file = new File(dir, "canvas_" + System.currentTimeMillis() + (isJpeg(mimeType) ? ".jpg" : ".png"));
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(encode(part, mimeType, quality));
            } finally {
                out.close();
            }
            callback.onSaveComplete(true, 0, "", file.getAbsolutePath(), file.getAbsolutePath());
        } catch (Exception e) {
            CKLogUtil.e(TAG, "save canvas failed", e);
            callback.onSaveComplete(false, 3, String.valueOf(e.getMessage()), "", "");
        }
    }

    /** {width} of text in a css font ("bold 16px serif"; the size in px, 10px when none). */
    public static JSONObject measureText(String text, String font) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float size = 10;
        if (!TextUtils.isEmpty(font)) {
            // Splits the font on whitespace. The last px token wins, and a bad number keeps the
            // size read before it. Only size and bold are used, so "bold 16px serif" gives size 16
            // and bold.
            for (String part : font.trim().split("\\s+")) {
                if (part.endsWith("px")) {
                    try {
                        size = Float.parseFloat(part.substring(0, part.length() - 2));
                    } catch (NumberFormatException ignored) {
                    }
                }
                if ("bold".equals(part)) {
                    paint.setFakeBoldText(true);
                }
            }
        }
        paint.setTextSize(size);
        JSONObject result = new JSONObject();
        // Null text gives width 0 instead of throwing.
        result.put("width", text == null ? 0 : paint.measureText(text));
        return result;
    }
}
