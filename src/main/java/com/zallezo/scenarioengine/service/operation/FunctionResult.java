/*
 * Holds a unique id, an expression string and a support flag, and carries them between processes
 * as a Parcelable. writeToParcel writes the two strings and then one byte. The Parcel constructor
 * and readFromParcel read them back in that same order, so all three must change together.
 */
package com.zallezo.scenarioengine.service.operation;

import android.os.Parcel;
import android.os.Parcelable;

public class FunctionResult implements Parcelable {
    /**
     * Parcel calls this on the receiving side to rebuild single instances and arrays of this type.
     */
    public static final Creator<FunctionResult> CREATOR = new Creator<FunctionResult>() {
        @Override
        public FunctionResult createFromParcel(Parcel in) {
            return new FunctionResult(in);
        }

        @Override
        public FunctionResult[] newArray(int size) {
            return new FunctionResult[size];
        }
    };
    private String uniqueId;
    private String expression;
    private boolean support;

    public FunctionResult(String uniqueId, String expression) {
        // When no flag is given, support defaults to false.
        this(uniqueId, expression, false);
    }

    public FunctionResult(String uniqueId, String expression, boolean support) {
        this.uniqueId = uniqueId;
        this.expression = expression;
        this.support = support;
    }

    public FunctionResult(Parcel source) {
        uniqueId = source.readString();
        expression = source.readString();
        // Any nonzero byte reads as true, while writeToParcel writes only 1 or 0.
        support = source.readByte() != 0;
    }

    public String getExpression() {
        return expression;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public boolean isSupport() {
        return support;
    }

    /**
     * Overwrites this instance in place from a parcel, where the constructor builds a new one
     * instead.
     */
    public void readFromParcel(Parcel source) {
        uniqueId = source.readString();
        expression = source.readString();
        support = source.readByte() != 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uniqueId);
        dest.writeString(expression);
        dest.writeByte((byte) (support ? 1 : 0));
    }

    @Override
    public String toString() {
        return "FunctionResult{" +
                "uniqueId='" + uniqueId + '\'' +
                ", expression='" + expression + '\'' +
                ", support=" + support +
                '}';
    }
}
