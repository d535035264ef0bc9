package jallatec.xsf.mediacenter.vr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The voice assistant's understood radio request, passed across processes. Its callers only hand it
 * on, so it carries no fields of its own.
 */
public class QRadioResult implements Parcelable {

    public QRadioResult() {
    }

    protected QRadioResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<QRadioResult> CREATOR = new Creator<QRadioResult>() {
        @Override
        public QRadioResult createFromParcel(Parcel in) {
            return new QRadioResult(in);
        }

        @Override
        public QRadioResult[] newArray(int size) {
            return new QRadioResult[size];
        }
    };
}
