/*
 * Ties the SR card's TaskView callbacks to state kept on SRFragment: every callback works through
 * the fragment's binding and resources and writes its fields. The activity supplies the mask view
 * and LauncherHelper. Each callback still runs TaskViewListenerCompat's default method through the
 * super call. The fragment's other code learns what stage the task is in from taskId and
 * pendingShowSR.
 */
package com.zallezo.carlauncher.cards;

import android.content.ComponentName;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zallezo.carlauncher.main.MainActivity;
import com.zallezo.carlauncher.utils.LauncherHelper;
import com.zallezo.common.log.Logger;
import com.zallezo.taskviewcompat.TaskViewCompat;
import com.zallezo.taskviewcompat.TaskViewListenerCompat;

import jallatec.launcher3.R;

/**
 * TaskView callbacks for the SR card. Keeps taskId and the pending-show flag in step with the
 * task's lifecycle.
 */
class SRTaskViewListener implements TaskViewListenerCompat {
    public final SRFragment fragment;
    public final MainActivity activity;

    public SRTaskViewListener(SRFragment fragment, MainActivity mainActivity) {
        this.fragment = fragment;
        this.activity = mainActivity;
    }

    @Override
    public final void onInitialized() {
        Logger.logWarning("onInitialized:SR", "SRCardFragment");
        TaskViewListenerCompat.super.onInitialized();
        SRFragment fragment = this.fragment;
        // SR is marked enabled before the deferred action, which runs 400 ms later.
        SRFragment.enableSR(fragment);
        // Posted on the TaskView itself, so the deferred task runs on the main thread.
        fragment.binding.srActivityView.postDelayed(new DeferredActionTask(this, 0), 400L);
        fragment.binding.srActivityView.getSurfaceView().setEnableSurfaceClipping(true);
        fragment.binding.srActivityView.getSurfaceView().setCornerRadius(fragment.getResources().getDimensionPixelSize(R.dimen.sr_fragment_card_radius));
        // Clipping and corner radius shape the surface. With Z-order off the top, the surface sits
        // behind the window, so launcher views can draw over it.
        fragment.binding.srActivityView.getSurfaceView().setZOrderOnTop(false);
    }

    @Override
    public final void onTaskCreated(int id, @Nullable ComponentName name) {
        TaskViewListenerCompat.super.onTaskCreated(id, name);
        SRFragment fragment = this.fragment;
        Log.w("SRCardFragment", "onTaskCreated,pendingShowSR=" + fragment.pendingShowSR + ",taskId=" + id);
        // Replaces any -1 left by an earlier removal, so onResume no longer restarts.
        fragment.taskId = id;
        // The clip rect runs from the origin to the dimen-sized corner. The radius is the same
        // dimen used in onInitialized.
        fragment.rect.left = 0;
        fragment.rect.top = 0;
        fragment.rect.right = fragment.getResources().getDimensionPixelSize(R.dimen.sr_fragment_card_right);
        fragment.rect.bottom = fragment.getResources().getDimensionPixelSize(R.dimen.sr_fragment_card_button);
        fragment.binding.srActivityView.updateClipAndCorner(fragment.rect, fragment.getResources().getDimensionPixelSize(R.dimen.sr_fragment_card_radius));
        // A show request made before the task existed is applied now.
        if (fragment.pendingShowSR) {
            // Posting to the mask view defers the work to the main thread until after this
            // callback returns, with the listener and the activity passed along.
            this.activity.binding.srFragmentMaskView.post(new ClearPendingRunnable(this, this.activity));
        }
    }

    @Override
    public final void onTaskRemovalStarted(int id) {
        Log.w("SRCardFragment", "onTaskRemovalStarted,taskId=" + id);
        SRFragment fragment = this.fragment;
        // -1 records the removal, so a card that is not resumed restarts in onResume.
        fragment.taskId = -1;
        // taskId is cleared before the super call, so the removal is recorded even if the default
        // method throws.
        TaskViewListenerCompat.super.onTaskRemovalStarted(id);
        // Restart at once only while resumed; otherwise onResume handles it.
        if (fragment.isResumed()) {
            LauncherHelper launcherHelper = this.activity.launcherHelper;
            TaskViewCompat taskViewCompat = fragment.binding.srActivityView;
            // getClass() throws NullPointerException when launcherHelper is null, since the static
            // startSR call that follows would not touch the instance.
            launcherHelper.getClass();
            LauncherHelper.startSR(taskViewCompat);
        }
    }
}
