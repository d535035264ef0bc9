package androidx.core.content.res;

import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.sdk.navi.bean.service.RspNaviStatus;

/**
 * The project's own runnable, kept in this library package by its callers: on the UI thread it
 * shows the SR card while the navigation guides along a route and hides it otherwise (no
 * guidance, cruise or an unknown state); NaviStatusListener posts it with each navigation status.
 */
public final class b_2 implements Runnable {
    public final int guideStatus;
    public final MainActivity activity;

    public b_2(int guideStatus, MainActivity activity) {
        this.guideStatus = guideStatus;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (guideStatus == RspNaviStatus.GUIDE_STATUS_UNKNOWN
                || guideStatus == RspNaviStatus.GUIDE_STATUS_CRUISE
                || guideStatus == RspNaviStatus.GUIDE_STATUS_NOGUIDE) {
            activity.binding.srFragmentMaskView.hideSrCard();
        } else {
            activity.binding.srFragmentMaskView.showSrCard();
        }
    }
}
