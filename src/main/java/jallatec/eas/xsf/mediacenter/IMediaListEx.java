/*
 * Read-only data holder: the fields have getters only, and no constructor or setter assigns them.
 * A new instance reports null for the strings and 0 for the ints until something fills the private
 * fields directly.
 */
package jallatec.eas.xsf.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * One media list as the extension channel carries it (JSON): its id, type, source, title and
 * artwork address.
 */
@ProtobufClass
@KeepSDK
public class IMediaListEx {
    private String mediaListId;
    private int mediaListType;
    private int sourceType;
    private String title;
    private String artwork;

    public String getMediaListId() {
        return mediaListId;
    }

    public int getMediaListType() {
        return mediaListType;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getTitle() {
        return title;
    }

    public String getArtwork() {
        return artwork;
    }
}
