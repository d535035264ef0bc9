/*
 * Mutable content entry holding a title, id, background image Uri and PendingIntent; its getters
 * replace the null-returning ones in ContentInfo, so values stored through the setters are what
 * callers of the ContentInfo accessors see. Each field stays null until its setter is called.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * @description:应用内容实体类
 */

@ProtobufClass
@KeepSDK
public class ContentInfoBean extends ContentInfo {

    private Uri background;

    private String id;

    /**
     * A PendingIntent lets a receiver later fire the stored action on behalf of the app that
     * created it.
     */
    private PendingIntent pendingIntent;

    private String title;

    /**
     * 海报图片
     */
    public Uri getBackground() {
        return background;
    }

    /**
     * id
     */
    public String getId() {
        return id;
    }

    /**
     * pendingIntent
     */
    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    public void setBackground(Uri background) {
        this.background = background;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
