/*
 * Shows a smart-screen card whose texts set here are fixed strings, not fields of the Media it
 * receives. initViews looks up the child views, gives the lock area a MenuClickListener and fills
 * in the labels. updateLockState then sets the unlock text, icon and left margin. updateMedia lets
 * the base class update first and then puts back the app name and lock layout.
 * onConfigurationChanged reloads the themed drawables and colours. A collect controller is
 * accepted but ignored.
 */
package com.zallezo.mediawidget.ui.widget;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zallezo.component.menu.MenuClickListener;
import com.zallezo.mediawidget.R;
import com.zallezo.mediawidget.base.ICollectController;
import com.zallezo.mediawidget.data.Media;
import com.zallezo.mediawidget.utils.LogHelper;
import com.zallezo.mediawidget.utils.ResourceUtils;

public class SmartScreenView extends BaseMediaCardView {

    public static final int DEFAULT_VALUE = 0;

    public TextView lockMessage;
    public TextView titleName;
    public TextView artistName;
    public View lockInfo;
    public ImageView lockImage;
    public ImageView albumImage;

    public SmartScreenView() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_smart_screen_view;
    }

    @Override
    public final void initViews() {
        super.initViews();
        lockImage = findViewById(R.id.lock_img);
        lockMessage = findViewById(R.id.lock_msg);
        lockInfo = findViewById(R.id.lock_info);
        albumImage = findViewById(R.id.media_album_img);
        titleName = findViewById(R.id.media_title_name);
        artistName = findViewById(R.id.media_artist_name);

        // This MenuClickListener, built with code 4, is the only click handler this class sets
        // itself.
        lockInfo.setOnClickListener(new MenuClickListener(4));

        titleName.setText(getContext().getString(R.string.smart_screen_rear_media_app));

        artistName.setText(getContext().getString(R.string.smart_screen_in_use));

        appNameView.setText(getContext().getString(R.string.smart_screen_app_name));

        // Must come after the findViewById calls, since updateLockState dereferences lockImage and
        // lockMessage.
        updateLockState();
    }

    /**
     * The body is empty, so a controller passed here is neither stored nor used.
     */
    @Override
    public void setCollectController(ICollectController controller) {

    }

    public final void updateLockState() {
        LogHelper.printLog(Log.VERBOSE, "lockOP false", "SmartScreenView");

        // If the lock icon is not inside a ConstraintLayout, the method changes nothing, not even
        // the text or the icon.
        if (!(lockImage.getLayoutParams() instanceof ConstraintLayout.LayoutParams)) {
            return;
        }

        final ConstraintLayout.LayoutParams params1 =
                (ConstraintLayout.LayoutParams) lockImage.getLayoutParams();

        // Only the unlocked layout is shown.
        lockMessage.setText(getContext().getString(R.string.smart_screen_unlock_text));
        lockImage.setImageResource(R.drawable.icon_smart_screen_unlock);
        // Converts 62dp to pixels with rounding. Density 2.0 gives 124 + 0.5, cut to 124; density
        // 1.75 gives 108.5 + 0.5 = 109.
        params1.leftMargin = (int) (62 * getResources().getDisplayMetrics().density + 0.5f);

        // Setting the params again is what makes the view lay itself out with the new margin.
        lockImage.setLayoutParams(params1);
    }

    @Override
    public final void updateMedia(@NonNull Media media) {
        super.updateMedia(media);
        LogHelper.printLog(Log.VERBOSE, "updateMedia  ", "SmartScreenView");

        // Runs after super.updateMedia so that this fixed label replaces any text the base update
        // wrote into appNameView.
        appNameView.setText(getContext().getString(R.string.smart_screen_app_name));

        updateLockState();
    }

    @Override
    public final @NonNull View getHotAreaView() {
        return findViewById(R.id.mini_card_hot_area);
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        // The base handling runs first. Each themed drawable and colour below is then looked up
        // again through ResourceUtils for the new configuration.
        super.onConfigurationChanged(newConfig);

        mediaSourceIconView.setImageDrawable(
                ResourceUtils.getThemeDrawable(getContext(), R.drawable.icon_smart_screen));
        albumImage.setImageDrawable(
                ResourceUtils.getThemeDrawable(getContext(), R.drawable.ic_smart_screen_default_media_cover));

        titleName.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.smart_screen_lock_text_color));

        artistName.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.smart_screen_lock_subtext_color));

        lockImage.setImageDrawable(
                ResourceUtils.getThemeDrawable(getContext(), R.drawable.icon_smart_screen_unlock));

        lockMessage.setTextColor(ResourceUtils.getThemeColor(getContext(), R.color.smart_screen_lock_text_color));

        lockInfo.setBackground(ResourceUtils.getThemeDrawable(getContext(), R.drawable.bg_smart_screen));
    }
}
