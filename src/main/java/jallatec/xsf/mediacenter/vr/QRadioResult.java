/*
 * Parcelable holder of the single string rawText. It is set through the setter, flattened by
 * writeToParcel and rebuilt by the Parcel constructor through CREATOR, and a null value survives
 * as null.
 */
package jallatec.xsf.mediacenter.vr;

import android.os.Parcel;
import android.os.Parcelable;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * A radio voice intent: the raw text the voice side heard.
 */
@KeepSDK
@ProtobufClass
public class QRadioResult implements Parcelable {
    private String rawText;

    public QRadioResult() {
    }

    /**
     * Mirror of writeToParcel, one readString. Any new field must be written and read in the same
     * order on both sides.
     */
    protected QRadioResult(Parcel in) {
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
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawText);
    }

    public static final Creator<QRadioResult> CREATOR = new Creator<QRadioResult>() {
        @Override
        public QRadioResult createFromParcel(Parcel source) {
            return new QRadioResult(source);
        }

        @Override
        public QRadioResult[] newArray(int size) {
            return new QRadioResult[size];
        }
    };

    @Override
    public String toString() {
        return "QRadioResult{" + "rawText=" + rawText + "}";
    }
}
