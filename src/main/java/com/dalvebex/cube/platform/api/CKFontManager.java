/*
 * Keeps Typeface objects for rendering in three maps: a global map keyed by family, per-group maps
 * keyed by group and then family, and a map keyed by numeric font id. Fonts enter either
 * ready-made (putFont, setFalconFont, the three system families) or through loadFont and
 * loadFalconFont. These register the CSFont first and then fill it in through loadFontR: from app
 * assets for the local scheme, otherwise from a network download cached on external storage. On
 * the network path getFont returns null until the download completes and the font reports
 * available.
 */
package com.dalvebex.cube.platform.api;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;

import com.dalvebex.cube.platform.draw.CSFont;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;
import com.dalvebex.cube.platform.util.CKSDKUtils;
import com.dalvebex.cube.platform.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *  Font manager: system fonts, grouped fonts and fonts loaded from assets or the network.
 */
public class CKFontManager {

    private final static String TAG = "FontManager";

    /**
     * Global fonts keyed by family name, seeded by the static block below.
     */
    private static Map<String,CSFont> fontMap = new ConcurrentHashMap<String, CSFont>();
    /**
     * Group name mapped to its own family-to-font map, filled by loadFalconFont and setFalconFont.
     */
    private static Map<String,Map<String,CSFont>> falconFontMap = new ConcurrentHashMap<>();
    private static Map<Integer, Typeface> fontIdMap = new ConcurrentHashMap<>();

    static {
        // The three generic system families are registered ready to use, with state 2 and no URL,
        // so getFont finds them without any load.
        CSFont serif = new CSFont("serif", "");
        serif.setState(2);
        serif.setTypeface(Typeface.SERIF);
        fontMap.put("serif", serif);
        CSFont sansSerif = new CSFont("sans-serif", "");
        sansSerif.setState(2);
        sansSerif.setTypeface(Typeface.SANS_SERIF);
        fontMap.put("sans-serif",sansSerif);
        CSFont monospace = new CSFont("monospace", "");
        monospace.setState(2);
        monospace.setTypeface(Typeface.MONOSPACE);
        fontMap.put("monospace",monospace);
    }

    /**
     * A group entry for the family takes priority: if it exists but is not yet available the
     * result is null, with no fallback to the global map. The global map applies only when the
     * group or the family is missing. A null group always uses the global map.
     */
    public static CSFont getFont(String group,String fontFamily) {
        Map<String,CSFont> fontGroup = null;
        if (group != null)
            fontGroup = falconFontMap.get(group);
        CSFont csFont = null;
        if (fontGroup != null && fontGroup.get(fontFamily) != null) {
            csFont = fontGroup.get(fontFamily);
        } else {
            csFont = fontMap.get(fontFamily);
            if (csFont != null && csFont.isAviable())
                return csFont;
        }

        if (csFont != null && csFont.isAviable())
            return csFont;
        return null;
    }

    private static ICKRequestHandler getRequestHandler() {
        return CKHandlerManager.getInstance().getRequestHandler();
    }

    public static Typeface getTypeface(int fonId) {
        return fontIdMap.get(fonId);
    }

    /**
     * The font is registered in the group before loading starts, so lookups see it, still
     * unavailable, during the load. A later call for the same family replaces the entry.
     */
    public static void loadFalconFont(Context context, String group, CSFont F, LoadFontListener listener) {
        Map<String,CSFont> fontGroup = falconFontMap.get(group);
        if (fontGroup == null) {
            fontGroup = new ConcurrentHashMap<>();
            falconFontMap.put(group, fontGroup);
        }
        fontGroup.put(F.getFamilyName(), F);
        loadFontR(context, F, null,  listener);
    }

    public static void loadFont(Context context, CSFont F, Map<String, Object> parameters, LoadFontListener listener) {
        fontMap.put(F.getFamilyName(), F);
        loadFontR(context, F, parameters, listener);
    }

    public static void loadFontR(Context context, CSFont F, Map<String, Object> parameters, LoadFontListener listener) {
        Uri uri = Uri.parse(F.getUrl());
        String scheme = uri.getScheme();
        CKLogUtil.i(TAG, "loadFont :" + F.getFamilyName());
        if ("local".equals(scheme)) {
            F.setState(1);
            String path = uri.getAuthority().replaceAll("/","") + uri.getPath();
            loadFromAsset(context, F, path, listener);
        } else {
            F.setState(1);
            loadFromNet(F, parameters, getRequestHandler(), listener);
        }
    }

    /**
     * listener must not be null. It is called inside the try after state 2 is set, so an exception
     * from it would be caught and leave the font in state 3. Failures never reach the listener.
     */
    private static void loadFromAsset(Context context, CSFont F, String path, LoadFontListener listener) {
        try {
            CKLogUtil.i(TAG, "loadFromAsset :" + path);
            Typeface Typeface = android.graphics.Typeface.createFromAsset(context.getAssets(), path);
            F.setTypeface(Typeface);
            F.setState(2);
            listener.onLoadFont(F);
        } catch (Exception e) {
            F.setState(3);
            CKLogUtil.e(TAG, "loadFromAsset fail", e);
        }
    }

    /**
     * Also records the file path on success. A missing file or a failed Typeface sets state 3
     * without calling the listener.
     */
    private static void loadFromFile(CSFont F, String path, LoadFontListener listener) {
        try {
            File file = new File(path);
            if (file.exists()) {
                Typeface Typeface = android.graphics.Typeface.createFromFile(path);
                F.setTypeface(Typeface);
                F.setState(2);
                F.setPath(path);
                CKLogUtil.i(TAG, "loadFromFile success : " + file.getAbsolutePath());
                listener.onLoadFont(F);
            } else {
                CKLogUtil.e(TAG, "loadFromFile fail,file not exist:" + file.getAbsolutePath());
                F.setState(3);
            }
        } catch (Exception e) {
            F.setState(3);
            CKLogUtil.e(TAG, "loadFromFile fail", e);
        }
    }

    private static void loadFromNet(CSFont F, Map<String, Object> parameters, ICKRequestHandler requestHandler, LoadFontListener loadFontListener) {
        FontRequest request = new FontRequest();
        request.url = F.getUrl();
        // Replaces the empty map set by the constructor; from loadFalconFont this is null.
        request.parameters = parameters;
        request.method = "GET";
        // Downloads are cached under cube_fonts in the external files dir, one file per family
        // name, so a later download of the same family overwrites the file.
        File file = new File(CKSDKUtils.getExternalFilesDir(), "cube_fonts/");
        if (!file.exists())
            file.mkdirs();
        final String downloadPath = file.getAbsolutePath() + File.separator + F.getFamilyName();
        // Rejects a family name that would resolve outside the cache directory, such as ../x,
        // before any request is sent.
        if (!isInsideDir(file, new File(downloadPath))) {
            CKLogUtil.e(TAG, "loadFromNet fail,invalid font name:" + F.getFamilyName());
            F.setState(3);
            return;
        }
        requestHandler.sendRequest(request, new ICKRequestHandler.ICKOnHttpListener() {
            @Override
            public void onHttpStart() {

            }

            @Override
            public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {

            }

            @Override
            public void onHttpUploadProgress(int uploadProgress) {

            }

            @Override
            public void onHttpFinish(ICKRequestHandler.ICKHttpResponse response) {
                int statusCode = response.getStatusCode();
                // A non-2xx status or a null body only logs. The font keeps the state set in
                // loadFontR and the listener is not called.
                if (statusCode < 200 || statusCode > 299 || response.getData() == null) {
                    CKLogUtil.i(TAG, "download fail status:" + statusCode);
                    return;
                }
                CKLogUtil.i(TAG, "download callback:" + statusCode);
                // The class lock keeps this write-then-load from overlapping with another download
                // callback doing the same.
                synchronized (CKFontManager.class) {
                    FileUtil.writeFileSafe(downloadPath, response.getData());
                    loadFromFile(F, downloadPath, loadFontListener);
                }
            }
        });
    }

    /**
     * Canonical paths resolve .. and symbolic links. Requiring the base plus a separator excludes
     * the directory itself and siblings such as cube_fonts2. An IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath();
            String path = target.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public static void putFont(String fontFamily, CSFont csFont) {
        fontMap.put(fontFamily,csFont);
    }

    public static void removeFont(String group) {
        falconFontMap.remove(group);
    }

    public static void setFalconFont(String group, CSFont csFont) {
        if (group == null)
            return;
        Map<String,CSFont> fontGroup = falconFontMap.get(group);
        if (fontGroup == null) {
            fontGroup = new ConcurrentHashMap<>();
            falconFontMap.put(group, fontGroup);
        }
        fontGroup.put(csFont.getFamilyName(), csFont);
    }

    /**
     * The first Typeface stored for an id stays; later calls with that id do nothing. Names ending
     * in ttc are font collections, opened at index through Typeface.Builder, which needs API 26.
     * For other files index is ignored.
     */
    public static void loadTypeface(int fontId, int index, String fileName) {
        if (fontIdMap.get(fontId) == null) {
            Typeface typeface = null;
            if (fileName.endsWith("ttc")) {
                Typeface.Builder builder = new Typeface.Builder(fileName);
                builder.setTtcIndex(index);
                typeface = builder.build();
            } else {
                typeface = android.graphics.Typeface.createFromFile(fileName);
            }
            fontIdMap.put(fontId, typeface);
        }
    }

    /**
     * Copies in 1 KB chunks until read returns -1; neither stream is closed here.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        int len = -1;
        while ((len = input.read(buffer)) != -1){
            output.write(buffer, 0, len);
        }
    }

    /**
     * The constructor is private, so only this class builds requests: timeout 5000 and a null
     * body.
     */
    public static class FontRequest implements ICKRequestHandler.ICKHttpRequest {
        int timeout;
        String method;
        String url;
        byte[] body;
        Map<String, Object> parameters;

        private FontRequest(){
            timeout = 5000;
            parameters = new HashMap<>();
        }

        @Override
        public byte[] getBody() {
            return body;
        }

        @Override
        public String getMethod() {
            return method;
        }

        @Override
        public Map<String, Object> getParameters() {
            return parameters;
        }

        @Override
        public int getTimeouts() {
            return timeout;
        }

        @Override
        public String getUrl() {
            return url;
        }
    }

    /**
     * Called only after the font's typeface is set and its state is 2.
     */
    public interface LoadFontListener {
        void onLoadFont(CSFont F);
    }
}
