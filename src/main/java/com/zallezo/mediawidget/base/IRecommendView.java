/*
 * View contract that shows recommendations for a Media; type parameter R appears in no method.
 */
package com.zallezo.mediawidget.base;

import com.zallezo.mediawidget.data.Media;

public interface IRecommendView<R> {
    void showRecommend(Media media);
}
