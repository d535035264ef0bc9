/*
 * Drives the apps card fragment under Robolectric on a 1920x1080dp screen and checks the titles
 * its RecyclerView lays out. Each test first sets the installed apps through
 * LauncherAppsManager.onPackageChange. It then writes or clears the pinned list in the MMKV store,
 * reloads the cached RecommendModel, and starts the fragment in a bare FragmentActivity. The
 * helpers open the edit dialog from the card's edit icon and reach a row's button in either dialog
 * list. runUntil polls every expected state, because loading and list updates land on the main
 * looper later. The store and model are shared singletons, so each test sets them before starting
 * the card.
 */
package com.zallezo.lib.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.zallezo.appcore.Loopers.runUntil;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The apps card on a host: it shows the pinned apps (the vehicle's default ones until the user
 * pins his own), and its edit dialog pins a pool app to the card and takes a pinned one off
 * again, saved by the dialog's finish button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp")
public class AppsCardFragmentTest {

    /**
     * Gives the app a component whose class is the package plus ".Main", for example package
     * com.example.nav gets class com.example.nav.Main.
     */
    private static AppMetaData app(String pkg, String title) {
        return app(new ComponentName(pkg, pkg + ".Main"), title);
    }

    private static AppMetaData app(ComponentName component, String title) {
        // Every test app gets its own 8x8 bitmap icon, and the same false, 0 and
        // AppType.APPLICATION for its other fields.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        return new AppMetaData(component, title, Icon.createWithBitmap(bitmap), false, 0, AppType.APPLICATION);
    }

    /** The user's pinned apps as the launcher's store keeps them; the card's model loads them. */
    private static void pin(List<AppMetaData> apps) {
        // Pins are stored as flattenToString keys in list order. Pinning nav then music writes
        // ["com.example.nav/com.example.nav.Main","com.example.music/com.example.music.Main"]
        // under "recommend", and the card shows them in that order.
        List<String> pins = new ArrayList<>();
        for (AppMetaData app : apps) {
            pins.add(app.getComponent().flattenToString());
        }
        MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).encode("recommend", new Gson().toJson(pins));
        // Writing the store alone changes nothing on screen until the model reloads, so the reload
        // comes before the card starts and the card begins from these pins.
        AppModelProvider.INSTANCE.getCachedViewModel(RecommendModel.class).loadRecommendations();
    }

    private static List<String> cardTitles(AppsCardView card) {
        // Only rows the RecyclerView has attached are read, so the check relies on the large
        // screen qualifier letting every pinned app lay out at once; titles come back in layout
        // order.
        RecyclerView rv = card.findViewById(R.id.rvApps);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return titles;
    }

    private static EditAppDialog openEditDialog(AppsCardView card) {
        // Runs what the main looper has queued for the next second, so the card's pending work is
        // done before the edit icon is tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        card.findViewById(R.id.ivEdit).performClick();
        // The card keeps the dialog it opened; null here means the tap opened none.
        EditAppDialog dialog = card.getEditDialog();
        assertNotNull(dialog);
        // Polls until the dialog's getDismissing reports true before the caller touches its lists.
        runUntil(dialog::getDismissing);
        return dialog;
    }

    @SuppressWarnings("unchecked")
    private static View buttonOf(RecyclerView rv, int position) {
        // Only laid-out positions have a holder, which is why the tests poll for a non-null holder
        // before calling this.
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        // The pool list uses AppsPoolAdapter's own holder; any other holder is taken as the card
        // list's binding holder over EditCardItemBinding. Both layouts name their action button
        // btnEdit, which adds in the pool and deletes on the card.
        if (holder instanceof AppsPoolAdapter.AppsPoolItemViewHolder) {
            return ((AppsPoolAdapter.AppsPoolItemViewHolder) holder).getBinding().btnEdit;
        }
        return ((BindingViewHolder<EditCardItemBinding>) holder).getBinding().btnEdit;
    }

    private static AppsCardView startCard() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppsCardFragment fragment = new AppsCardFragment();
        // commitNow runs the fragment through view creation before returning, so requireView works
        // at once; the fragment's root view is the AppsCardView itself.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return (AppsCardView) fragment.requireView();
    }

    @Test
    public void theVehiclesDefaultAppsArePinnedAtFirst() {
        AppMetaData nav = app("com.example.nav", "Nav");
        AppMetaData gallery = app(new ComponentName("com.android.gallery3d", "com.android.gallery3d.app.GalleryActivity"), "Gallery");
        AppMetaData music = app(new ComponentName("com.android.music", "com.android.music.MusicBrowserActivity"), "Music");
        // Nav, Gallery and Music are installed in that order, yet the card shows Music before
        // Gallery and leaves Nav out. So both the choice and the order come from the default list,
        // not from install order.
        LauncherAppsManager.INSTANCE.onPackageChange(new LinkedHashSet<>(List.of(nav, gallery, music)));
        // Nothing pinned yet: the installed ones of the default apps (settings, music, gallery).
        MMKV.mmkvWithID("launcher", MMKV.MULTI_PROCESS_MODE).removeValueForKey("recommend");
        AppModelProvider.INSTANCE.getCachedViewModel(RecommendModel.class).loadRecommendations();

        AppsCardView card = startCard();
        runUntil(() -> cardTitles(card).equals(List.of("Music", "Gallery")));
    }

    @Test
    public void pinnedAppsShowAndTheEditDialogPinsAndRemovesApps() {
        AppMetaData nav = app("com.example.nav", "Nav");
        AppMetaData music = app("com.example.music", "Music");
        AppMetaData radio = app("com.example.radio", "Radio");
        LinkedHashSet<AppMetaData> all = new LinkedHashSet<>(List.of(nav, music, radio));
        LauncherAppsManager.INSTANCE.onPackageChange(all);
        // Radio is installed but not pinned, so it is the only app the dialog's pool offers.
        pin(List.of(nav, music));

        AppsCardView card = startCard();
        runUntil(() -> cardTitles(card).equals(List.of("Nav", "Music")));

        // Pin: the pool's add button moves Radio onto the card, finish saves it.
        EditAppDialog dialog = openEditDialog(card);
        // The card list mirrors the pins in order; the apps list holds the installed apps minus
        // the pinned ones.
        assertEquals(List.of(nav, music), dialog.getCardList());
        assertEquals(List.of(radio), dialog.getAppsList());
        runUntil(() -> dialog.getBinding().rvApps.findViewHolderForAdapterPosition(0) != null);
        // Position 0 of the pool is Radio; the tap appends it to the end of the card list and
        // takes it out of the pool before finish is pressed.
        buttonOf(dialog.getBinding().rvApps, 0).performClick();
        assertEquals(List.of(nav, music, radio), dialog.getCardList());
        assertTrue(dialog.getAppsList().isEmpty());
        // Finish both closes the dialog and saves, so the card then shows all three and its
        // edit-dialog flag reads false.
        dialog.getBinding().btnFinish.performClick();
        assertFalse(dialog.isShowing());
        runUntil(() -> cardTitles(card).equals(List.of("Nav", "Music", "Radio")));
        assertFalse(card.getEditDialogShowing());

        // Remove: the card's delete button sends Nav back to the pool, finish saves it.
        EditAppDialog again = openEditDialog(card);
        runUntil(() -> again.getBinding().rvCard.findViewHolderForAdapterPosition(0) != null);
        // Position 0 on the card is Nav; its return to the pool lands later, hence the poll before
        // the card list is checked.
        buttonOf(again.getBinding().rvCard, 0).performClick();
        runUntil(() -> again.getAppsList().contains(nav));
        assertEquals(List.of(music, radio), again.getCardList());
        again.getBinding().btnFinish.performClick();
        runUntil(() -> cardTitles(card).equals(List.of("Music", "Radio")));
    }

    @Test
    public void closingTheControlBoardClosesTheEditDialog() {
        AppMetaData nav = app("com.example.nav", "Nav");
        LauncherAppsManager.INSTANCE.onPackageChange(new LinkedHashSet<>(List.of(nav)));
        pin(List.of(nav));
        AppsCardView card = startCard();
        EditAppDialog dialog = openEditDialog(card);

        // The close action goes out as an application broadcast while the dialog is open; idling
        // the main looper delivers it before the asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.jallatec.intent.action.CONTROL_BOARD_CLOSE"));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(card.getEditDialogShowing());
    }

    @Test
    public void aFullCardTakesNoFifthApp() {
        List<AppMetaData> pinned = new ArrayList<>();
        LinkedHashSet<AppMetaData> all = new LinkedHashSet<>();
        // Five installed apps with the first four pinned, so the pool holds only App 4.
        for (int i = 0; i < 5; i++) {
            AppMetaData app = app("com.example.app" + i, "App " + i);
            all.add(app);
            if (i < 4) pinned.add(app);
        }
        LauncherAppsManager.INSTANCE.onPackageChange(all);
        pin(pinned);
        AppsCardView card = startCard();
        runUntil(() -> cardTitles(card).equals(List.of("App 0", "App 1", "App 2", "App 3")));

        EditAppDialog dialog = openEditDialog(card);
        runUntil(() -> dialog.getBinding().rvApps.findViewHolderForAdapterPosition(0) != null);
        // The toast count is read before the tap because ShadowToast keeps counting across the
        // test.
        int toasts = ShadowToast.shownToastCount();
        // Adding to a card that already holds four is refused: both lists stay as they were and
        // exactly one toast is shown.
        buttonOf(dialog.getBinding().rvApps, 0).performClick();
        assertEquals(pinned, dialog.getCardList());
        assertEquals(1, dialog.getAppsList().size());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    @Test
    public void aConnectedCarPlayTakesTheCardsHeadUntilItDisconnects() {
        // Overrides the vehicle type system property for this test; the head placement below is
        // checked only under this value.
        ShadowSystemProperties.override("persist.adaptapi.vehicle_type", "CX1E-EU");
        AppMetaData nav = app("com.example.nav", "Nav");
        AppMetaData carPlay = app("com.ts.carplay.app", "CarPlay");
        // As on the car: the app model is up, with the CarPlay app among the launchable apps, and
        // no phone is connected when the card comes up.
        LauncherAppsManager.INSTANCE.onPackageChange(new LinkedHashSet<>(List.of(nav, carPlay)));
        LauncherAppsManager.INSTANCE.setInit(true);
        // ServiceProvider hands back its own session manager here, which the test drives directly
        // with session status numbers.
        ServiceProvider.CarPlayManager manager =
                (ServiceProvider.CarPlayManager) ServiceProvider.get(ICarPlayAppManager.class, null);
        // Starting at status 0 means the card's first list holds only the pinned Nav.
        manager.setCarPlaySessionStatus(0);
        pin(List.of(nav));
        AppsCardView card = startCard();
        runUntil(() -> cardTitles(card).equals(List.of("Nav")));

        // Status 2 puts the com.ts.carplay.app entry at the card's head without pinning it; back
        // at 0 it leaves and only Nav remains.
        manager.setCarPlaySessionStatus(2);
        runUntil(() -> cardTitles(card).equals(List.of("CarPlay", "Nav")));

        manager.setCarPlaySessionStatus(0);
        runUntil(() -> cardTitles(card).equals(List.of("Nav")));
    }
}
