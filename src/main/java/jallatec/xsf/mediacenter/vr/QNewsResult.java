/*
 * Parcelable wrapper for one string, rawText. writeToParcel writes it, and the Parcel constructor
 * reads it back through CREATOR; a null rawText stays null across the trip.
 */
package jallatec.xsf.mediacenter.vr;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * A news voice intent: the raw text the voice side heard.
 */
@KeepSDK
@ProtobufClass
public class QNewsResult implements Parcelable {
    private String rawText;

    public QNewsResult() {
    }

    /**
     * Must read exactly what writeToParcel writes. A field added later has to go into both methods
     * at the same position.
     */
    protected QNewsResult(Parcel in) {
        this.rawText = in.readString();
    }

    public String getRawText() {
        return rawText;
    }

    public void setRawText(String rawText) {
        this.rawText = rawText;
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the contents, which hold only a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawText);
    }

    public static final Creator<QNewsResult> CREATOR = new Creator<QNewsResult>() {
        @Override
        public QNewsResult createFromParcel(Parcel source) {
            return new QNewsResult(source);
        }

        @Override
        public QNewsResult[] newArray(int size) {
            return new QNewsResult[size];
        }
    };

    @Override
    public String toString() {
        return "QNewsResult{" + "rawText=" + rawText + "}";
    }
}
