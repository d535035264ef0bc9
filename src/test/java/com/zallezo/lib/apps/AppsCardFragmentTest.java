package com.zallezo.lib.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallezo.appcore.LauncherAppsManager;
import com.zallezo.appcore.mode.AppMetaData;
import com.zallezo.appcore.mode.AppType;
import com.zallezo.appcore.viewmodel.AppModelProvider;
import com.zallezo.appcore.viewmodel.RecommendModel;
import com.zallezo.lib.apps.databinding.EditCardItemBinding;
import com.zallezo.lib.apps.dialog.EditAppDialog;
import com.zallezo.lib.apps.ext.BindingViewHolder;
import com.zallezo.lib.apps.adapter.AppsPoolAdapter;
import com.zallezo.lib.apps.view.AppsCardView;
import com.ts.car.core.ServiceProvider;
import ts.car.service.carplay.ICarPlayAppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The apps card on a host: it shows the pinned apps, and its edit dialog pins a pool app to the
 * card and takes a pinned one off again, saved by the dialog's finish button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp")
public class AppsCardFragmentTest {

    private static AppMetaData app(String pkg, String title) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        return new AppMetaData(new ComponentName(pkg, pkg + ".Main"), title,
                Icon.createWithBitmap(bitmap), false, 0, AppType.APPLICATION);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static List<String> cardTitles(AppsCardView card) {
        RecyclerView rv = card.findViewById(R.id.rvApps);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return titles;
    }

    private static EditAppDialog openEditDialog(AppsCardView card) throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.findViewById(R.id.ivEdit).performClick();
        EditAppDialog dialog = card.getEditDialog();
        assertNotNull(dialog);
        waitFor(dialog::getDismissing);
        return dialog;
    }

    @SuppressWarnings("unchecked")
    private static View buttonOf(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        if (holder instanceof AppsPoolAdapter.AppsPoolItemViewHolder) {
            return ((AppsPoolAdapter.AppsPoolItemViewHolder) holder).getBinding().btnEdit;
        }
        return ((BindingViewHolder<EditCardItemBinding>) holder).getBinding().btnEdit;
    }

    private static AppsCardView startCard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppsCardFragment fragment = new AppsCardFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (AppsCardView) fragment.requireView();
    }

    @Test
    public void pinnedAppsShowAndTheEditDialogPinsAndRemovesApps() throws InterruptedException {
        AppMetaData nav = app("com.example.nav", "Nav");
        AppMetaData music = app("com.example.music", "Music");
        AppMetaData radio = app("com.example.radio", "Radio");
        LinkedHashSet<AppMetaData> all = new LinkedHashSet<>(List.of(nav, music, radio));
        LauncherAppsManager.INSTANCE.onPackageChange(all);
        RecommendModel recommend = AppModelProvider.INSTANCE.getCachedViewModel(RecommendModel.class);
        recommend.saveApps(List.of(nav, music));

        AppsCardView card = startCard();
        waitFor(() -> cardTitles(card).size() == 2);
        assertEquals(List.of("Nav", "Music"), cardTitles(card));

        // Pin: the pool's add button moves Radio onto the card, finish saves it.
        EditAppDialog dialog = openEditDialog(card);
        assertEquals(List.of(nav, music), dialog.getCardList());
        assertEquals(List.of(radio), dialog.getAppsList());
        waitFor(() -> dialog.getBinding().rvApps.findViewHolderForAdapterPosition(0) != null);
        buttonOf(dialog.getBinding().rvApps, 0).performClick();
        assertEquals(List.of(nav, music, radio), dialog.getCardList());
        assertTrue(dialog.getAppsList().isEmpty());
        dialog.getBinding().btnFinish.performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> cardTitles(card).size() == 3);
        assertEquals(List.of("Nav", "Music", "Radio"), cardTitles(card));
        assertFalse(card.getEditDialogShowing());

        // Remove: the card's delete button sends Nav back to the pool, finish saves it.
        EditAppDialog again = openEditDialog(card);
        waitFor(() -> again.getBinding().rvCard.findViewHolderForAdapterPosition(0) != null);
        buttonOf(again.getBinding().rvCard, 0).performClick();
        waitFor(() -> again.getAppsList().contains(nav));
        assertEquals(List.of(music, radio), again.getCardList());
        again.getBinding().btnFinish.performClick();
        waitFor(() -> cardTitles(card).size() == 2);
        assertEquals(List.of("Music", "Radio"), cardTitles(card));
    }

    @Test
    public void aFullCardTakesNoFifthApp() throws InterruptedException {
        List<AppMetaData> pinned = new ArrayList<>();
        LinkedHashSet<AppMetaData> all = new LinkedHashSet<>();
        for (int i = 0; i < 5; i++) {
            AppMetaData app = app("com.example.app" + i, "App " + i);
            all.add(app);
            if (i < 4) pinned.add(app);
        }
        LauncherAppsManager.INSTANCE.onPackageChange(all);
        AppModelProvider.INSTANCE.getCachedViewModel(RecommendModel.class).saveApps(pinned);
        AppsCardView card = startCard();
        waitFor(() -> cardTitles(card).size() == 4);

        EditAppDialog dialog = openEditDialog(card);
        waitFor(() -> dialog.getBinding().rvApps.findViewHolderForAdapterPosition(0) != null);
        int toasts = ShadowToast.shownToastCount();
        buttonOf(dialog.getBinding().rvApps, 0).performClick();
        assertEquals(pinned, dialog.getCardList());
        assertEquals(1, dialog.getAppsList().size());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aConnectedCarPlayTakesTheCardsHeadUntilItDisconnects() throws InterruptedException {
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "CX1E-EU");
        AppMetaData nav = app("com.example.nav", "Nav");
        AppMetaData carPlay = app("com.ts.carplay.app", "CarPlay");
        AppModelProvider.INSTANCE.getCachedViewModel(RecommendModel.class).saveApps(List.of(nav));
        AppsCardView card = startCard();
        waitFor(() -> cardTitles(card).size() == 1);
        // The CarPlay app is found among the launchable apps once the list changes.
        LauncherAppsManager.INSTANCE.onPackageChange(new LinkedHashSet<>(List.of(nav, carPlay)));
        ServiceProvider.CarPlayManager manager =
                (ServiceProvider.CarPlayManager) ServiceProvider.get(ICarPlayAppManager.class, card.getContext());

        manager.setCarPlaySessionStatus(2);
        waitFor(() -> cardTitles(card).size() == 2);
        assertEquals(List.of("CarPlay", "Nav"), cardTitles(card));

        manager.setCarPlaySessionStatus(0);
        waitFor(() -> cardTitles(card).size() == 1);
        assertEquals(List.of("Nav"), cardTitles(card));
    }
}
