package jallatec.xsf.mediacenter.vr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The voice assistant's understood music request, passed across processes. Its callers only hand it
 * on, so it carries no fields of its own.
 */
public class QMusicResult implements Parcelable {

    public QMusicResult() {
    }

    protected QMusicResult(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<QMusicResult> CREATOR = new Creator<QMusicResult>() {
        @Override
        public QMusicResult createFromParcel(Parcel in) {
            return new QMusicResult(in);
        }

        @Override
        public QMusicResult[] newArray(int size) {
            return new QMusicResult[size];
        }
    };
}
