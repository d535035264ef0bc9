/*
 * Concrete, serializable content entry whose four overridden accessors all return null, so an
 * instance carries no title, id, background or PendingIntent of its own; ContentInfoBean extends
 * it with fields that back these accessors.
 */
package com.zallezo.sdk.mediacenter.bean;

import android.app.PendingIntent;
import android.net.Uri;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

@ProtobufClass
@KeepSDK
public class ContentInfo extends AbstractContent {

    /**
     * Needs no setup, since the class keeps no state.
     */
    public ContentInfo() {

    }

    /**
     * 标题
     */
    @Override
    public String getTitle() {
        return null;
    }

    /**
     * id
     */
    @Override
    public String getId() {
        return null;
    }

    /**
     * 海报图片
     */
    @Override
    public Uri getBackground() {
        return null;
    }

    /**
     * pendingIntent
     */
    @Override
    public PendingIntent getPendingIntent() {
        return null;
    }
}
