/*
 * Loads fonts into named groups through CKFontManager, behind one shared instance. loadFontMap
 * starts a load for each family-to-URL pair, setFonts registers fonts that are already built, and
 * removeFont drops a whole group.
 */
package com.dalvebex.cube.platform.api;

import android.text.TextUtils;

import com.dalvebex.cube.platform.context.ContextHolder;
import com.dalvebex.cube.platform.draw.CSFont;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads and registers fonts per group.
 */
public class CKFalconFontManager {

    private static CKFalconFontManager sInstance = new CKFalconFontManager();

    public static CKFalconFontManager getInstance() {
        return sInstance;
    }

    /**
     * Skips empty arguments and any family for which getFont already returns an available font.
     * getFont falls back to the global map, so a loaded global font with the same name also
     * prevents the load. The listener only logs.
     */
    private void loadFont(String group, String fontFamily, String url) {
        if (TextUtils.isEmpty(fontFamily) || TextUtils.isEmpty(url)) {
            return;
        }
        CSFont oldFont = CKFontManager.getFont(group, fontFamily);
        if (oldFont != null && oldFont.isAviable()) {
            return;
        }
        CSFont font = new CSFont(fontFamily, url);
        CKFontManager.loadFalconFont(ContextHolder.getApplicationContext(), group, font, new CKFontManager.LoadFontListener() {
            @Override
            public void onLoadFont(final CSFont font) {
                CKLogUtil.i("CKFalconFontManager", "onLoadFont:" + font.getFamilyName() + "->" + font.getTypeface());
            }
        });
    }

    public void loadFontMap(String group, HashMap<String, String> fontMap) {
        for (Map.Entry<String, String> entry : fontMap.entrySet()) {
            loadFont(group, entry.getKey(), entry.getValue());
        }
    }

    public void removeFont(String group) {
        CKFontManager.removeFont(group);
    }

    /**
     * Map keys are ignored; each font is stored under its own family name.
     */
    public void setFonts(String group, HashMap<String, CSFont> fontMap) {
        for (Map.Entry<String, CSFont> entry: fontMap.entrySet()) {
            CKFontManager.setFalconFont(group, entry.getValue());
        }
    }
}
