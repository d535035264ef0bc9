/*
 * Declares no methods and carries only the ZHttpClassMarker annotation.
 */
package com.zallezo.zhttp.upload.interfaces;

import com.zallezo.zhttp.ZHttpClassMarker;

@ZHttpClassMarker
public interface IUploadApi {
}
