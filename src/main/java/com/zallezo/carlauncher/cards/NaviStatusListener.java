/*
 * Navigation event listener for SRFragment: on an RspNaviStatus event it logs the guide status and
 * passes it with the activity to a runnable run on the UI thread. Other event types are ignored.
 */
package com.zallezo.carlauncher.cards;

import androidx.fragment.app.Fragment;

import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.common.log.Logger;
import com.zallezo.sdk.navi.bean.NaviBaseModel;
import com.zallezo.sdk.navi.bean.service.RspNaviStatus;
import com.zallezo.sdk.navi.callback.INaviEventListener;

public final class NaviStatusListener implements INaviEventListener {
    public final SRFragment fragment;

    public NaviStatusListener(SRFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNaviEvent(NaviBaseModel naviEvents) {
        Fragment fragment = this.fragment;
        // getClass() is called only as a null check on the fragment.
        fragment.getClass();
        if (naviEvents instanceof RspNaviStatus) {
            int guideStatus = ((RspNaviStatus) naviEvents).getGuideStatus();
            Logger.logWarning("handleNaviStatusChanged:status=" + guideStatus, "SRCardFragment");
            // The cast assumes the fragment is hosted by MainActivity.
            MainActivity mainActivity = (MainActivity) fragment.getActivity();
            // runOnUiThread runs the runnable at once when already on the UI thread, and posts it
            // otherwise.
            mainActivity.runOnUiThread(new androidx.core.content.res.IntValueKindRunnable(guideStatus, mainActivity));
        }
    }
}
