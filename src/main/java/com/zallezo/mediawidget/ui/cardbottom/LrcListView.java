/*
 * Runs a lyric card panel that wraps an LrcView and switches between loading, empty, single-line
 * and scrolling displays as the LrcView reports whether lyrics loaded. When this instance is the
 * host and the subclass enables sync, each loaded or empty result is pushed to a paired slave view
 * through showData with LIST_TAG, and the slave hands the list to its own LrcView. Playback
 * position arrives through updateProgress and becomes a highlight task queued on the LrcView.
 * Attaching and detaching register and drop this panel as an observer of the float lyric status,
 * so the float lyric switch follows the window state, and release unhooks the LrcView callbacks.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zallezo.component.button.ZallezoToggleButton;
import com.zallezo.component.extention.DayNightExtKt;
import com.zallezo.lottie.ZallezoLoadingInfiniteView;
import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.IBottomPageController;
import com.zallezo.mediawidget.base.ILyricView;
import com.zallezo.mediawidget.base.IProgressView;
import com.zallezo.mediawidget.data.LrcEntry;
import com.zallezo.mediawidget.data.observable.Observable;
import com.zallezo.mediawidget.data.observable.Observer;
import com.zallezo.mediawidget.ui.EdgeTransparentView;
import com.zallezo.mediawidget.ui.floatlyric.FloatLyricBroadcastHelper;
import com.zallezo.mediawidget.ui.floatlyric.LyricManagerKt;
// import com.zallezo.mediawidget.ui.ktv.KtvFwkController;  (held until ui/ktv comes in)
// import com.zallezo.mediawidget.ui.ktv.KtvStateHelper;  (held until ui/ktv comes in)
// import com.zallezo.mediawidget.ui.ktv.KtvWithoutMicManager;  (held until ui/ktv comes in)
import com.zallezo.mediawidget.ui.ktv.SwitchStateListener;
import com.zallezo.mediawidget.ui.view.IHostSlaveView;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.NightModePrinter;
import com.zallezo.mediawidget.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public abstract class LrcListView extends FrameLayout implements ILyricView, IProgressView, PageNameView, ICompatConfigChangeView, IBottomPageController, PageDataView, IHostSlaveView, SwitchStateListener, Observer {
    public static final String TAG = "LrcListView";
    /**
     * Tag used both when the host sends the lyric list and when showData accepts it, so both sides
     * must use the same value.
     */
    public static final String LIST_TAG = "lyric_list_data";
    public static final int DEFAULT_STATE = 0;

    public final EdgeTransparentView edgeLayout;
    public final LrcView lrcView;
    public final ConstraintLayout emptyLayout;
    public final TextView singleLineText;
    public final ImageView emptyImage;
    public final TextView emptyText;
    public final View loadingView;
    public final ZallezoLoadingInfiniteView loadingImage;
    public final TextView loadingText;
    public final ZallezoToggleButton floatLyricSwitch;
    public final ZallezoToggleButton noMicKtvSwitch;

    /**
     * Stays null until setSlaveView is called, and it only receives lists while this instance is
     * the host with sync enabled.
     */
    public IHostSlaveView slaveView;

    /**
     * False by default, so an instance acts as a slave until setHost(true) is called.
     */
    public boolean host;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public String currentTag;

    public LrcListView(@NonNull Context context) {
        super(context);
        // Attaching the layout to this frame must come first, because every findViewById call
        // below searches inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_lrc_view, this, true);
        emptyLayout = findViewById(R.id.empty_layout);
        edgeLayout = findViewById(R.id.lrc_edge_layout);
        lrcView = findViewById(R.id.lrc_view);
        lrcView.callback = new androidx.core.content.LrcLineTapListener(16);
        emptyImage = findViewById(R.id.lrc_empty_iv);
        emptyText = findViewById(R.id.lrc_empty_tv);
        singleLineText = findViewById(R.id.single_line_tv);
        lrcView.setOnLrcLoadedOverCallback(new LrcView.OnLrcLoadedOverCallback() {
            @Override
            public void onLrcLoaded(List<LrcEntry> entryList) {
                LogHelper.printLog(2, "onLrcLoaded.", TAG);
                // Both load outcomes stop and hide the loading indicator before choosing which
                // lyric view to show.
                loadingImage.cancelAnimation();
                loadingView.setVisibility(GONE);
                // A lyric with exactly one line is shown as plain text in singleLineText instead
                // of the scrolling LrcView, and a count of 1 makes get(0) valid.
                if (lrcView.getLrcLineCount() == 1) {
                    List<LrcEntry> lrcEntryList = lrcView.getLrcEntryList();
                    String text = lrcEntryList.get(0).getText();
                    lrcView.setVisibility(GONE);
                    emptyLayout.setVisibility(GONE);
                    singleLineText.setVisibility(VISIBLE);
                    singleLineText.setText(text);
                } else {
                    emptyLayout.setVisibility(GONE);
                    lrcView.setVisibility(VISIBLE);
                    singleLineText.setVisibility(GONE);
                }
                // The slave gets the same entry list object the LrcView reported, not a copy made
                // here.
                if (isHost() && isDataSyncEnabled() && slaveView != null) {
                    slaveView.showData(entryList, LIST_TAG);
                }
            }

            @Override
            public void onLrcEmpty() {
                LogHelper.printLog(2, "onLrcEmpty.", TAG);
                loadingImage.cancelAnimation();
                loadingView.setVisibility(GONE);
                emptyLayout.setVisibility(VISIBLE);
                singleLineText.setVisibility(GONE);
                lrcView.setVisibility(GONE);
                if (isHost() && isDataSyncEnabled() && slaveView != null) {
                    // On an empty result the slave is sent a new empty list, so its showData still
                    // matches LIST_TAG and reaches setLoaded.
                    slaveView.showData(new ArrayList<>(), LIST_TAG);
                }
            }
        });

        lrcView.setEdgeVisibleCallback(new EdgeScrollCallback(this));

        // These loading fields are assigned after the load callback is registered, and that
        // callback reads them through this instance, so it must not run before this point.
        loadingView = findViewById(R.id.media_loading);
        // The loading view starts hidden and idle; onAttachedToWindow starts the animation, but
        // nothing here makes the view visible again.
        loadingView.setVisibility(GONE);
        loadingImage = findViewById(R.id.media_loading_img);
        loadingImage.cancelAnimation();
        loadingText = findViewById(R.id.media_loading_txt);

        floatLyricSwitch = findViewById(R.id.media_float_lyric_switch);
        floatLyricSwitch.addOnCheckedChangeListener(
                new MaterialButton.OnCheckedChangeListener() {
                    // 切换 isChecked 时回调
                    @Override
                    public void onCheckedChanged(
                            MaterialButton materialButton, boolean isChecked) {
                        // The window is opened or closed only when its real state differs from the
                        // requested one, so when update sets the switch to match the window, this
                        // listener fires without sending another broadcast.
                        boolean isShowing = LyricManagerKt.isFloatLyricShowing();
                        LogHelper.printLog(2, "mFloatLyricSwitch onCheckedChanged>" + isChecked + ";" + isShowing, TAG);
                        if (isChecked) {
                            if (!isShowing) {
                                FloatLyricBroadcastHelper.openLyricWindow();
                            }
                        } else {
                            if (isShowing) {
                                FloatLyricBroadcastHelper.closeLyricWindow();
                            }
                        }
                    }
                });

        noMicKtvSwitch = findViewById(R.id.media_nomicktv_switch);
        noMicKtvSwitch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled switch can still get clicks on Android S and later, because
                // setKtvSwitchEnabled allows that; the click then only shows a toast and returns,
                // leaving the checked state as it is.
                if (!noMicKtvSwitch.isEnabled()) {
                    Toast.makeText(
                            getContext(),
                            getResources().getString(R.string.media_switch_ktv_calling),
                            Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                boolean isChecked = noMicKtvSwitch.isChecked();
                LogHelper.printLog(2, "mNoMicKtvSwitch onClick>" + isChecked, TAG);
                // Held until ui/ktv comes in (KtvFwkController needs the vendor's KTV audio manager):
                // if (isChecked) {
                //     KtvWithoutMicManager.INSTANCE.turnOn(
                //             new Function2() {
                //                 @Override
                //                 public Object invoke(Object resultObj, Object msgObj) {
                //                     Boolean result = (Boolean) resultObj;
                //                     String msg = (String) msgObj;
                //                     LogHelper.printLog(3, "turnOn:" + result + ";" + msg, TAG);
                //                     // On a reported failure the switch is reverted. A null result
                //                     // is not treated as failure, and the toast is skipped when the
                //                     // message is empty.
                //                     if (Boolean.FALSE.equals(result)) {
                //                         noMicKtvSwitch.setChecked(false);
                //                         if (!TextUtils.isEmpty(msg)) {
                //                             Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                //                         }
                //                     }
                //                     return null;
                //                 }
                //             });
                // } else {
                //     KtvWithoutMicManager.INSTANCE.turnOff();
                // }
            }
        });

        // Only the float lyric switch's visibility depends on vehicle support; its checked state
        // is still synced on attach either way.
        if (LyricManagerKt.isSupportedVehicle(getContext())) {
            floatLyricSwitch.setVisibility(VISIBLE);
        } else {
            floatLyricSwitch.setVisibility(GONE);
        }
        NightModePrinter.printNightMode(getResources().getConfiguration(), TAG + "_init");
    }

    public boolean isHost() {
        return host;
    }

    @Override
    public void updateProgress(long currentPosition, long duration) {
        lrcView.runTask(new LrcHighlightTask(lrcView, currentPosition));
    }

    public final void resetLyricView() {
        // Both the line list and the single-line text are cleared so no stale lyric stays on
        // screen; visibility is left unchanged.
        lrcView.reset();
        singleLineText.setText("");
    }

    public final void hideLyricViews() {
        // Only the two lyric displays are hidden; the empty and loading layouts keep their current
        // visibility.
        lrcView.setVisibility(GONE);
        singleLineText.setVisibility(GONE);
    }

    public final void setKtvSwitchEnabled(boolean ktvEnable) {
        LogHelper.printLog(2, "handleKtvSwitchEnable>" + ktvEnable, TAG);
        // Disabling makes the switch non-checkable after disabling it, so a tap that still gets
        // through cannot toggle it; enabling restores checkable before enabled.
        if (!ktvEnable) {
            LogHelper.printLog(2, "noMicKtvSwitchDisable", TAG);
            boolean canClickWhenDisabled = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                noMicKtvSwitch.setAllowClickWhenDisabled(canClickWhenDisabled);
            }
            noMicKtvSwitch.setEnabled(false);
            noMicKtvSwitch.setCheckable(false);

        } else {
            noMicKtvSwitch.setCheckable(true);
            noMicKtvSwitch.setEnabled(true);
        }
    }

    /**
     * Subclasses decide this, and both load callbacks check it before forwarding anything to the
     * slave.
     */
    public abstract boolean isDataSyncEnabled();

    @Override
    public final void release() {
        // After this, loaded and empty events no longer change visibility here or reach the slave
        // view.
        if (lrcView != null) {
            lrcView.setOnLrcLoadedOverCallback(null);
            lrcView.setEdgeVisibleCallback(null);
        }
    }

    @NonNull
    @Override
    public String getPageName() {
        return "歌词卡片";
    }

    @Override
    public final void onPageShow() {
        lrcView.runTask(new DeferredViewAction(lrcView, 0));
    }

    @NonNull
    @Override
    public String getTraceId() {
        // The trace id, name and type are fixed values that do not depend on state.
        return "00005";
    }

    @NonNull
    @Override
    public String getTraceName() {
        return "none";
    }

    @NonNull
    @Override
    public String getTraceType() {
        return "none";
    }

    @Override
    public void showData(@NonNull Object data, String tag) {
        // Slave side of syncing: data with another tag or of a non-List type is ignored, and list
        // elements are cast to LrcEntry without a check.
        if (LIST_TAG.equals(tag) && data instanceof List) {
            lrcView.setLoaded((List<LrcEntry>) data);
        }
    }

    public void setSlaveView(@NonNull IHostSlaveView view) {
        slaveView = view;
    }

    public void setHost(boolean host) {
        this.host = host;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NightModePrinter.printNightMode(newConfig, TAG + "_onConfigurationChanged");
        Context context = getContext();
        int currentColor = ResourceUtils.getThemeColor(context, R.color.text_color_1);
        int primaryColor = ResourceUtils.getThemeColor(context, R.color.text_color_2);
        int normalColor = ResourceUtils.getThemeColor(context, R.color.text_color_3);
        lrcView.setCurrentColor(currentColor);
        lrcView.setNormalColor(normalColor);
        loadingText.setTextColor(currentColor);
        context.getTheme();
        // The empty-state image is reloaded so the drawable variant for the new configuration is
        // used.
        Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.ic_no_lyric);
        emptyImage.setImageDrawable(drawable);
        emptyText.setTextColor(primaryColor);
        singleLineText.setTextColor(currentColor);
        DayNightExtKt.applyTheme(floatLyricSwitch);
        DayNightExtKt.applyTheme(noMicKtvSwitch);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadingImage != null) {
            loadingImage.playAnimation();
        }

        final boolean isShowing = LyricManagerKt.isFloatLyricShowing();
        // The switch is made checkable first, because a MaterialButton ignores setChecked while it
        // is not checkable.
        floatLyricSwitch.setCheckable(true);
        floatLyricSwitch.setChecked(isShowing);
        // Paired with deleteObserver in onDetachedFromWindow, so the status observable only holds
        // this panel while it is attached.
        LyricManagerKt.statusObservable.addObserver(this);

        // Held until ui/ktv comes in: without the vendor's KTV audio manager the switch reads off.
        // boolean isOn = KtvFwkController.getTurnStatus();
        boolean isOn = false;
        noMicKtvSwitch.setChecked(isOn);
        // KtvStateHelper.getInstance().addListener(this);  (held with ui/ktv)

        // The enable state is applied after the checked state, so a disabled switch keeps showing
        // the current KTV status.
        // boolean ktvEnable = KtvStateHelper.getInstance().isCanTurnOnKtv();  (held with ui/ktv: the switch stays off and disabled)
        boolean ktvEnable = false;
        // With isOn and ktvEnable both false here, every attach leaves the no-mic KTV switch
        // unchecked, non-checkable and disabled.
        LogHelper.printLog(2, "initSwitchState:" + isShowing + ";" + isOn + ";" + ktvEnable, TAG);
        setKtvSwitchEnabled(ktvEnable);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadingImage != null) {
            // Stopping the animation on detach matches playAnimation in onAttachedToWindow.
            loadingImage.cancelAnimation();
        }
        // KtvStateHelper.getInstance().removeListener(this);  (held with ui/ktv)
        LyricManagerKt.statusObservable.deleteObserver(this);
    }

    @Override
    public final void onKtvSwitchChange(boolean isOn) {
        LogHelper.printLog(2, "onKtvSwitchChange>" + isOn, TAG);
        // This switch has a click listener but no checked-change listener, so reflecting an
        // outside KTV state here triggers no further action.
        noMicKtvSwitch.setChecked(isOn);
    }

    @Override
    public final void onKtvEnableChange(boolean ktvEnable) {
        // Applies the same enable or disable rules as the initial setup on attach.
        setKtvSwitchEnabled(ktvEnable);
    }

    @Override
    public final void update(Observable o, Object arg) {
        // A non-Boolean arg throws ClassCastException here, outside the try; a null arg passes the
        // cast and fails when unboxed inside the try, where it is caught and printed.
        Boolean isShowing = (Boolean) arg;
        LogHelper.printLog(2, "update>" + isShowing, TAG);
        try {
            // Changing the checked state runs the float lyric listener, which sees that the window
            // already matches and sends nothing.
            floatLyricSwitch.setChecked(isShowing);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
