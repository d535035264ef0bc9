/*
 * Keeps one process-wide registry of canvas elements, keyed by a long id, so other code can find a
 * canvas by that id or by its app, page and element ids, and can unregister every canvas of a page
 * when the page goes away. The lazily created singleton guards its map with its own monitor,
 * because every method synchronizes on the instance, so lookups, inserts and the page sweep never
 * interleave. On page teardown, CKOffscreenCanvas elements are destroyed before removal, while
 * other elements are only dropped from the map.
 */
package com.dalvebex.cube.cubecore.component.widget.canvas;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CKCanvasElementManager {

    /**
     * Contract each registered canvas fulfils; the manager itself reads only appInstanceId,
     * pageInstanceId and elementId from it.
     */
    public interface ICanvasElement {
        /**
         * 取得view的分配id
         */
        public String elementId();

        /**
         * 取得用于与canvas执行后端指令的渲染接口
         */
        public CKCanvasCapnpCommandParser getCapnpCommandParser();

        public String appInstanceId();

        public String pageInstanceId();

        public Bitmap getBackstoreBitmap();

        public Bitmap getScreenBitmap();

        public Bitmap drawViewToBitmap();

        public String handleCanvasViewToDataUrl(String type, float quality);

        public Map<String, Object> handlePaintCanvasToDataUrl(float left, float top, float right, float bottom, float rightLength, float bottomLength, String type , float quality);

        /**
         * 获取真实的画布宽度
         * 注意不是style的宽度
         */
        public double getCanvasWidth();

        public double getCanvasHeight();

        public void setCanvasWidth(double width);

        public void setCanvasHeight(double height);

        /**
         * 将命令列表直接绘制至canvas上
         * @param commandList
         */
        public void playbackCommandsToCanvas(CKCanvasCommandList commandList);

        public long uniqueId();

        public CKCanvasSubObjectCache getSubObjectCache();
    }


    /**
     * Synchronized on the class, so two threads racing here still share a single instance.
     */
    public static synchronized CKCanvasElementManager getInstance() {
        if(instance == null) {
            instance = new CKCanvasElementManager();
        }
        return instance;
    }
    /**
     * Keys are whatever id the caller passes to putCanvas; nothing here checks them against
     * uniqueId().
     */
    private Map<Long, ICanvasElement> canvasElementMap = new HashMap<>();

    private static CKCanvasElementManager instance = null;

    private CKCanvasElementManager() {

    }

    /**
     * 页面销毁时的资源整理
     * @param pageInstanceId
     */
    public void pageDestroyed(String pageInstanceId) {
        synchronized (this) {
            Iterator<Map.Entry<Long,ICanvasElement>> iterator = canvasElementMap.entrySet().iterator();
            while (iterator.hasNext()) {
                ICanvasElement m = iterator.next().getValue();
                // Null values are skipped, but a matching element's pageInstanceId() must not be
                // null, or equals throws.
                if(m != null && m.pageInstanceId().equals(pageInstanceId)) {
                    if (m instanceof CKOffscreenCanvas) {
                        ((CKOffscreenCanvas)m).destroy();
                    }
                    // Removing through the iterator keeps the loop valid; calling
                    // canvasElementMap.remove here would throw ConcurrentModificationException.
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 将canvas加入至manager中，以给定id作为key
     * @param id
     * @param element
     */
    public synchronized void putCanvas(long id, ICanvasElement element) {
        // An existing element under the same id is replaced without notice.
        canvasElementMap.put(id, element);
    }

    /**
     * 将给定id的canvas从其中移除
     * @param id
     */
    public synchronized void removeCanvas(long id) {
        // An unknown id is ignored.
        if(canvasElementMap.containsKey(id)) {
            canvasElementMap.remove(id);
        }
    }

    /**
     * 获取给定id的canvas
     * @param id
     */
    public synchronized ICanvasElement queryCanvas(long id) {
        // Also yields null when the id was stored with a null element.
        if(canvasElementMap.containsKey(id)) {
            return canvasElementMap.get(id);
        }
        return null;
    }

    /**
     * Linear scan over all elements; if several match all three ids, which one is returned depends
     * on HashMap order, and null means no match.
     */
    public synchronized ICanvasElement queryCanvas(String appId, String pageId, String elementId) {
        for(Map.Entry<Long, ICanvasElement> entry: canvasElementMap.entrySet()) {
            ICanvasElement e = entry.getValue();
            if(e.appInstanceId().equals(appId) && e.pageInstanceId().equals(pageId) && e.elementId().equals(elementId)) {
                return e;
            }
        }
        return null;
    }

}
