/*
 * Binds to the SR service in another package, registers the status callback once connected, and
 * forwards route choices and card-shown notices over the binder; calls made while unbound are
 * logged and dropped. mBindRequested makes repeated bindSrService calls cheap, and a disconnect
 * clears it so the next call binds again. The other methods work on the card's views through the
 * binding: the message icon with its pop and pulse animators, the status text, drawer fades and
 * the root height. The icon pulse is the only animator kept, so a new icon can cancel it.
 */
package com.zallezo.autopilot.sr.launcher;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.zallezo.autopilot.sr.ISrService;
import com.zallezo.autopilot.sr.service.ISrServiceConnectCallback;
import com.zallezo.autopilot.sr.service.ISrStatusCallbackImpl;
import com.zallezo.autopilot.sr.util.SrMiniConstant;
import com.zallezo.autopilot.srminicard.R;
import com.zallezo.autopilot.srminicard.databinding.ViewSrMiniCardBinding;

/**
 * The mini card's link to the autopilot app's SR service and its view work: the message icon,
 * the status text, the card heights and the small animations.
 */
public class SRMiniCardViewHelper {
    private static final String TAG = "SR_MiniCard_ViewHelper";

    public static final String SR_SERVICE_PACKAGE = "com.zallezo.autopilot";
    public static final String SR_SERVICE_CLASS = "com.zallezo.autopilot.sr.service.SRMiniCardService";

    private final Context mContext;
    private final ViewSrMiniCardBinding mBinding;
    private final ISrStatusCallbackImpl mStatusCallback;
    private final ISrServiceConnectCallback mConnectCallback;
    /**
     * Written by the connection callbacks and read from callers' threads; volatile makes each
     * caller see the latest value.
     */
    private volatile ISrService mSrService;
    /**
     * True only while bindService has accepted a request; a refused bind or a disconnect leaves it
     * false, so the next bindSrService tries again.
     */
    private boolean mBindRequested = false;
    /**
     * The running icon pulse, or null; only setIconImageLottie sets it, so the pop that
     * updateScale starts is not cancelled here.
     */
    private ValueAnimator mIconAnimator;

    private final ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "onServiceConnected " + name);
            // Registration comes first: onConnect(true) is reached only when registerSrCallback
            // returned without a RemoteException, and on that exception mSrService stays set and
            // only the log records it.
            mSrService = ISrService.Stub.asInterface(service);
            try {
                mSrService.registerSrCallback(mStatusCallback);
                mConnectCallback.onConnect(true);
            } catch (RemoteException e) {
                Log.e(TAG, "registerSrCallback failed", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "onServiceDisconnected " + name);
            mSrService = null;
            // Clearing the flag lets the next bindSrService call bind anew once the service has
            // gone away.
            mBindRequested = false;
            mConnectCallback.onDisconnect();
        }
    };

    public SRMiniCardViewHelper(Context context, ViewSrMiniCardBinding binding,
                                ISrStatusCallbackImpl statusCallback, ISrServiceConnectCallback connectCallback) {
        mContext = context;
        mBinding = binding;
        mStatusCallback = statusCallback;
        mConnectCallback = connectCallback;
    }

    /**
     * Called every 1.5 s until connected; a bind already under way is not repeated.
     */
    public void bindSrService(Context context) {
        if (mBindRequested) {
            return;
        }
        Intent intent = new Intent().setComponent(new ComponentName(SR_SERVICE_PACKAGE, SR_SERVICE_CLASS));
        // The application context ties the binding to the process rather than to the passed
        // component; a false result, as when the service is not found, leaves the flag clear so
        // the next call retries.
        mBindRequested = context.getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        Log.d(TAG, "bindSrService result=" + mBindRequested);
    }

    public void selectCommuterRoute(String route) {
        // One read of the volatile field: a disconnect between the check and the call cannot make
        // the call hit null, though the stale binder may throw RemoteException, which is logged.
        ISrService service = mSrService;
        if (service == null) {
            Log.w(TAG, "selectCommuterRoute, service not connected");
            return;
        }
        try {
            service.selectCommuterRoute(route);
        } catch (RemoteException e) {
            Log.e(TAG, "selectCommuterRoute failed", e);
        }
    }

    public void notifySrMiniCardShow(int status) {
        ISrService service = mSrService;
        if (service == null) {
            Log.w(TAG, "notifySrMiniCardShow, service not connected");
            return;
        }
        try {
            service.notifySrMiniCardShow(status);
        } catch (RemoteException e) {
            Log.e(TAG, "notifySrMiniCardShow failed", e);
        }
    }

    public void setIconImageResource(int resId) {
        setIconImageResource(resId, true);
    }

    /**
     * 0 hides the icon; any other id shows that drawable, popping it in when animate is set.
     */
    public void setIconImageResource(int resId, boolean animate) {
        // Cancelling first keeps an older pulse from writing alpha over the new icon; cancel
        // leaves alpha wherever the pulse stopped, hence the reset to 1 below.
        stopIconAnimator();
        if (resId == 0) {
            mBinding.cardMessageIconFl.setVisibility(View.GONE);
            return;
        }
        mBinding.cardMessageIconFl.setVisibility(View.VISIBLE);
        mBinding.cardMessageIcon.setAlpha(1f);
        mBinding.cardMessageIcon.setImageResource(resId);
        if (animate) {
            updateScale(mBinding.cardMessageIcon);
        }
    }

    /**
     * Status ids 3 and 4 (pending) show their status icon, any other value is a drawable id; the
     * icon then pulses repeatCount more times (-1: until the next icon).
     */
    public void setIconImageLottie(int id, boolean isDayTheme, int repeatCount) {
        // Pending ids go through getAlarmInfoIcon for the day or night drawable; any other id is
        // used as a drawable id as it is, and animate is false so the pop does not run under the
        // pulse.
        int resId = (id == SrMiniConstant.LCC_PENDING || id == SrMiniConstant.NZP_PENDING)
                ? getAlarmInfoIcon(id, isDayTheme) : id;
        setIconImageResource(resId, false);
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f);
        animator.setDuration(600);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        // REVERSE makes each repeat one leg, 1 to 0.3 or back, so repeatCount*2+1 repeats give an
        // even number of legs ending at alpha 1: repeatCount 1 gives 3 repeats, 4 legs, 2 dips.
        animator.setRepeatCount(repeatCount < 0 ? ValueAnimator.INFINITE : repeatCount * 2 + 1);
        animator.addUpdateListener(new ViewAnimationListener(mBinding.cardMessageIcon, 3));
        mIconAnimator = animator;
        animator.start();
    }

    private void stopIconAnimator() {
        if (mIconAnimator != null) {
            mIconAnimator.cancel();
            mIconAnimator = null;
        }
    }

    /**
     * The icon of a status: ids above 7 are alarms, 7 the memory route, 1..6 the LCC/NZP states.
     * -1 when the id has none.
     */
    public int getAlarmInfoIcon(int iconId, boolean isDayTheme) {
        // The checks run from the highest range down, so each id lands in the first range it
        // reaches; an id below LCC_ACTIVE returns -1.
        if (iconId > SrMiniConstant.ROUTE_MEMORY) {
            return isDayTheme ? R.drawable.ic_sr_alarm_day : R.drawable.ic_sr_alarm_night;
        }
        if (iconId == SrMiniConstant.ROUTE_MEMORY) {
            return isDayTheme ? R.drawable.top_ic_memory_route_day : R.drawable.top_ic_memory_route_night;
        }
        if (iconId >= SrMiniConstant.LCC_ACTIVE) {
            return isDayTheme ? R.drawable.ic_sr_status_day : R.drawable.ic_sr_status_night;
        }
        return -1;
    }

    public void showNextSrStatus(String info, boolean isDayTheme) {
        mBinding.text1.setAlpha(1f);
        mBinding.text1.setTextColor(ContextCompat.getColor(mContext,
                isDayTheme ? R.color.warning_top_text_color_day : R.color.warning_top_text_color_night));
        mBinding.text1.setText(info);
    }

    public void onSrStatusUpdatedAnimation() {
        // Fades the whole message container from 0.4 to 1 in 300 ms; the animator is neither
        // stored nor cancelled, so overlapping calls both write alpha.
        ValueAnimator animator = ValueAnimator.ofFloat(0.4f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ViewAnimationListener(mBinding.cardMessageContainer, 3));
        animator.start();
    }

    public void updateScale(View view) {
        ValueAnimator animator = ValueAnimator.ofFloat(1.1f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ViewAnimationListener(view, 2));
        animator.start();
    }

    /**
     * The folded card fades out while the drawer opens (offset 0 closed, 1 open).
     */
    public void onLauncherDrawerSlide(float slideOffset, boolean isExpandDisplay) {
        // Example: offset 0.25 gives alpha 0.75. Nothing here restores alpha, which is why
        // updateSRMiniFoldCardHeight sets the container back to 1.
        mBinding.cardMessageContainer.setAlpha(1f - slideOffset);
        if (isExpandDisplay) {
            mBinding.routeRecommendedGroup.setAlpha(1f - slideOffset);
        }
    }

    /**
     * Card in the open drawer: the route pager and its dots show only when expanded.
     */
    public void updateSRMiniCardHeight(boolean expand) {
        int visibility = expand ? View.VISIBLE : View.GONE;
        mBinding.routeRecommendedRv.setVisibility(visibility);
        mBinding.pointIndication.setVisibility(visibility);
        setRootHeight(expand);
    }

    /**
     * Folded card on the home: as above, with the message row fully shown again.
     */
    public void updateSRMiniFoldCardHeight(boolean expand) {
        updateSRMiniCardHeight(expand);
        mBinding.cardMessageContainer.setAlpha(1f);
    }

    private void setRootHeight(boolean expand) {
        ViewGroup.LayoutParams params = mBinding.getRoot().getLayoutParams();
        // With no layout params yet, as before the root is added to a parent, the height is left
        // alone.
        if (params == null) {
            return;
        }
        // Expanded takes sr_mini_card_navi_route_height and folded takes
        // sr_mini_card_expand_height, both as pixel sizes for the current density.
        params.height = mContext.getResources().getDimensionPixelSize(expand
                ? R.dimen.sr_mini_card_navi_route_height : R.dimen.sr_mini_card_expand_height);
        // Setting the params back is what requests a new layout; changing the height field alone
        // would not.
        mBinding.getRoot().setLayoutParams(params);
    }
}
