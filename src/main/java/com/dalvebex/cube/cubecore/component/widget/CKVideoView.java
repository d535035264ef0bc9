/*
 * An abstract base for a video player component that turns component data into player settings and
 * player callbacks into script events. createView passes the data to parseData, which stores the
 * "events" map and reads "attrs" into protected fields with defaults, then calls the subclass's
 * updatePlayerConfig to apply them. Subclasses supply the element key, player setup and config
 * handling, and report playback through the fireVideoEvent helpers, which wrap a payload in
 * "detail" tagged with the key. An event is sent only when the events map binds its type and the
 * view has component info. Most lifecycle and protocol methods do nothing, and the view is never
 * reused.
 */
package com.dalvebex.cube.cubecore.component.widget;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.dalvebex.cube.cubecore.component.CKComponentUtils;
import com.dalvebex.cube.cubecore.component.utils.CKComponentHelper;
import com.dalvebex.cube.platform.component.CKComponentInfo;
import com.dalvebex.cube.platform.component.ICKComponentProtocolInternal;
import com.dalvebex.cube.platform.util.CKLogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class CKVideoView extends FrameLayout implements ICKComponentProtocolInternal {

    private static final String TAG = "CubeVideoViewProxy";

    private static final String PLAYER_VIDEO_SRC = "src";
    private static final String PLAYER_POSTER = "poster";
    private static final String PLAYER_POSTER_SIZE = "posterSize";
    private static final String PLAYER_OBJECT_FIT = "objectFit";
    private static final String PLAYER_INITIAL_TIME = "initialTime";
    private static final String PLAYER_DURATION = "duration";
    private static final String PLAYER_CONTROLS = "controls";
    private static final String PLAYER_AUTO_PLAY = "autoplay";
    private static final String PLAYER_DIRECTION = "direction";
    private static final String PLAYER_IS_LOOP = "loop";
    private static final String PLAYER_MUTED = "muted";

    private static final String PLAYER_SHOW_FULLSCREEN_BTN = "showFullscreenBtn";
    private static final String PLAYER_SHOW_PLAY_BTN = "showPlayBtn";
    private static final String PLAYER_SHOW_CENTER_PLAY_BTN = "showCenterPlayBtn";
    private static final String PLAYER_SHOW_MUTE_BTN = "showMuteBtn";
    private static final String PLAYER_SHOW_THIN_PROGRESS_BAR = "showThinProgressBar";
    private static final String PLAYER_ENABLE_PROGRESS_GESTURE = "enableProgressGesture";
    private static final String PLAYER_MOBILENET_HINT_TYPE = "mobilenetHintType";
    private static final String PLAYER_FLOATING_MODE = "floatingMode";

    /**
     * Makes initVideoPlayer run once per instance. It is called from inside the FrameLayout
     * constructor, so fields the subclass sets in its own initializers or constructor are not yet
     * assigned when it runs.
     */
    private AtomicBoolean mIsInit = new AtomicBoolean(false);
    protected String mVideoSrc;
    protected String mPoster;
    protected String mPosterSize;
    protected String mObjectFit;

    protected int mInitialTime;
    protected int mDuration;
    protected boolean mControls;
    protected boolean mAutoPlay;
    protected int mDirection;
    protected boolean mLooping;
    protected boolean mMute;

    protected boolean mShowFullScreenBtn;
    protected boolean mShowPlayBtn;
    protected boolean mShowCenterPlayBtn;
    protected boolean mShowMuteBtn;
    protected boolean mShowThinProgressBar;
    protected boolean mEnableProgressGesture;
    protected int mMobileHintType;
    protected String mFloatingMode;
    /**
     * Maps each bound event type to itself. It is null until data with "events" arrives, and until
     * then no event fires.
     */
    private Map<String, String> mEvents;

    public CKVideoView(@NonNull Context context) {
        super(context);
        //init
        if (this.mIsInit.compareAndSet(false, true)) {
            this.initVideoPlayer();
        }
    }

    public CKVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //init
        if (this.mIsInit.compareAndSet(false, true)) {
            this.initVideoPlayer();
        }
    }

    public CKVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //init
        if (this.mIsInit.compareAndSet(false, true)) {
            this.initVideoPlayer();
        }
    }

    /**
     * Event type names that subclasses pass in and that script binds through the events map.
     */
    public static final class CubeVideoEvent {
        public static final String EVENT_INFO = "info";
        public static final String EVENT_RENDER_START = "renderStart";
        public static final String EVENT_TIME_UPDATE = "timeUpdate";
        public static final String EVENT_PLAY = "play";
        public static final String EVENT_PAUSE = "pause";
        public static final String EVENT_ERROR = "error";
        public static final String EVENT_STOP = "stop";
        public static final String EVENT_ENDED = "ended";
        public static final String EVENT_FULL_SCREEN_CHANGE = "fullScreenChange";
        public static final String EVENT_QUALITY_LIST = "qualityList";
        public static final String EVENT_CLICK = "click";
        public static final String EVENT_LOADING = "loading";
        public static final String EVENT_USER_ACTION = "userAction";
    }

    //==================== Video Event ==============================
    public void fireVideoEvent(String eventType, HashMap<String, Object> params) {
        // Unbound types are dropped before any payload is used.
        if (!isBindEvent(eventType)) {
            return;
        }
        //video end自动调用pause
        if (eventType == CubeVideoEvent.EVENT_ENDED) {
            // The pause event goes through its own binding check, so it is sent only if pause is
            // bound as well.
            fireEvent(CubeVideoEvent.EVENT_PAUSE);
        }
        // A null params map sends the event with no payload.
        if (params == null) {
            fireEvent(eventType);
        } else {
            fireEvent(eventType, params);
        }
    }

    /**
     * Times arrive in milliseconds and are sent as seconds. Example: 2500 becomes 2.5.
     */
    public void fireVideoEvenOnProgressUpdate(String eventType, long time, long playTime, long duration) {
        HashMap<String,Object> params = new HashMap<>();
        HashMap<String,Object> detail = new HashMap<>();
        detail.put("element", this.getKey());
        detail.put("currentTime", time / 1000.0f);
        detail.put("userPlayDuration", playTime / 1000.0f);
        detail.put("videoDuration", duration /1000.0f);
        params.put("detail", detail);

        fireVideoEvent(eventType, params);
    }

    public void fireVideoEventOnError(String eventType, int errorCode) {
        HashMap<String,Object> params = new HashMap<>();
        HashMap<String,Object> detail = new HashMap<>();
        detail.put("element", this.getKey());
        detail.put("errorCode", errorCode);
        params.put("detail", detail);

        fireVideoEvent(eventType, params);
    }

    public void fireVideoEventOnFullScreen(String eventType, boolean fullScreen, String direction) {
        HashMap<String,Object> params = new HashMap<>();
        HashMap<String,Object> detail = new HashMap<>();
        detail.put("element", this.getKey());
        detail.put("fullScreen", fullScreen);
        detail.put("direction", direction);
        params.put("detail", detail);

        fireVideoEvent(eventType, params);
    }

    public void fireVideoEventOnViewClicked(String eventType, Point point) {
        HashMap<String,Object> params = new HashMap<>();
        HashMap<String,Object> detail = new HashMap<>();
        detail.put("element", this.getKey());

        JSONObject object = new JSONObject();
        // A null point still sends "ptInView", as an empty object.
        if (point != null) {
            object.fluentPut("x", point.x);
            object.fluentPut("y", point.y);
        }
        detail.put("ptInView", object);
        params.put("detail", detail);

        fireVideoEvent(eventType, params);
    }

    public void fireVideoEventOnUserAction(String eventType, String action, boolean fromView) {
        // Actions that did not come from the view are dropped. "value" is always 0.
        if(!fromView) {
            return;
        }
        HashMap<String,Object> params = new HashMap<>();
        HashMap<String,Object> detail = new HashMap<>();
        detail.put("element", this.getKey());
        detail.put("tag", getAppxTag(action));
        detail.put("value", 0);
        params.put("detail", detail);

        fireVideoEvent(eventType, params);
    }

    /**
     * The caller's map becomes the detail itself and gets "element" added to it; a null map is
     * replaced by an empty one. The event is always sent as the quality-list type, whatever
     * eventType holds.
     */
    public void fireVideoEventOnGetDefinitionInfo(String eventType, HashMap<String,Object> params) {
        HashMap<String,Object> detail = new HashMap<>();
        if (params == null) {
            params = detail;
        }
        params.put("element", this.getKey());

        detail = new HashMap<>();
        detail.put("detail", params);

        fireVideoEvent(CubeVideoEvent.EVENT_QUALITY_LIST, detail);
    }

    /**
     * Maps toolbar action ids to the tag sent to script. A null or empty action is returned as it
     * is, and an unknown one becomes "".
     */
    private String getAppxTag(String action) {

        Log.i(TAG, "getAppxTag:" + action);
        if (TextUtils.isEmpty(action)) {
            return action;
        }

        if (action.equals("action_toolbar_play")) {
            return "play";
        } else if (action.equals("action_center_play")) {
            return "centerplay";
        } else if (action.equals("action_toolbar_mute")) {
            return "mute";
        } else if (action.equals("action_toolbar_fullscreen")) {
            return "fullscreen";
        } else if (action.equals("action_mobilenet_play")) {
            return "mobilenetplay";
        } else if (action.equals("action_error_replay")) {
            return "retry";
        } else {
            return "";
        }
    }

    private boolean isBindEvent(String eventType) {
        if (mEvents == null) {
            return false;
        }
        // A type counts as bound when the events map's value for it equals the type.
        // TextUtils.equals treats a missing key (null) as not equal.
        return TextUtils.equals(mEvents.get(eventType), eventType);
    }

    //==================== Player fire ==============================
    private void fireEvent(String type) {
        if (!isBindEvent(type)) {
            return;
        }
        // Without component info the view is not registered with the framework, so the event is
        // dropped.
        CKComponentInfo o = CKComponentHelper.getComponentInfo(this);
        if (o == null) {
            return;
        }
        CKComponentHelper.fireEvent(type, this, null, null);
    }

    private void fireEvent(String type, HashMap<String,Object> params) {
        if (!isBindEvent(type)) {
            return;
        }
        CKComponentInfo o = CKComponentHelper.getComponentInfo(this);
        if (o == null) {
            return;
        }
        CKComponentHelper.fireEvent(type, this, params, null);
    }

    //==================== Bind data ==============================
    private void parseData(Map<String, Object> data) {
        if (data == null) {
            return;
        }

        // Each key is handled as it is met. "events" only stores the map, so its order against
        // "attrs" does not change which events are bound when firing.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            CKLogUtil.d(TAG, "bind data type : " + entry.getKey());
            if ("styles".equals(entry.getKey())) {
                // styles are ignored
            } else if ("events".equals(entry.getKey())) {
                mEvents = (Map<String, String>) entry.getValue();
            } else if ("attrs".equals(entry.getKey())) {
                updateAttrs(entry.getValue());
            } else if ("ext".equals(entry.getKey())) {
                updateExt(data.get("ext"));
            }
        }
    }

    //==================== Update property ==============================
    private void updateAttrs(Object value) {
        // Full replace: missing keys take defaults. Controls and all buttons default to true;
        // autoplay, loop, muted, thin bar and progress gesture default to false; posterSize and
        // objectFit default to "contain"; mobilenetHintType defaults to 1; floatingMode defaults
        // to "none".
        if (value == null) {
            return;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        mVideoSrc = CKComponentUtils.getStringValue(PLAYER_VIDEO_SRC, map);
        mPoster = CKComponentUtils.getStringValue(PLAYER_POSTER, map);
        mPosterSize = CKComponentUtils.getStringValue(PLAYER_POSTER_SIZE, "contain", map);
        mObjectFit = CKComponentUtils.getStringValue(PLAYER_OBJECT_FIT, "contain", map);
        mInitialTime = CKComponentUtils.getIntValue(PLAYER_INITIAL_TIME, 0, map);
        mDuration = CKComponentUtils.getIntValue(PLAYER_DURATION, 0, map);
        mControls = CKComponentUtils.parseBooleanValue(PLAYER_CONTROLS, true, map);
        mAutoPlay = CKComponentUtils.parseBooleanValue(PLAYER_AUTO_PLAY, false, map);
        mDirection = CKComponentUtils.getIntValue(PLAYER_DIRECTION, 0, map);
        mLooping = CKComponentUtils.parseBooleanValue(PLAYER_IS_LOOP, false, map);
        mMute = CKComponentUtils.parseBooleanValue(PLAYER_MUTED, false, map);
        mShowFullScreenBtn = CKComponentUtils.parseBooleanValue(PLAYER_SHOW_FULLSCREEN_BTN, true, map);
        mShowPlayBtn = CKComponentUtils.parseBooleanValue(PLAYER_SHOW_PLAY_BTN, true, map);
        mShowCenterPlayBtn = CKComponentUtils.parseBooleanValue(PLAYER_SHOW_CENTER_PLAY_BTN, true, map);
        mShowMuteBtn = CKComponentUtils.parseBooleanValue(PLAYER_SHOW_MUTE_BTN, true, map);
        mShowThinProgressBar = CKComponentUtils.parseBooleanValue(PLAYER_SHOW_THIN_PROGRESS_BAR, false, map);
        mEnableProgressGesture = CKComponentUtils.parseBooleanValue(PLAYER_ENABLE_PROGRESS_GESTURE, false, map);
        mMobileHintType = CKComponentUtils.getIntValue(PLAYER_MOBILENET_HINT_TYPE, 1, map);
        mFloatingMode = CKComponentUtils.getStringValue(PLAYER_FLOATING_MODE, "none", map);

        Log.i(TAG, "mVideoSrc:" + mVideoSrc + ";mPoster:" + mPoster + ";mPosterSize:" + mPosterSize + ";mObjectFit:" + mObjectFit
                + ";mInitialTime:" + mInitialTime + ";mDuration:" + mDuration + ";mControls:" + mControls
                + ";mAutoPlay:" + mAutoPlay + ";mDirection:" + mDirection + ";mLooping:" + mLooping + ";mMute:" + mMute
                + ";mShowFullScreenBtn:" + mShowFullScreenBtn + ";mShowPlayBtn:" + mShowPlayBtn + ";mShowCenterPlayBtn:" + mShowCenterPlayBtn
                + ";mShowMuteBtn:" + mShowMuteBtn + ";mShowThinProgressBar:" + mShowThinProgressBar + ";mEnableProgressGesture:" + mEnableProgressGesture
                + ";mFloatingMode:" + mFloatingMode
                );
        // Runs after every field is set, so the subclass sees one consistent configuration.
        updatePlayerConfig();
    }

    /**
     * Data under "ext" is accepted but has no effect.
     */
    private void updateExt(Object value) {

    }

    /**
     * Sent as "element" in every event payload.
     */
    public abstract String getKey();
    public abstract void initVideoPlayer();
    public abstract void updatePlayerConfig();

    @Override
    public boolean canReuse() { return false; }

    /**
     * The reuse view and the size arguments are ignored; only the data is read.
     */
    @Override
    public View createView(Map<String, Object> data, View view, int i, int j) {
        this.parseData(data);
        return this;
    }

    /**
     * Data sent after creation is ignored, so attribute and event changes take effect only through
     * createView.
     */
    @Override
    public void updateComponentData(Map<String, Object> data) {
    }

    @Override
    public void didFrameUpdated() {
    }

    /**
     * Returns null, so this view reports no size of its own.
     */
    @Override
    public float[] sizeOfView(Object extInfo, Map<String, String> styles, Map<String, Object> map, int maxWidth, int maxHeight) {
        return null;
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void updateBaseProperty(String key, Object value) {

    }

    @Override
    public Object getAdapter(int type) {
        return null;
    }

    @Override
    public void onActivityCreate() {
    }

    @Override
    public void onActivityStart() {
    }

    @Override
    public void onActivityResume() {
    }

    @Override
    public void onActivityPause() {

    }

    @Override
    public void onActivityStop() {

    }

    @Override
    public void onActivityDestroy() {

    }

    @Override
    public boolean onActivityBack() {
        return false;
    }
}
