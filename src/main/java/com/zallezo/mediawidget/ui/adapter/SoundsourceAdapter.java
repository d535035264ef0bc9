/*
 * Renders one row per MediaAppInfo source with an icon and a name, and marks the row that stands
 * for selectedMedia with the highlight color and a visible check image. The check decision maps
 * the selected media's package and media type to a per-source row key, then falls back to
 * comparing media type with the row's source type, and finally to the Bluetooth and USB app names
 * from string resources. With no selection, or media type -1, a fixed set of packages is marked
 * instead. The icon comes from the row's package name, with two packages resolved further by
 * source type and unknown packages given a rounded app icon.
 */
package com.zallezo.mediawidget.ui.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.ext.AppIconKt;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.sdk.mediacenter.bean.MediaAppInfo;

import java.util.List;

public class SoundsourceAdapter extends BaseQuickAdapter<MediaAppInfo, BaseViewHolder> {
    /**
     * Assigned from outside and read only in convert, so a new value shows only when rows are
     * rebound.
     */
    public Media selectedMedia;

    public SoundsourceAdapter(int layoutResId, @Nullable List<MediaAppInfo> data) {
        super(layoutResId, data);

    }


    @Override
    public final void convert(@NonNull BaseViewHolder helper, MediaAppInfo mediaAppInfo) {
        // The package name also selects the icon below and must be non-null, since a switch on a
        // null String throws.
        String packageName = mediaAppInfo.getPackageName();
        String sourceName = mediaAppInfo.getName();
        int type = mediaAppInfo.getSourceType();
        LogHelper.printLog(Log.INFO, "convert pkgName:" + packageName + "; type:" + type + "; sourceName:" + sourceName, "SoundsourceAdapter");
        // A media type of -1 counts as no selection and takes the else branch. Otherwise the
        // media's package name is mapped to a per-source row key, so one media app can match its
        // separate Bluetooth, USB or FM row. For example, type 1 from "com.zallezo.local" becomes
        // "com.zallezo.local_usb". Types without a case keep the app's own package name.
        if (selectedMedia != null && selectedMedia.getMediaType() != -1) {
            String pkgName = selectedMedia.getAppPackageName();
            switch (selectedMedia.getMediaType()) {
                case 2: // Bluetooth
                    if ("com.zallezo.local".equals(selectedMedia.getAppPackageName())) {
                        pkgName = "com.zallezo.local_bt";
                    } else if ("com.jallatec.multimedia".equals(selectedMedia.getAppPackageName())) {
                        pkgName = "com.jallatec.multimedia_bt";
                    } else {
                        // Any other app package maps to a fixed Bluetooth row key, so the
                        // selection can still land on that row.
                        pkgName = "com.zallezo.local.bt";
                    }
                    break;
                case 1: // USB
                    if ("com.zallezo.local".equals(selectedMedia.getAppPackageName())) {
                        pkgName = "com.zallezo.local_usb";
                    } else if ("com.jallatec.multimedia".equals(selectedMedia.getAppPackageName())) {
                        pkgName = "com.jallatec.multimedia_usb";
                    } else {
                        pkgName = "com.zallezo.local.usb";
                    }
                    break;
                default:
                    break;
                // Types 3 and 4 share the FM keys; the default label above them applies only when
                // neither matches, since case order does not affect which label a switch picks.
                case 3: // FM
                case 4:
                    if ("com.zallezo.local".equals(selectedMedia.getAppPackageName())) {
                        pkgName = "com.zallezo.local_fm";
                    } else if ("com.jallatec.multimedia".equals(selectedMedia.getAppPackageName())) {
                        pkgName = "com.jallatec.multimedia_fm";
                    } else {
                        // FM selections from other apps map to the radio package itself rather
                        // than a suffixed key.
                        pkgName = "com.ts.radio";
                    }
                    break;
            }


            // Three checks in order: the mapped key equals the row's package; otherwise the
            // selected media type equals the row's source type, so a row can be checked by type
            // alone; otherwise the app name decides for the Bluetooth and USB rows.
            if (pkgName.equals(packageName)) {
                showChecked(helper);
            } else {
                if (selectedMedia.getMediaType() == type){
                    showChecked(helper);
                }else  {
                     // A row with one of the Bluetooth keys is checked when the selected app name
                     // equals the bt_app_name string; the USB branch below does the same with
                     // usb_app_name_1.
                     if (("com.zallezo.local.bt".equals(packageName) || "com.jallatec.multimedia_bt".equals(packageName) ||"com.zallezo.local_bt".equals(packageName)) &&
                             getContext().getString(R.string.bt_app_name).equals(selectedMedia.getAppName())) {// 蓝牙
                         showChecked(helper);
                    } else if (("com.zallezo.local.usb".equals(packageName) || "com.jallatec.multimedia_usb".equals(packageName) || "com.zallezo.local_usb".equals(packageName)) &&
                            getContext().getString(R.string.usb_app_name_1).equals(selectedMedia.getAppName())) {//usb
                        showChecked(helper);
                    } else {
                        // Text color and check visibility are reset on every unchecked path,
                        // because a recycled holder may still show the check from another source.
                        helper.setTextColorRes(R.id.sound_source_vName, R.color.text_color_2);
                        helper.getView(R.id.sound_checked).setVisibility(View.GONE);
                    }
                }


            }


        } else {
            // Without a usable selection, each of the three listed packages is marked, so more
            // than one row can show checked at once.
            if ("com.tencent.wecarflow".equals(packageName)) {
                showChecked(helper);
            } else if ("com.zallezo.media.qq".equals(packageName)) {
                showChecked(helper);
            } else if ("com.fce.onlinemedia".equals(packageName)) {
                //在线媒体源
                showChecked(helper);
            } else {
                // No-selection rows outside that set are drawn unchecked.
                helper.setTextColorRes(R.id.sound_source_vName, R.color.text_color_2);
                helper.getView(R.id.sound_checked).setVisibility(View.GONE);
            }
        }


        // Picks the icon by the row's package; each resource load is wrapped so a failure is
        // logged as a warning and the view keeps whatever image it already had.
        switch (packageName) {
            case "com.zallezo.media":
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_enjoy);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            case "com.tencent.wecarflow":
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_aiqilisten);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            // The three FM keys share one icon, as do the Bluetooth and USB groups below, matching
            // the keys produced by the selection mapping above.
            case "com.ts.radio"://FM
            case "com.jallatec.multimedia_fm":
            case "com.zallezo.local_fm":
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_radio);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            case "com.zallezo.local.bt"://蓝牙
            case "com.jallatec.multimedia_bt":
            case "com.zallezo.local_bt":
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_bluetoothmusic);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            case "com.zallezo.local.usb"://本地usb
            case "com.jallatec.multimedia_usb"://本地usb
            case "com.zallezo.local_usb"://本地usb
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_usb);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            // The rounded app icon is set first; for source type 38 or 39 the switch below then
            // replaces it, and any other type keeps it.
            case "com.zallezo.media.podcast":
                try {
                    ImageView view = helper.getView(R.id.sound_source_src);
                    int radius = view.getResources().getDimensionPixelSize(R.dimen.media_common_radius);
                    AppIconKt.setAppRoundIcon(view, "com.zallezo.media.podcast", radius);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                // falls through to the source type check
            case "com.ts.mediacenter":
                // CarPlay / Android Auto sources are told apart by their source type
                switch (type) {
                    case 38:
                        try {
                            Drawable drawable =  AppCompatResources.getDrawable(getContext(),R.drawable.ic_carplay_media);
                            helper.setImageDrawable(R.id.sound_source_src, drawable);
                        } catch (RuntimeException e) {
                            LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                        }
                        break;
                    case 39:
                        try {
                            Drawable drawable =  AppCompatResources.getDrawable(getContext(),R.drawable.ic_androidauto_media);
                            helper.setImageDrawable(R.id.sound_source_src, drawable);
                        } catch (RuntimeException e) {
                            LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                        }
                        break;
                }
                // For "com.ts.mediacenter" with any other source type no icon is set here, so the
                // view keeps its previous image.
                break;
            case "com.zallezo.media.qq"://qq音乐
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_qqmusic);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            case "com.zallezo.media.netease"://网易云
            case "com.netease.cloudmusic.iot"://网易云
                try {
                    Drawable drawable =  AppCompatResources.getDrawable(getContext(),R.drawable.ic_neteasecloud);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            case "com.fce.onlinemedia"://在线媒体源
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_online_media);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            case "com.zallezo.media.onlineradio":
                try {
                    Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.ic_yuntin);
                    helper.setImageDrawable(R.id.sound_source_src, drawable);
                } catch (Exception e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;
            // Any package without its own case gets an icon from setAppRoundIcon for its package
            // name, rounded by the media_common_radius dimension in pixels.
            default:
                LogHelper.printLog(Log.INFO, "convert pkgName new:" + packageName, "SoundsourceAdapter");
                try {
                    ImageView view = helper.getView(R.id.sound_source_src);
                    int radius = view.getResources().getDimensionPixelSize(R.dimen.media_common_radius);
                    AppIconKt.setAppRoundIcon(view, packageName, radius);
                } catch (RuntimeException e) {
                    LogHelper.printLog(Log.WARN, "Resources$NotFoundException:" + packageName, "SoundsourceAdapter");
                }
                break;

        }

        // The name is written for every row after the icon; its color was already set by the check
        // logic above.
        helper.setText(R.id.sound_source_vName, sourceName);
    }

    /**
     * Marks a row as the current source: highlight text color, check drawable set and made
     * visible. Every path through the check logic either calls this or hides the check view, so
     * each bind leaves it in a known state.
     */
    public final void showChecked(@NonNull BaseViewHolder helper) {
        Drawable drawable = AppCompatResources.getDrawable(getContext(),R.drawable.checkecsound);
        helper.setTextColorRes(R.id.sound_source_vName, R.color.zallezo_yellow);
        helper.setImageDrawable(R.id.sound_checked, drawable);
        helper.getView(R.id.sound_checked).setVisibility(View.VISIBLE);
    }


}
