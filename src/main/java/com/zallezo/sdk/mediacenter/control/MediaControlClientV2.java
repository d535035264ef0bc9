/*
 * Receives media-control requests as a method name plus a JSON string and routes each one to an
 * abstract handler that a subclass implements. onMethod is the single entry point. It logs the
 * request, switches on the name, reads the fields that request needs from the JSON text, and calls
 * the matching handler with the caller's callback. Requests whose payload stays as text are passed
 * through unparsed, so the subclass parses them. onMethod never calls the callback itself: on a
 * failure or an unknown name it only logs.
 */
package com.zallezo.sdk.mediacenter.control;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.AudioInfo;
import com.zallezo.sdk.mediacenter.bean.MediaListWrapper;
import com.zallezo.sdk.mediacenter.callback.BaseCallback;

import java.util.List;

import org.json.JSONObject;

/**
 * 按方法名分发媒体控制调用
 */
@KeepSDK
public abstract class MediaControlClientV2 {

    /**
     * Tag used for every log line written by onMethod.
     */
    private final static String TAG = "MediaControlClientV2";

    /**
     * 播放请求
     */
    public final static String playForMediaID = "playForMediaID";
    /**
     * Request carrying cp, type and id, routed to the three-argument playForMediaID overload,
     * whereas playForMediaID itself reaches the deprecated one-argument form.
     */
    public final static String playForMediaIDExt = "playForMediaIDExt";

    /**
     * 获取媒体信息
     */
    public final static String getMediaInfo = "getMediaInfo";

    /**
     * 获取媒体列表
     */
    public final static String getMediaList = "getMediaList";

    /**
     * 播放列表
     */
    public final static String playforMeidaList = "playforMeidaList";

    /**
     * 播放内容
     */
    public final static String playForMediaContent = "playForMediaContent";

    /**
     * 播放视频
     */
    public final static String displayPlayVideo = "displayPlayVideo";

    /**
     * 请求更新屏幕状态
     */
    public final static String requestUpdateScreenStatus = "requestUpdateScreenStatus";

    /**
     * Like the other screen update and multi-screen requests, this one passes its JSON text
     * unparsed and gets no callback.
     */
    public final static String requestUpdateScreenVideoMessage = "requestUpdateScreenVideoMessage";

    /**
     * 启动多屏操作
     */
    public final static String startMultiScreenAction = "startMultiScreenAction";

    /**
     * 状态同步
     */
    public final static String screenStatusChange = "screenStatusChange";

    /**
     * 信息同步
     */
    public final static String screenVideoMessageChange = "screenVideoMessageChange";

    /** 返回 */
    public final static String activityReturn = "activityReturn";

    /**
     * 搜索媒体列表
     */
    public final static String searchForMediaList = "searchForMediaList";

    /**
     * 获取推荐信息banner
     */
    public final static String getBanner = "getBanner";

    /**
     * 按方法名分发调用
     *
     * @param method     方法
     * @param jsonObject 参数封装的json
     * @param callback   处理回调；
     */
    public void onMethod(String method, String jsonObject, BaseCallback callback) {
        // Parsing and dispatch share one try, so a malformed payload, a missing key or an
        // exception thrown by a handler never propagates to the caller of onMethod.
        try {

            // The payload is logged before any parsing, so it is recorded even when the request
            // fails afterwards.
            LogHelper.d(TAG, "onMethod " + method + ", jsonObject=" + jsonObject);

            // A String switch matches by equals, so names are case-sensitive and "getmediainfo"
            // falls to default. A null method throws NullPointerException here, which the catch
            // below logs. Every case label must stay a compile-time constant for this switch to
            // compile.
            switch (method) {
                case getMediaInfo: {
                    // getString and getInt throw JSONException when a key is absent, so a payload
                    // of {} goes straight to the catch block and getMediaInfo is not called. With
                    // {"id":"a1"} the call is getMediaInfo("a1", callback).
                    JSONObject json = new JSONObject(jsonObject);
                    String id = json.getString("id");
                    // The raw BaseCallback is handed to a handler typed for AudioInfo without any
                    // check, so the caller must supply a callback that accepts that result type.
                    getMediaInfo(id, callback);
                    return;
                }

                case playForMediaID: {
                    JSONObject json = new JSONObject(jsonObject);
                    String id = json.getString("id");
                    playForMediaID(id, callback);
                    return;
                }

                case playForMediaIDExt: {
                    JSONObject json = new JSONObject(jsonObject);
                    String cp = json.getString("cp");
                    // With {"cp":"x","type":1,"id":"7"} this calls playForMediaID("x", 1, "7",
                    // callback). Key order in the JSON is irrelevant, but the argument order is
                    // cp, type, id.
                    int type = json.getInt("type");
                    String id = json.getString("id");
                    playForMediaID(cp, type, id, callback);
                    return;
                }

                case getMediaList: {
                    JSONObject json = new JSONObject(jsonObject);
                    // Both mediaListType and id are required, the same keys that playforMeidaList
                    // reads below.
                    int mediaListType = json.getInt("mediaListType");
                    String id = json.getString("id");
                    getMediaList(mediaListType, id, callback);
                    return;
                }

                case playforMeidaList: {
                    JSONObject json = new JSONObject(jsonObject);
                    int mediaListType = json.getInt("mediaListType");
                    String id = json.getString("id");
                    playforMeidaList(mediaListType, id, callback);
                    return;
                }

                case playForMediaContent: {
                    // The whole JSON string becomes the content argument, so malformed text
                    // reaches the handler instead of the catch block.
                    playforMediaContent(jsonObject, callback);
                    return;
                }

                case activityReturn: {
                    activityReturn(jsonObject, callback);
                    return;
                }

                // No return ends this case, so execution continues into the startMultiScreenAction
                // case. A displayPlayVideo request therefore runs displayPlayVideo and then
                // onStartMultiScreenAction, with the same text, and only the first of them gets
                // the callback.
                case displayPlayVideo: {
                    // 继续执行多屏操作
                    displayPlayVideo(jsonObject, callback);
                }

                case startMultiScreenAction: {
                    onStartMultiScreenAction(jsonObject);
                    return;
                }

                case requestUpdateScreenStatus: {
                    onRequestUpdateScreenStatus(jsonObject);
                    return;
                }

                case requestUpdateScreenVideoMessage: {
                    onRequestUpdateScreenVideoMessage(jsonObject);
                    return;
                }

                case screenStatusChange: {
                    // Text and callback are forwarded untouched, so any reply is up to the
                    // subclass.
                    screenStatusChange(jsonObject, callback);
                    return;
                }

                case screenVideoMessageChange: {
                    screenVideoMessageChange(jsonObject, callback);
                    return;
                }

                case searchForMediaList: {
                    JSONObject json = new JSONObject(jsonObject);
                    int mediaListType = json.getInt("mediaListType");
                    String keywords = json.getString("keywords");
                    // start and length are passed through without range checks. For example,
                    // {"mediaListType":2,"keywords":"jazz","start":0,"length":20} calls
                    // searchForMediaList(2, "jazz", 0, 20, callback).
                    int start = json.getInt("start");
                    int length = json.getInt("length");
                    searchForMediaList(mediaListType, keywords, start, length, callback);
                    return;
                }

                case getBanner: {
                    JSONObject json = new JSONObject(jsonObject);
                    // The local is named mediaListType but holds the value under the key bannerId,
                    // which becomes getBanner's bannerId argument.
                    int mediaListType = json.getInt("bannerId");
                    getBanner(mediaListType, callback);
                    return;
                }

                default:
                    // The unknown name is only logged, and the callback is left uncalled.
                    LogHelper.e(TAG, "not support  method ".concat(method));
                    break;
            }
        } catch (Exception e) {
            LogHelper.e(TAG, "jsonObject " + jsonObject);
            LogHelper.e(TAG, "JSONException " + e);
            e.printStackTrace();
        }
    }

    /**
     * 获取媒体信息
     */
    public abstract void getMediaInfo(String id, BaseCallback<AudioInfo> callback);

    /**
     * 播放媒体
     *
     * @param id 媒体id
     */
    @Deprecated
    public abstract void playForMediaID(String id, BaseCallback<AudioInfo> callback);

    /**
     * 播放媒体
     *
     * @param cp   播放器名字
     * @param id   媒体id
     * @param type 媒体类型
     */
    public abstract void playForMediaID(String cp, int type, String id, BaseCallback<AudioInfo> callback);

    /**
     * 获取媒体列表
     *
     * @param mediaListType 类型
     * @param id            媒体id
     */
    public abstract void getMediaList(int mediaListType, String id, BaseCallback<MediaListWrapper> callback);

    /**
     * 播放列表
     */
    public abstract void playforMeidaList(int mediaListType, String id, BaseCallback<AudioInfo> callback);

    /**
     * 播放内容
     */
    public abstract void playforMediaContent(String content, BaseCallback<AudioInfo> callback);

    /**
     * 播放视频
     */
    public abstract void displayPlayVideo(String content, BaseCallback<String> callback);

    /**
     * 请求更新屏幕状态
     */
    public abstract void onRequestUpdateScreenStatus(String content);

    /**
     * 请求更新屏幕视频信息
     */
    public abstract void onRequestUpdateScreenVideoMessage(String content);

    /**
     * 启动多屏操作
     */
    public abstract void onStartMultiScreenAction(String content);

    /**
     * 状态同步
     */
    public abstract void screenStatusChange(String jsonObject, BaseCallback<String> callback);

    /**
     * 信息同步
     */
    public abstract void screenVideoMessageChange(String jsonObject, BaseCallback<String> callback);

    /**
     * 返回
     */
    public abstract void activityReturn(String content, BaseCallback<String> callback);

    /**
     * 搜索媒体列表
     */
    public abstract void searchForMediaList(int mediaListType, String keywords, int start, int length, BaseCallback<List<AudioInfo>> callback);

    /**
     * 获取推荐信息banner
     */
    public abstract void getBanner(int bannerId, BaseCallback<MediaListWrapper> callback);

}
