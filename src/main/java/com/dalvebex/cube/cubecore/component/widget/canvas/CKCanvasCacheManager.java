/*
 * Process-wide singleton that caches parsed colors, font lookups and text measurements so canvases
 * can reuse them. Font and text-layout entries are tagged with the page instance that created
 * them, and pageDestroy drops one page's entries. Colors carry no page tag and are cleared only
 * through canvasDestroy. canvasAdd and canvasDestroy keep a count of live canvases alongside the
 * caches.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Typeface;

import com.dalvebex.cube.cubecore.layout.style.CKStyle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** 画布相關缓存数据管理器
 * */
class CKCanvasCacheManager {

    /**
     * Cached font lookup result, tagged with its owning page so pageDestroy can remove it.
     */
    public static class FontCache {
        public int fontSize;
        public CKStyle.CKFontWeight fontWeight;
        public Typeface typeface;
        public String pageInstance;
    }

    /**
     * Measured size, line box and font metrics for one text string in one font, tagged with its
     * page.
     */
    public static class TextLayoutCache {
        public float width;
        public float height;
        public float lineLeft;
        public float lineRight;
        public float lineTop;
        public float lineBottom;
        public float baseline;
        public String pageInstance;

        public float ascent;
        public float descent;
    }


    /**
     * Live canvas count; atomic so concurrent increments and decrements are not lost.
     */
    private AtomicInteger canvasCount = new AtomicInteger(0);
    private Map<String,Integer> colorCache = new HashMap<String, Integer>();
    private HashMap<String, FontCache> fontCacheHashMap = new HashMap<>();
    private HashMap<String, TextLayoutCache> textLayoutCacheHashMap = new HashMap<>();

    private static CKCanvasCacheManager instance = null;

    /**
     * Lazily creates the single instance; synchronized so two first callers cannot build two
     * managers.
     */
    public synchronized static CKCanvasCacheManager getInstance() {
        if (instance == null) {
            instance = new CKCanvasCacheManager();
        }
        return instance;
    }

    private CKCanvasCacheManager() {

    }

    public void canvasAdd() {
        canvasCount.getAndIncrement();
    }

    public void canvasDestroy() {
        int count = canvasCount.getAndDecrement();
        if (count == 0) {
            colorCache.clear();
            textLayoutCacheHashMap.clear();
            fontCacheHashMap.clear();
        }
    }

    public boolean containColor(String key) {
        return colorCache.containsKey(key);
    }

    public boolean containFont(String key) {
        return fontCacheHashMap.containsKey(key);
    }

    /**
     * The map key is the text followed directly by the font key, the same form putTextLayout and
     * getTextLayout build.
     */
    public boolean containTextLayout(String textString, String key) {
        return textLayoutCacheHashMap.containsKey(textString + key);
    }

    /**
     * Call containColor first: a missing key yields null, and unboxing that to int throws
     * NullPointerException.
     */
    public int getColor(String colorString) {
        return colorCache.get(colorString);
    }

    public FontCache getFont(String key) {
        return fontCacheHashMap.get(key);
    }

    public TextLayoutCache getTextLayout(String textString, String fontkey) {
        return textLayoutCacheHashMap.get(textString + fontkey);
    }

    /**
     * Walks both page-tagged maps with an explicit iterator so entries can be removed mid-walk
     * without ConcurrentModificationException; the color cache is left untouched.
     */
    public void pageDestroy(String pageInstance) {
        // 遍历清理
        Iterator iterator = fontCacheHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FontCache> entry = (Map.Entry<String, FontCache>) iterator.next();
            if (entry.getValue().pageInstance.equals(pageInstance)) {
                iterator.remove();
            }
        }

        iterator = textLayoutCacheHashMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, TextLayoutCache> entry = (Map.Entry<String, TextLayoutCache>) iterator.next();
            if (entry.getValue().pageInstance.equals(pageInstance)) {
                iterator.remove();
            }
        }
    }


    public void putColor(String color,int value) {
        colorCache.put(color,value);
    }

    /**
     * A new entry replaces any existing one under the same key.
     */
    public void putFont(String key,int fontSize, CKStyle.CKFontWeight fontWeight,Typeface typeface, String pageInstance) {
        FontCache fontCache = new FontCache();
        fontCache.fontSize = fontSize;
        fontCache.fontWeight = fontWeight;
        fontCache.typeface = typeface;
        fontCache.pageInstance = pageInstance;
        fontCacheHashMap.put(key, fontCache);
    }

    public void putTextLayout(String text, String fontKey, TextLayoutCache layout) {
        textLayoutCacheHashMap.put(text + fontKey, layout);
    }

}
