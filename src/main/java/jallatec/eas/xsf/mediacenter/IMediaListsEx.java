/*
 * Bean holding a list of IMediaListEx entries, annotated with ProtobufClass and KeepSDK.
 */
package jallatec.eas.xsf.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

import java.util.List;

@ProtobufClass
@KeepSDK
public class IMediaListsEx {
    /**
     * Stays null until setMediaLists runs; the list given is stored as is.
     */
    private List<IMediaListEx> mediaLists;

    public List<IMediaListEx> getMediaLists() {
        return this.mediaLists;
    }

    public void setMediaLists(List<IMediaListEx> list) {
        this.mediaLists = list;
    }
}
