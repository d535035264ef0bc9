/*
 * Parcelable holder for a radio frequency entry with its band, name and a collection flag.
 * writeToParcel writes frequency, band, name, then collection as 1 or 0, and the Parcel
 * constructor, which CREATOR calls, reads them back in that same order.
 */
package com.jallatec.radio.service;

import android.os.Parcel;
import android.os.Parcelable;

public class IFrequency implements Parcelable {
    public static final Parcelable.Creator<IFrequency> CREATOR = new Parcelable.Creator<IFrequency>() {
        @Override // android.os.Parcelable.Creator
        public IFrequency createFromParcel(Parcel source) {
            return new IFrequency(source);
        }

        @Override // android.os.Parcelable.Creator
        public IFrequency[] newArray(int size) {
            return new IFrequency[size];
        }
    };
    private int band;
    private boolean collection;
    private int frequency;
    private String name;

    /**
     * Leaves frequency and band at 0, name null and collection false.
     */
    public IFrequency() {
    }

    /**
     * collection stays false with this constructor.
     */
    public IFrequency(int frequency, int band, String name) {
        this.frequency = frequency;
        this.band = band;
        this.name = name;
    }

    public IFrequency(int frequency, int band, String name, boolean collection) {
        this.frequency = frequency;
        this.band = band;
        this.name = name;
        this.collection = collection;
    }

    public IFrequency(Parcel in) {
        this.frequency = in.readInt();
        this.band = in.readInt();
        this.name = in.readString();
        // Only 1 reads as true, matching the 1/0 encoding written by writeToParcel.
        this.collection = in.readInt() == 1;
    }

    public int getBand() {
        return this.band;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public String getName() {
        return this.name;
    }

    public boolean isCollection() {
        return this.collection;
    }

    public void setBand(int band) {
        this.band = band;
    }

    public void setCollection(boolean collection) {
        this.collection = collection;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return "IFrequency{frequency=" + this.frequency + ", band=" + this.band + ", name='" + this.name + "', collection=" + this.collection + '}';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returning 0 declares that no file descriptors are among the written fields.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor; moving or adding a field on one side
        // only makes every later read take the wrong value.
        dest.writeInt(this.frequency);
        dest.writeInt(this.band);
        dest.writeString(this.name);
        dest.writeInt(this.collection ? 1 : 0);
    }
}
