/*
 * Shows the playing track's lyric as one scrolling line, or an empty placeholder when there is no
 * lyric. It also carries two switches. The float-lyric switch opens or closes a floating lyric
 * window through FloatLyricBroadcastHelper. It watches LyricManagerKt.statusObservable from attach
 * to detach, so the switch follows the window's real state. The no-mic KTV switch is set off and
 * disabled on each attach; clicking it while disabled shows a notice. On a configuration change
 * the text colours, icon and switches are themed again.
 */
package com.zallezo.mediawidget.ui.cardbottom;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.zallezo.component.button.ZallezoToggleButton;
import com.zallezo.component.extention.DayNightExtKt;
import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.ILyricView;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.data.observable.Observable;
import com.zallezo.mediawidget.data.observable.Observer;
import com.zallezo.mediawidget.ui.floatlyric.FloatLyricBroadcastHelper;
import com.zallezo.mediawidget.ui.floatlyric.LyricManagerKt;
// import com.zallezo.mediawidget.ui.ktv.KtvFwkController;  (held until ui/ktv comes in)
// import com.zallezo.mediawidget.ui.ktv.KtvStateHelper;  (held until ui/ktv comes in)
// import com.zallezo.mediawidget.ui.ktv.KtvWithoutMicManager;  (held until ui/ktv comes in)
import com.zallezo.mediawidget.ui.ktv.SwitchStateListener;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.NightModePrinter;
import com.zallezo.mediawidget.utils.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class BluetoothLineView extends FrameLayout implements ILyricView, PageNameView, PageDataView
        , ICompatConfigChangeView, SwitchStateListener, Observer {
    /**
     * The lyric line scrolls as a marquee. It is hidden whenever emptyLayout is shown.
     */
    public final TextView lineText;

    /**
     * The no-lyric placeholder. updateLyric shows either this or lineText, never both.
     */
    public final ConstraintLayout emptyLayout;
    public final ZallezoToggleButton floatLyricSwitch;
    public final ZallezoToggleButton noMicKtvSwitch;
    public final ImageView emptyIcon;
    public final TextView emptyText;

    public BluetoothLineView(@NonNull Context context) {
        super(context);
        // The layout is inflated with this view as its parent, so the findViewById calls below
        // resolve to its children.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_bluetooth_card_list, this, true);
        lineText = findViewById(R.id.blutooth_line);
        emptyLayout = findViewById(R.id.empty_layout);
        emptyIcon = findViewById(R.id.lrc_empty_iv);
        emptyText = findViewById(R.id.lrc_empty_tv);

        lineText.setEllipsize(TextUtils.TruncateAt.MARQUEE);

        floatLyricSwitch = findViewById(R.id.media_float_lyric_switch);
        // The window is only opened or closed when the switch and the window disagree. A check
        // state that already matches the window, as after a sync from onAttachedToWindow or
        // update, sends no broadcast.
        floatLyricSwitch.addOnCheckedChangeListener(new MaterialButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(MaterialButton button, boolean isChecked) {
                boolean isShowing = LyricManagerKt.isFloatLyricShowing();
                LogHelper.printLog(Log.VERBOSE, "mFloatLyricSwitch onCheckedChanged>" + isChecked + ";" + isShowing, "BluetoothLineView");
                if (isChecked) {
                    if (!isShowing) {
                        FloatLyricBroadcastHelper.INSTANCE.openLyricWindow();
                    }
                } else {
                    if (isShowing) {
                        FloatLyricBroadcastHelper.INSTANCE.closeLyricWindow();
                    }
                }
            }
        });
        noMicKtvSwitch = findViewById(R.id.media_nomicktv_switch);
        // A disabled view only receives clicks if setAllowClickWhenDisabled(true) is set, which
        // setKtvSwitchEnable does on Android S and later. This disabled branch, and its notice,
        // therefore only runs there.
        noMicKtvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (!noMicKtvSwitch.isEnabled()) {
                    Toast.makeText(getContext(), getResources().getString(R.string.media_switch_ktv_calling), Toast.LENGTH_SHORT).show();
                    return;
                }
                // isChecked reads the state after the click has toggled it. At present it is only
                // logged.
                boolean isChecked = noMicKtvSwitch.isChecked();
                LogHelper.printLog(Log.VERBOSE, "mNoMicKtvSwitch onClick>" + isChecked, "BluetoothLineView");
                // Held until ui/ktv comes in (KtvFwkController needs the vendor's KTV audio manager):
                // if (isChecked) {
                //     KtvWithoutMicManager.INSTANCE.turnOn(new Function2<Boolean, String, Unit>() {
                //         @Override
                //         public final Unit invoke(Boolean enable, String tips) {
                //             LogHelper.printLog(Log.DEBUG, "turnOn:" + enable + ";" + tips, "BluetoothLineView");
                //             // Only an explicit false reverts the switch. A null result leaves it
                //             // on. The tip toast appears only when the tip is non-empty.
                //             if (Boolean.FALSE.equals(enable)) {
                //                 noMicKtvSwitch.setChecked(false);
                //                 if (!TextUtils.isEmpty(tips)) {
                //                     Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
                //                 }
                //             }
                //             return null;
                //         }
                //     });
                // } else {
                //     KtvWithoutMicManager.INSTANCE.turnOff();
                // }
            }
        });
        // The float-lyric switch is visible only on supported vehicles. Otherwise it is removed
        // from the layout completely.
        if (LyricManagerKt.isSupportedVehicle(getContext())) {
            floatLyricSwitch.setVisibility(VISIBLE);
        } else {
            floatLyricSwitch.setVisibility(GONE);
        }
        NightModePrinter.INSTANCE.printNightMode(getResources().getConfiguration(), "BluetoothLineView_init");
    }

    @Override
    @NonNull
    public String getTraceId() {
        // Fixed tracing values for this card: id "00004", with type and name both "none".
        return "00004";
    }

    @Override
    @NonNull
    public String getTraceType() {
        return "none";
    }

    @Override
    @NonNull
    public String getTraceName() {
        return "none";
    }

    @Override
    @NonNull
    public String getPageName() {
        return "歌词卡片";
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogHelper.printLog(Log.DEBUG, "onAttachedToWindow>>>", "BluetoothLineView");
        boolean isShowing = LyricManagerKt.isFloatLyricShowing();
        // The switch is synced to the window's current state before the observer is added. Later
        // changes then arrive through update.
        floatLyricSwitch.setChecked(isShowing);
        // Registered on every attach and removed in onDetachedFromWindow, so a detached view
        // receives no updates.
        LyricManagerKt.statusObservable.addObserver(this);
        // Held until ui/ktv comes in: without the vendor's KTV audio manager the switch reads off.
        // boolean status = KtvFwkController.getTurnStatus();
        boolean status = false;
        // status is always false here, so the KTV switch always starts unchecked.
        noMicKtvSwitch.setChecked(status);
        LogHelper.printLog(Log.VERBOSE, "initSwitchState:" + isShowing + ";" + status, "BluetoothLineView");
        // KtvStateHelper.getInstance().addListener(this);  (held with ui/ktv)
        // setKtvSwitchEnable(KtvStateHelper.getInstance().isCanTurnOnKtv());  (held with ui/ktv: the switch stays off and disabled)
        setKtvSwitchEnable(false);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        NightModePrinter.INSTANCE.printNightMode(newConfig, "BluetoothLineView_onConfigurationChanged");
        // Colours and drawables are looked up again for the new configuration, because views that
        // are already drawn keep the values they were given at inflation.
        int lyricTextColor = ResourceUtils.getThemeColor(getContext(), R.color.text_color_1);
        lineText.setTextColor(lyricTextColor);
        DayNightExtKt.applyTheme(floatLyricSwitch);
        DayNightExtKt.applyTheme(noMicKtvSwitch);
        Drawable emptyIconCover = ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_no_lyric);
        emptyIcon.setImageDrawable(emptyIconCover);
        int emptyTextColor = ResourceUtils.getThemeColor(getContext(), R.color.text_color_2);
        emptyText.setTextColor(emptyTextColor);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogHelper.printLog(Log.DEBUG, "onDetachedFromWindow>>>", "BluetoothLineView");
        // KtvStateHelper.getInstance().removeListener(this);  (held with ui/ktv)
        LyricManagerKt.statusObservable.deleteObserver(this);
    }

    /**
     * The order of steps differs by branch. When enabling, click-when-disabled is turned off
     * before the switch is enabled. When disabling, the switch is disabled first and then clicks
     * are allowed, so the click listener can show its notice.
     */
    public final void setKtvSwitchEnable(boolean enable) {
        LogHelper.printLog(Log.VERBOSE, "handleKtvSwitchEnable>" + enable, "BluetoothLineView");
        if (enable) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                noMicKtvSwitch.setAllowClickWhenDisabled(false);
            }
            noMicKtvSwitch.setEnabled(true);
        } else {
            LogHelper.printLog(Log.VERBOSE, "noMicKtvSwitchDisable", "BluetoothLineView");
            noMicKtvSwitch.setEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                noMicKtvSwitch.setAllowClickWhenDisabled(true);
            }
        }
    }

    @Override
    public final void onKtvSwitchChange(boolean enable) {
        LogHelper.printLog(Log.VERBOSE, "onKtvSwitchChange>" + enable, "BluetoothLineView");
        noMicKtvSwitch.setChecked(enable);
    }

    @Override
    public final void onKtvEnableChange(boolean enable) {
        setKtvSwitchEnable(enable);
    }

    @Override
    public final void update(Observable obs, Object args) {
        // The observable's argument must be a Boolean. A null value unboxes inside the try, so the
        // exception is caught and printed and the switch keeps its state.
        Boolean enable = (Boolean) args;
        LogHelper.printLog(Log.VERBOSE, "update>" + enable, "BluetoothLineView");
        try {
            floatLyricSwitch.setChecked(enable);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void updateProgress(long currentPos, long duration) {
    }

    @Override
    public final void updateLyric(Media media) {
        String lyric = media.getLyric();
        LogHelper.printLog(Log.DEBUG, "updateLyric:" + lyric + "-", "BluetoothLineView");
        // The literal text "null", a null value and whitespace-only text all count as no lyric.
        // For example, "  " trims to empty, so the placeholder is shown.
        if ("null".equals(lyric) || lyric == null || TextUtils.isEmpty(lyric.trim())) {
            lyric = getResources().getString(R.string.media_no_lrc_label);
            emptyLayout.setVisibility(VISIBLE);
            lineText.setVisibility(GONE);
        } else {
            emptyLayout.setVisibility(GONE);
            lineText.setVisibility(VISIBLE);
        }
        // The text is set in both branches. In the empty case the no-lyric label goes into the
        // hidden line view.
        lineText.setText(lyric);
    }
}
