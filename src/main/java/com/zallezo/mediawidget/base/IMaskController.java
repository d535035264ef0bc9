/*
 * Controller contract that receives the mask view it is to drive.
 */
package com.zallezo.mediawidget.base;

public interface IMaskController {
    void setMaskView(IMaskView iMaskView);
}
