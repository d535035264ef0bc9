/*
 * Holds two strings, a semantic and a third-party semantic, and carries them across Android
 * processes as a Parcelable. writeToParcel writes semantic first and then thirdPartySemantic, and
 * the Parcel constructor reads them back in that same order, so the two methods must always change
 * together.
 */
package com.zallezo.sdk.vr.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>语义数据
 */
public class PluginSemantics implements Parcelable {
    private String semantic;
    private String thirdPartySemantic;

    public PluginSemantics(String semantic, String thirdPartySemantic) {
        this.semantic = semantic;
        this.thirdPartySemantic = thirdPartySemantic;
    }

    public PluginSemantics() {
    }

    /**
     * Reads the fields in the order writeToParcel wrote them; swapping the order here would swap
     * the two values on the receiving side.
     */
    public PluginSemantics(Parcel in) {
        semantic = in.readString();
        thirdPartySemantic = in.readString();
    }

    public static final Creator<PluginSemantics> CREATOR = new Creator<PluginSemantics>() {
        @Override
        public PluginSemantics createFromParcel(Parcel in) {
            return new PluginSemantics(in);
        }

        @Override
        public PluginSemantics[] newArray(int size) {
            return new PluginSemantics[size];
        }
    };

    public String getSemantic() {
        return semantic;
    }

    public String getThirdPartySemantic() {
        return thirdPartySemantic;
    }

    public void setSemantic(String semantic) {
        this.semantic = semantic;
    }

    public void setThirdPartySemantic(String thirdPartySemantic) {
        this.thirdPartySemantic = thirdPartySemantic;
    }

    @Override
    public String toString() {
        return "PluginSemantics{" +
                "semantic='" + semantic + '\'' +
                ", thirdPartySemantic='" + thirdPartySemantic + '\'' +
                '}';
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(semantic);
        parcel.writeString(thirdPartySemantic);
    }
}
