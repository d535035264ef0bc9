/*
 * Holds a data type, an index and a media part for a view.
 */
package com.zallezo.mediawidget.ui.cardbottom

import com.zallezo.sdk.mediacenter.bean.IMediaPartInfo

data class XViewData(val dataType: Int, val index: Int, val mediaInfo: IMediaPartInfo)
