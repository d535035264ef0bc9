/*
 * Finds the script parts of an html string, loads them, and gives the view one joined script once
 * every part is ready. loadResource stores the html and runs loadJs, which walks the text with
 * loadNextJsPart and hands each marker to loadInlineJs (text between the start and end comments)
 * or loadOnlineJs (a src url to download). Parts are kept in jsParts in page order and sorted into
 * succeedParts or failedParts as they finish. checkOver reports to the view only while
 * loadingStatus is LOADING_STATUS_LOADING. A preload parses and starts downloads without
 * reporting; the next non-preload call retries failed downloads and then reports.
 */
package com.dalvebex.cube.cubecore.api;

import com.dalvebex.cube.platform.api.CKHandlerManager;
import com.dalvebex.cube.platform.handler.ICKRequestHandler;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * html解析
 */

public class CKHtmlHandler {
    private static final String TAG = "CKHtmlParser";

    /**
     * Matched as an exact prefix, so the src value is expected to follow directly, wrapped in
     * double quotes.
     */
    private static final String TAG_ONLINE_CUBE_JS = "<script type=\"text/cube\" src=";
    private static final String ANNOTATION_CUBE_INSTANCE_START = "/*CUBE_INSTANCE_START*/";
    private static final String ANNOTATION_CUBE_INSTANCE_END = "/*CUBE_INSTANCE_END*/";

    /**
     * One script part: an online part is keyed by its url and gets its text when the download
     * succeeds, while a local part holds its text from the start.
     */
    public static class JsPart {
        private String jsUrl;
        private String jsPart;
        private boolean isOnlineJs;

        public static JsPart onlineJs(String jsUrl) {
            JsPart part = new JsPart();
            part.isOnlineJs = true;
            part.jsUrl = jsUrl;
            return part;
        }

        public static JsPart localJs(String jsPart) {
            JsPart part = new JsPart();
            part.isOnlineJs = false;
            part.jsPart = jsPart;
            // Local parts are keyed by the hash code of their text, so two inline blocks with the
            // same text share one jsParts entry.
            part.jsUrl = String.valueOf(jsPart.hashCode());
            return part;
        }
    }

    private String html;

    /**
     * Insertion order follows the order parts are found in the html, which is also the order
     * checkOver joins them in.
     */
    private LinkedHashMap<String, JsPart> jsParts;

    private List<JsPart> failedParts ;
    private List<JsPart> succeedParts ;

    private CKSingleView singleView;

    /**
     * Negative values mark a non-preload load in progress or its outcome; checkOver acts only on
     * LOADING_STATUS_LOADING, and loadResource ignores calls made in that state.
     */
    private final static int LOADING_STATUS_LOADING = -1;
    private final static int LOADING_STATUS_DOWNLOAD_FAIL = -2;
    private final static int LOADING_STATUS_DOWNLOAD_SUCCED = -3;
    private final static int LOADING_STATUS_NONE = 1;
    private final static int LOADING_STATUS_PRE_LOADING = 0;

    private int loadingStatus = LOADING_STATUS_NONE;
    /**
     * Cached positions of the next marker of each kind, so loadNextJsPart searches again only once
     * the scan has passed them.
     */
    private int nextInlineJsIndex = -1;
    private int nextOnlineJsIndex = -1;

    public CKHtmlHandler( CKSingleView singleView ) {
        this.jsParts = new LinkedHashMap<>();
        this.failedParts = new ArrayList<>();
        this.succeedParts = new ArrayList<>();
        this.singleView = singleView;
    }

    private void loadInlineJs(int index) {
        int nextCubeInstanceJsStartIndex = index;
        // 找到注释的结尾的index
        int nextCubeInstanceJsEndIndex = html.indexOf(ANNOTATION_CUBE_INSTANCE_END, nextCubeInstanceJsStartIndex);
        CKLogUtil.i(TAG, "loadInlineJs part  " + nextCubeInstanceJsStartIndex + " : " + nextCubeInstanceJsEndIndex);

        // Requires text between the markers: the start marker is 23 characters, so a start at 100
        // with an end at 123 gives 23 > 23, which is false, and the empty block adds no part.
        if (nextCubeInstanceJsStartIndex > -1 && nextCubeInstanceJsEndIndex > -1
                && nextCubeInstanceJsEndIndex - nextCubeInstanceJsStartIndex > ANNOTATION_CUBE_INSTANCE_START.length()) {
            JsPart jsPart = JsPart.localJs(
                    html.substring(nextCubeInstanceJsStartIndex + ANNOTATION_CUBE_INSTANCE_START.length(), nextCubeInstanceJsEndIndex )
            );
            this.jsParts.put(jsPart.jsUrl, jsPart);
            // inline js肯定是执行一次就成功了
            this.succeedParts.add(jsPart);
            // Status is PRE_LOADING while the html is parsed, so this checkOver returns without
            // reporting.
            this.checkOver();
        }
    }

    private void loadJs() {
        int start = 0;
        nextInlineJsIndex = -1;
        nextOnlineJsIndex = -1;
        // Success is recounted on each parse, while failedParts and jsParts are kept; an online
        // part counts as succeeded again only when its new download finishes.
        this.succeedParts.clear();
        // Each step returns a position past the marker it handled, or length when no marker is
        // left, so the loop ends.
        while (start < html.length() - 1) {
            start = loadNextJsPart(start);
        }
    }

    private int loadNextJsPart(int start) {

        int check = 0;

        CKLogUtil.i(TAG, "start check js part from " + start);

        // Last valid index, used both as the scan limit and as the not-found value for either
        // marker.
        int length = html.length() - 1;
        // 如果已经loadOver则不在继续
        if (start >= length) {
            return length;
        }

        if (start >= nextOnlineJsIndex) {
            nextOnlineJsIndex = html.indexOf(TAG_ONLINE_CUBE_JS, start + 1);
        }

        if (start >= nextInlineJsIndex) {
            nextInlineJsIndex = html.indexOf( ANNOTATION_CUBE_INSTANCE_START, start + 1);
        }

        // Mapping -1 to length lets the comparison below pick the other kind when only one kind is
        // found.
        if (nextInlineJsIndex == -1) {
            nextInlineJsIndex = length;
        }

        if (nextOnlineJsIndex == -1) {
            nextOnlineJsIndex = length;
        }

        if (nextInlineJsIndex == length && nextOnlineJsIndex == length) {
            return length;
        }

        // The earlier marker wins: with an online tag at 10 and an inline block at 50, this step
        // loads the url and returns 11; the next step searches for online tags again but keeps the
        // cached 50.
        if (nextOnlineJsIndex < nextInlineJsIndex) {
            loadOnlineJs(nextOnlineJsIndex);
            check = nextOnlineJsIndex;
        } else {
            loadInlineJs(nextInlineJsIndex );
            check = nextInlineJsIndex;
        }

        return check + 1;

    }

    private void loadOnlineJs(int index) {

        // Skips the tag and the opening quote of the src value, so endIndex is the closing quote.
        int startIndex = index + TAG_ONLINE_CUBE_JS.length() + 1;
        // <script type="text/cube" src=
        int endIndex = html.indexOf("\"", startIndex);

        CKLogUtil.i(TAG, "loadOnlineJs part  " + index + " : " + endIndex);

        if (index > -1 && endIndex > -1) {
            String jsUrl = html.substring(startIndex, endIndex);
            JsPart jsPart = JsPart.onlineJs(jsUrl);
            // Registered before the download starts, so the callbacks can find the part by its
            // url.
            this.jsParts.put(jsUrl, jsPart);
            downloadUrl(jsUrl);
        }

    }

    private void downloadUrl(final String url) {
        ICKRequestHandler request = CKHandlerManager.getInstance().getRequestHandler();
        // 如果下载组件为空 直接失败
        if (request == null) {
            // With no request handler the part fails at once, during the parse itself.
            onDownLoadFail(url);
            return ;
        }

        final Map<String, Object> params = new HashMap<>();
        params.put("PARAM_KEY_PAGE_INSTANCE", singleView.getPageInstanceId());
        params.put("PARAM_KEY_APP_INSTANCE", singleView.getAppInstanceId());

        request.sendRequest(new ICKRequestHandler.ICKHttpRequest() {
                    @Override
                    public String getUrl() {
                        return url;
                    }

                    @Override
                    public String getMethod() {
                        return "GET";
                    }

                    @Override
                    public Map<String, Object> getParameters() {
                        return params;
                    }

                    @Override
                    public byte[] getBody() {
                        return new byte[0];
                    }

                    @Override
                    public int getTimeouts() {
                        return 4000;
                    }
                }, new ICKRequestHandler.ICKOnHttpListener() {
                    @Override
                    public void onHttpStart() {

                    }

                    @Override
                    public void onHeadersReceived(int statusCode, Map<String, List<String>> headers) {

                    }

                    @Override
                    public void onHttpUploadProgress(int total) {

                    }

                    @Override
                    public void onHttpFinish(ICKRequestHandler.ICKHttpResponse response) {
                        CKLogUtil.i(TAG, "load js online  " + response.getStatusCode() + " url " + url);

                        int statusCode = response.getStatusCode();
                        // Only a 2xx status with a body counts; the bytes are decoded with the
                        // platform default charset.
                        if (statusCode >= 200 && statusCode <= 299 && response.getData() != null) {
                            String s = new String(response.getData());
                            onDownLoadSucceed(url, s);
                        } else {
                            onDownLoadFail(url);
                        }

                    }
                });
    }

    /**
     * Synchronized together with loadResource and onDownLoadFail, so the lists and the status are
     * updated under one lock.
     */
    private synchronized void onDownLoadSucceed(String url, String data) {
        JsPart part = this.jsParts.get(url);
        part.jsPart = data;
        // Removing it from failedParts keeps a part from counting as both failed and succeeded.
        // A part that is downloaded twice, by a preload and the load after it, counts once.
        this.failedParts.remove(part);
        if (!this.succeedParts.contains(part)) {
            this.succeedParts.add(part);
        }
        this.checkOver();
    }

    private synchronized void onDownLoadFail(String url) {
        JsPart part = this.jsParts.get(url);
        // A failure reaches the view only through checkOver while LOADING; after a preload it
        // waits in failedParts for the retry in the next non-preload call.
        this.failedParts.add(part);
        this.checkOver();
    }

    public synchronized void loadResource(boolean isPreLoad, String html) {

        CKLogUtil.i(TAG, "start loadResource" + isPreLoad);

        // 如果不是预加载并下在中 则这个时候是不能进行html解析的 直接返回
        if (loadingStatus == LOADING_STATUS_LOADING) {
            return ;
        }

        // 如果不是预加载 则则认为可能是用户的click等行为 之前加载失败的js需要再次加载一下
        if (!isPreLoad) {
            reloadDownloadFailJs();
        }

        // The view is not notified while the html is parsed, only after all parts are known.
        loadingStatus = LOADING_STATUS_PRE_LOADING;

        this.html = html;
        loadJs();

        // Reporting is allowed only now, with every part registered; if every download already
        // finished during the preload or the parse, the result is sent right away.
        if (!isPreLoad) {
            loadingStatus = LOADING_STATUS_LOADING;
            this.checkOver();
        }
    }

    private void checkOver() {
        if (loadingStatus != LOADING_STATUS_LOADING) {
            return ;
        }
        // Any failure wins over success, and moving to DOWNLOAD_FAIL stops later callbacks from
        // reporting again.
        if (failedParts.size() > 0) {
            this.singleView.onHtmlLoadFail();
            loadingStatus = LOADING_STATUS_DOWNLOAD_FAIL;
        } else if ( succeedParts.size() == jsParts.size() ) {
            // success
            Iterator<Map.Entry<String, JsPart>> iterator = jsParts.entrySet().iterator();
            StringBuilder builder = new StringBuilder();

            while (iterator.hasNext()) {
                // Parts are joined in jsParts order with no separator; an html with no parts gives
                // an empty script.
                builder.append(iterator.next().getValue().jsPart);
            }

            loadingStatus = LOADING_STATUS_DOWNLOAD_SUCCED;
            // 如果全部成功 则通知加载完成
            this.singleView.onHtmlLoaded(builder.toString());
        }
    }

    /**
     * Failed parts are copied and the list is cleared before they are requested again. A retry
     * that fails adds its part back through onDownLoadFail.
     */
    private void reloadDownloadFailJs() {
        List<JsPart> retryParts = new ArrayList<>(this.failedParts);
        // 重新加载前清除失败的部分
        this.failedParts.clear();
        for (JsPart part : retryParts) {
            downloadUrl(part.jsUrl);
        }
        this.checkOver();
    }

}
