/*
 * Holds static converters with no state of their own. They turn the app's beans into parcelable
 * wrappers for the widget binder, or into JSON text and an IExContent for the extension channel.
 * The JSON form and the intent list built from the same MediaListsInfo share one ordering, so
 * entries pair up by index.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.jallatec.eas.sdk.vr.channel.VrChannelInfo;
import com.jallatec.eas.xsf.mediacenter.IExContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the app's content, lists and voice-channel beans into what crosses the binder or the
 * extension channel: parcelables, or JSON text. A null input gives null.
 */
public final class CommercialInfoHelper {

    private CommercialInfoHelper() {
    }

    /**
     * Keeps the list's size and order; a null element stays a null entry. Any RemoteException here
     * can only come from the IContent constructor.
     */
    public static List<IContent> convertToIContent(List<? extends AbstractContent> contents) throws RemoteException {
        if (contents == null) {
            return null;
        }
        List<IContent> result = new ArrayList<>(contents.size());
        for (AbstractContent content : contents) {
            result.add(content == null ? null : new IContent(content));
        }
        return result;
    }

    /**
     * A null inner list gives an IMediaLists holding an empty list, so only a null argument yields
     * null.
     */
    public static IMediaLists getIMediaLists(MediaListsInfo mediaListsInfo) {
        if (mediaListsInfo == null) {
            return null;
        }
        IMediaLists result = new IMediaLists();
        List<IMediaList> lists = new ArrayList<>();
        if (mediaListsInfo.getMediaListsInfo() != null) {
            for (MediaListInfo info : mediaListsInfo.getMediaListsInfo()) {
                lists.add(new IMediaList(info));
            }
        }
        result.setMediaLists(lists);
        return result;
    }

    /**
     * The lists as {"mediaLists":[{mediaListId, mediaListType, sourceType, title, artwork}, ...]},
     * the form IMediaListsEx reads.
     */
    public static String getMediaListsInfo2JsonStr(MediaListsInfo mediaListsInfo) throws JSONException {
        if (mediaListsInfo == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        if (mediaListsInfo.getMediaListsInfo() != null) {
            for (MediaListInfo info : mediaListsInfo.getMediaListsInfo()) {
                JSONObject item = new JSONObject();
                item.put("mediaListId", info.getMediaListId());
                item.put("mediaListType", info.getMediaListType());
                item.put("sourceType", info.getSourceType());
                item.put("title", info.getTitle());
                // org.json drops a key whose put value is null, so a list without artwork has no
                // "artwork" key at all. For example, id "a", type 1, source 2, title "T" and no
                // artwork give {"mediaListId":"a","mediaListType":1,"sourceType":2,"title":"T"}.
                item.put("artwork", info.getArtwork() == null ? null : info.getArtwork().toString());
                array.put(item);
            }
        }
        // An absent inner list still gives {"mediaLists":[]} rather than null.
        return new JSONObject().put("mediaLists", array).toString();
    }

    /**
     * The lists' JSON text as the content's data, and each list's intent in the same order.
     */
    public static IExContent getMediaListsInfo2IExContent(MediaListsInfo mediaListsInfo) throws JSONException {
        if (mediaListsInfo == null) {
            return null;
        }
        IExContent content = new IExContent();
        content.setData(getMediaListsInfo2JsonStr(mediaListsInfo));
        List<PendingIntent> intents = new ArrayList<>();
        if (mediaListsInfo.getMediaListsInfo() != null) {
            for (MediaListInfo info : mediaListsInfo.getMediaListsInfo()) {
                // Null intents are kept as entries, so the i-th intent always belongs to the i-th
                // JSON entry.
                intents.add(info.getPendingIntent());
            }
        }
        content.setPendingIntents(intents);
        return content;
    }

    /**
     * The TTS state (VrTTSResult's TTS_STATE_PLAY values) out of the voice side's JSON
     * {"state": n}; 0 when there is none.
     */
    public static int getTTSResultJson(String json) {
        // A malformed or null text also gives 0, and optInt gives 0 for a missing or non-numeric
        // "state", so 0 cannot be told apart from a real state of 0.
        try {
            return new JSONObject(json).optInt("state");
        } catch (JSONException | NullPointerException e) {
            return 0;
        }
    }

    public static JSONObject getVrChannelInfo2Json(VrChannelInfo vrChannelInfo) throws RemoteException {
        if (vrChannelInfo == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("mediaPackageName", vrChannelInfo.getMediaPackageName());
            json.put("mediaDescription", vrChannelInfo.getMediaDescription());
            json.put("mediaVersion", vrChannelInfo.getMediaVersion());
            json.put("channelDataType", vrChannelInfo.getChannelDataType());
        } catch (JSONException e) {
            // Only the message is carried over and the original cause is dropped, so callers deal
            // with a single checked exception type.
            throw new RemoteException(e.getMessage());
        }
        return json;
    }
}
