package jallatec.xsf.mediacenter.vr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The voice assistant's understood news request, passed across processes. Its callers only hand it
 * on, so it carries no fields of its own.
 */
public class QNewsResult implements Parcelable {

    public QNewsResult() {
    }

    protected QNewsResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<QNewsResult> CREATOR = new Creator<QNewsResult>() {
        @Override
        public QNewsResult createFromParcel(Parcel in) {
            return new QNewsResult(in);
        }

        @Override
        public QNewsResult[] newArray(int size) {
            return new QNewsResult[size];
        }
    };
}
