/*
 * Controller contract to collapse or expand the expand view it is given.
 */
package com.zallezo.mediawidget.base;

public interface IExpandController {
    void collapse();

    void expand();

    void setExpandView(IExpandView iExpandView);
}
