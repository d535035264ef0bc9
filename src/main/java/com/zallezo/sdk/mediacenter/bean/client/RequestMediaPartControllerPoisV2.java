/*
 * A protobuf-annotated request bean for controlling a sound source. It holds the source type,
 * collect and play type codes, the requester's package name, a uuid, a collect flag, a data type,
 * a list id, a url, the originating position and a display id. No constructor is declared, so
 * every field starts at 0, false or null until its setter runs, and no accessor checks or converts
 * values.
 */
package com.zallezo.sdk.mediacenter.bean.client;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * @details 请求客户端pois
 */
@ProtobufClass
@KeepSDK
public class RequestMediaPartControllerPoisV2 {

    private int sourceType; // 是控制的，具体是哪个音源类型
    private int collectType;
    private int playType;

    private String packAgeName; // 请求发起方的，包名
    private String uuid;//唯一拼接的id【收藏等功能使用】

    /**
     * Its accessors are isCollect and setCollect, so under JavaBeans naming the property they
     * expose is collect, not isCollect.
     */
    private boolean isCollect;
    private int dataType;
    private String listId;//歌单id
    private String url;//歌曲的唯一标识，换句话说，就是音源
    /**
     * Stays 0 until setFrom is called, and 0 is not among the listed values 2 to 5.
     */
    private int from;//大屏2 ; 副驾3; 后排左4; 后排右5


    private int displayId;// 指定哪一个屏幕的USB

    public int getCollectType() {
        return collectType;
    }

    public int getDataType() {
        return dataType;
    }

    public int getDisplayId() {
        return displayId;
    }

    public int getFrom() {
        return from;
    }

    public String getListId() {
        return listId;
    }

    public String getPackAgeName() {
        return packAgeName;
    }

    public int getPlayType() {
        return playType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean collect) {
        isCollect = collect;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setDisplayId(int displayId) {
        this.displayId = displayId;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public void setPackAgeName(String packAgeName) {
        this.packAgeName = packAgeName;
    }

    public void setPlayType(int playType) {
        this.playType = playType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
