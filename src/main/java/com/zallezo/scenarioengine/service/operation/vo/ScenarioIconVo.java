/*
 * Carries one scenario icon's id and name, plus day and night variants, each stored as a network
 * URL string and a local Uri, across Android Parcels. writeToParcel writes the four strings and
 * then the two Uris, and the Parcel constructor and readFromParcel read them back in that order.
 * Every field may be null and is stored without checks.
 */
package com.zallezo.scenarioengine.service.operation.vo;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 场景图标相关信息
 */
public class ScenarioIconVo implements Parcelable {

    private String id;         // 指令id
    private String name;       // 指令图标名称
    private String nightNetUrl; // 指令夜间图标网络地址
    private String dayNetUrl; // 指令白天图标网络地址
    private Uri nightLocalUri; // 指令夜间图标本地地址
    private Uri dayLocalUri;   // 指令白天图标本地地址

    public ScenarioIconVo(String id, String name,
                          String nightNetUrl, String dayNetUrl,
                          Uri nightLocalUri, Uri dayLocalUri) {
        this.id = id;
        this.name = name;
        this.nightNetUrl = nightNetUrl;
        this.dayNetUrl = dayNetUrl;
        this.nightLocalUri = nightLocalUri;
        this.dayLocalUri = dayLocalUri;
    }

    /**
     * Reads the four strings and then the night Uri before the day Uri, the same order
     * writeToParcel uses.
     */
    public ScenarioIconVo(Parcel in) {
        id = in.readString();
        name = in.readString();
        nightNetUrl = in.readString();
        dayNetUrl = in.readString();
        // readParcelable finds Uri's CREATOR through the stored class name. A null Uri comes back
        // as null, so an icon with no local copy keeps that state after a round trip.
        nightLocalUri = in.readParcelable(Uri.class.getClassLoader());
        dayLocalUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<ScenarioIconVo> CREATOR = new Creator<>() {
        @Override
        public ScenarioIconVo createFromParcel(Parcel in) {
            return new ScenarioIconVo(in);
        }

        @Override
        public ScenarioIconVo[] newArray(int size) {
            return new ScenarioIconVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Uri getDayLocalUri() {
        return dayLocalUri;
    }

    public String getDayNetUrl() {
        return dayNetUrl;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Uri getNightLocalUri() {
        return nightLocalUri;
    }

    public String getNightNetUrl() {
        return nightNetUrl;
    }

    /**
     * Overwrites all six fields with the same sequence as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        id = in.readString();
        name = in.readString();
        nightNetUrl = in.readString();
        dayNetUrl = in.readString();
        nightLocalUri = in.readParcelable(Uri.class.getClassLoader());
        dayLocalUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "ScenarioIconVo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", nightNetUrl='" + nightNetUrl + '\'' +
                ", dayNetUrl='" + dayNetUrl + '\'' +
                ", nightLocalUri=" + nightLocalUri +
                ", dayLocalUri=" + dayLocalUri +
                '}';
    }

    /**
     * The Uris are written as parcelables tagged with their class name, so night must stay before
     * day on the write side and on both read sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(nightNetUrl);
        dest.writeString(dayNetUrl);
        dest.writeParcelable(nightLocalUri, flags);
        dest.writeParcelable(dayLocalUri, flags);
    }
}
