/*
 * Card fragment that hosts an SR task view when AppUtils.enabled is set. Once the view exists, it
 * prepares and hides the SR card in the activity's mask view, attaches the task view with an
 * SRTaskViewListener, subscribes to navigation events and registers a receiver for card show and
 * hide broadcasts. onResume restarts SR after the task was removed, and onDestroy removes the
 * navigation listener and unregisters the receiver.
 */
package com.zallezo.carlauncher.cards;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zallezo.carditem.base.BaseCardFragmentV2;
import com.zallezo.carlauncher.CarLauncherApp;
import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.carlauncher.utils.AppUtils;
import com.zallezo.carlauncher.utils.LauncherHelper;
import com.zallezo.common.log.Logger;
import com.zallezo.sdk.navi.impl.NaviAPI;
import com.zallezo.taskviewcompat.TaskViewCompat;

import jallatec.launcher3.databinding.FragmentSrBinding;

import java.util.ArrayList;

public class SRFragment extends BaseCardFragmentV2 {
    /**
     * Set in onCreate and never cleared here, so it keeps pointing to the most recently created
     * instance.
     */
    public static SRFragment current;
    public BroadcastReceiver receiver;
    /**
     * Null until onCreateView; restartSR reads srActivityView from it, so it needs the view to
     * exist.
     */
    public FragmentSrBinding binding = null;
    public final Rect rect = new Rect();
    /**
     * Passed when the navigation listener is registered; each enabled onViewCreated appends
     * "onMapStatusChanged" again.
     */
    public final ArrayList<String> eventNames = new ArrayList<>();
    public boolean srEnabled = false;
    /**
     * Cleared by ClearPendingRunnable after the SR card is shown.
     */
    public boolean pendingShowSR = false;
    /**
     * onResume treats a negative value as the signal to restart SR.
     */
    public int taskId = 0;
    public final NaviStatusListener naviListener = new NaviStatusListener(this);

    public static void enableSR(SRFragment fragment) {
        fragment.srEnabled = true;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.binding = FragmentSrBinding.inflate(getLayoutInflater(), container, false);
        return this.binding.rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The listener is only added when AppUtils.enabled is true, so removal checks the same
        // flag.
        if (AppUtils.enabled) {
            NaviAPI.get().removeNaviEventListener(this.naviListener);
        }
        // The field stays null when SR is disabled or registration threw, so only a receiver that
        // was registered gets unregistered.
        if (this.receiver != null) {
            getActivity().unregisterReceiver(this.receiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A negative task id means the SR task was removed while the card was not resumed.
        if (this.taskId < 0 && CarLauncherApp.instance.getSystemService(UserManager.class).isUserUnlocked()) {
            Log.e("SRCardFragment", "startSR due to sr task removed in background.");
            restartSR();
        }
    }

    public final void restartSR() {
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            LauncherHelper launcherHelper = activity.launcherHelper;
            TaskViewCompat taskViewCompat = this.binding.srActivityView;
            // getClass() only null-checks launcherHelper, because startSR is called statically.
            launcherHelper.getClass();
            LauncherHelper.startSR(taskViewCompat);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.w("SRCardFragment", "onViewCreated,ENABLE_SR=false,ENABLE_SR_BY_VEHICLE=" + AppUtils.enabled);
        if (AppUtils.enabled) {
            MainActivity activity = (MainActivity) getActivity();
            activity.binding.srFragmentMaskView.prepareSrCard();
            this.binding.srActivityView.attachMainTaskClass("com.zallezo.autopilot.ui.activity.NZPActivity");
            this.binding.srActivityView.setTaskViewListener(new SRTaskViewListener(this, activity));
            // hideSrCard runs at once, while the posted DeferredActionTask runs on a later pass of
            // the main looper, after this method returns.
            activity.binding.srFragmentMaskView.post(new DeferredActionTask(this, 2));
            activity.binding.srFragmentMaskView.hideSrCard();
            this.eventNames.add("onMapStatusChanged");
            NaviAPI.get().addNaviEventListener(this.naviListener, this.eventNames);
            try {
                MainActivity activity2 = (MainActivity) getActivity();
                BroadcastReceiver newReceiver = new SRCardShowHideReceiver(activity2);
                IntentFilter filter = new IntentFilter();
                filter.addAction("jallatec.launcher3.SR_CARD_SHOW");
                filter.addAction("jallatec.launcher3.SR_CARD_HIDE");
                getActivity().registerReceiver(newReceiver, filter);
                // The field is set only after registerReceiver succeeds.
                this.receiver = newReceiver;
            } catch (Exception e) {
                Logger.logErrorWithThrowable("SRCardFragment", "registerSRCardsOpenCloseReceiver exception", e);
            } catch (Throwable e2) {
                Logger.logErrorWithThrowable("SRCardFragment", "registerSRCardsOpenCloseReceiver throwable", e2);
            }
        }
    }
}
