package jallatec.eas.xsf.mediacenter;

import com.zallezo.sdk.base.annotation.KeepSDK;
import com.zallezo.sdk.base.proto.annotation.ProtobufClass;

/**
 * One media list of IMediaListsEx, as the media center sends it in getMultiMediaListEx. Its
 * callers only pass the list on, so it declares no fields of its own.
 */
@ProtobufClass
@KeepSDK
public class IMediaListEx {
}
