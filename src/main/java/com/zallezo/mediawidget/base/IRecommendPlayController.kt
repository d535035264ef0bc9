package com.zallezo.mediawidget.base

import com.zallezo.sdk.mediacenter.bean.IMediaPartGather

/**
 * The remove call passes the already-removed item along with its former index.
 */
interface IRecommendPlayController {
    /**
     * 插入推荐位[data]
     *
     * @param index 插入的位置
     * @param data 要插入的推荐位
     */
    fun insertRecommend(index: Int, data: IMediaPartGather)

    /**
     * 移除推荐位[data]
     *
     * @param index 移除的位置
     * @param data 已经移除的推荐位
     */
    fun removeRecommend(index: Int, data: IMediaPartGather)
}
