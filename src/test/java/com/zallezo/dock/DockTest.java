package com.zallezo.dock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.DragEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.jallatec.xui.adaptapi.car.base.ICarFunction;
import com.zallezo.dock.model.DockFunctionManager;
import com.zallezo.dock.model.DockInitializer;
import com.zallezo.dock.model.DockItem;
import com.zallezo.dock.model.DockState;
import com.zallezo.dock.model.function.SceneModeFunction;
import com.zallezo.dock.service.DockFunctionService;
import com.zallezo.dock.service.DockItemBean;
import com.zallezo.dock.service.IDockFunctionCallback;
import com.zallezo.dock.service.IDockFunctionService;
import com.zallezo.dock.signal.DvrManager;
import com.zallezo.dock.signal.SceneModeManager;
import com.zallezo.dock.signal.SignalManager;
import com.zallezo.signal.SignalInitializer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import jallatec.camera.dvr.DvrPhotoService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.DragEventBuilder;

/** The dock as the app joins it: DockInitializer from the manifest, the manager, its service and dialog. */
@RunWith(RobolectricTestRunner.class)
public class DockTest {
    private static final int MIN = Integer.MIN_VALUE;
    private Application app;
    private ICarFunction car;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // androidx.startup runs DockInitializer: the car connects, the DVR service is bound.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // The manifest's one startup provider holds DockInitializer; start it as that provider would.
        AppInitializer.getInstance(app).initializeComponent(SignalInitializer.class);
        AppInitializer.getInstance(app).initializeComponent(DockInitializer.class);
        idle();
        car = SignalManager.INSTANCE.getCar().getICarFunction();
        // The car has these functions (the stand-in supports a function once it holds a value).
        car.setFunctionValue(554041856, MIN, 0);   // rear mirror adjusting
        car.setFunctionValue(537985280, MIN, 0);   // HUD adjusting
        car.setFunctionValue(553977088, 0x80, 0);  // rear fog lamps
        car.setFunctionValue(268765696, 0x1, 0);   // driver's seat massage
        // No order saved by an earlier test (the app context the dock keeps outlives a test).
        DockInitializer.Companion.getContext().getSharedPreferences(DockFunctionManager.class.getName(), 0)
                .edit().clear().commit();
        // What the dock bar does when it is attached.
        DockFunctionManager.INSTANCE.init();
        idle();
    }

    // The manager loads on the IO dispatcher and answers on the main looper.
    public static void idle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSceneModeFunctionIsOnWhileItsModeIsTheCurrentOne() {
        // No scene-mode service answers, so the car is in the daily mode.
        assertEquals(DockState.OPENED, new SceneModeFunction(SceneModeManager.MODE_ID_DAILY).getState());
        assertEquals(DockState.CLOSED, new SceneModeFunction(SceneModeManager.MODE_ID_WAKE).getState());
    }

    @Test
    public void theDockListsTheVehiclesFunctionsItSupports() {
        // No saved order: the provider's five, less the ambient light this car does not have, and
        // the massage (supported) in place of parking comfort.
        assertEquals(List.of(DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD, DockItem.REAR_FOG_LAMPS,
                DockItem.DRIVER_MASSAGE), DockFunctionManager.INSTANCE.getEnabledItems());
    }

    @Test
    public void aTapSwitchesTheFunctionOnTheCarAndTheItemFollowsTheSignal() {
        DockFunctionManager.INSTANCE.executeFunction(DockItem.REAR_FOG_LAMPS);
        idle();
        assertEquals(1, car.getFunctionValue(553977088, 0x80));
        assertEquals(DockState.OPENED, DockItem.REAR_FOG_LAMPS.getState());

        // The driver turns them off at the switch: the dock item follows the car's signal.
        car.setFunctionValue(553977088, 0x80, 0);
        idle();
        assertEquals(DockState.CLOSED, DockItem.REAR_FOG_LAMPS.getState());
    }

    @Test
    public void theDelayedCheckAfterATapTakesTheCarsAvailabilityWhenOnlyThatChanged() {
        DockItem item = DockItem.REAR_FOG_LAMPS;
        item.setAvailable(false);
        DockFunctionManager.INSTANCE.applyDelayCheck(item);
        idle();
        assertEquals(DockState.CLOSED, item.getState());
        assertTrue(item.getAvailable());
    }

    @Test
    public void theEditDialogRefusesAFunctionPastTheDocksLimit() {
        DockEditDialog dialog = new DockEditDialog(app);
        List<DockItem> five = List.of(DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD, DockItem.REAR_FOG_LAMPS,
                DockItem.DRIVER_MASSAGE, DockItem.AUTO_HOLD);
        dialog.getDockAdapter().setData(five);
        dialog.getListAdapter().setData(new ArrayList<>(List.of(DockItem.TRUNK)));
        dialog.toggleEditMode();

        dialog.addToDock(new View(app), 0);
        assertEquals(five, dialog.getDockAdapter().getItems());
        assertEquals(List.of(DockItem.TRUNK), dialog.getListAdapter().getItems());

        // With a free slot the same tap moves it from the list to the end of the dock.
        dialog.removeFromDock(4);
        assertEquals(List.of(DockItem.AUTO_HOLD, DockItem.TRUNK), dialog.getListAdapter().getItems());
        dialog.addToDock(new View(app), 1);
        assertEquals(DockItem.TRUNK, dialog.getDockAdapter().getItems().get(4));
    }

    @Test
    public void aFunctionDraggedInTheEditDialogMovesAndStaysAfterDone() {
        DockEditDialog dialog = openEditMode(List.of(DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD,
                DockItem.REAR_FOG_LAMPS, DockItem.DRIVER_MASSAGE));
        RecyclerView dock = dialog.getBinding().dockView;
        // A long press lifts the mirror from the first slot; the system's drag events follow the finger
        // to the third slot, where it is let go.
        drag(dialog, DragEvent.ACTION_DRAG_STARTED, dock, 0, DockItem.ADJUST_REAR_MIRROR);
        drag(dialog, DragEvent.ACTION_DRAG_LOCATION, dock, 0, DockItem.ADJUST_REAR_MIRROR);
        drag(dialog, DragEvent.ACTION_DRAG_LOCATION, dock, 2, DockItem.ADJUST_REAR_MIRROR);
        drag(dialog, DragEvent.ACTION_DROP, dock, 2, DockItem.ADJUST_REAR_MIRROR);
        drag(dialog, DragEvent.ACTION_DRAG_ENDED, dock, 2, DockItem.ADJUST_REAR_MIRROR);

        dialog.getBinding().done.performClick();
        idle();
        assertEquals(List.of(DockItem.ADJUST_HUD, DockItem.REAR_FOG_LAMPS, DockItem.ADJUST_REAR_MIRROR,
                DockItem.DRIVER_MASSAGE), DockFunctionManager.INSTANCE.getEnabledItems());
    }

    @Test
    public void aFunctionDraggedFromTheListOntoAFullDockTakesTheSlotAndTheReplacedOneGoesToTheList() {
        DockEditDialog dialog = openEditMode(List.of(DockItem.ADJUST_REAR_MIRROR, DockItem.ADJUST_HUD,
                DockItem.REAR_FOG_LAMPS, DockItem.DRIVER_MASSAGE, DockItem.AUTO_HOLD));
        RecyclerView dock = dialog.getBinding().dockView;
        RecyclerView list = dialog.getBinding().listView;
        drag(dialog, DragEvent.ACTION_DRAG_STARTED, list, 0, DockItem.CENTRAL_LOCK);
        drag(dialog, DragEvent.ACTION_DRAG_LOCATION, list, 0, DockItem.CENTRAL_LOCK);
        drag(dialog, DragEvent.ACTION_DRAG_LOCATION, dock, 1, DockItem.CENTRAL_LOCK);
        drag(dialog, DragEvent.ACTION_DROP, dock, 1, DockItem.CENTRAL_LOCK);
        drag(dialog, DragEvent.ACTION_DRAG_ENDED, dock, 1, DockItem.CENTRAL_LOCK);

        assertEquals(List.of(DockItem.ADJUST_REAR_MIRROR, DockItem.CENTRAL_LOCK, DockItem.REAR_FOG_LAMPS,
                DockItem.DRIVER_MASSAGE, DockItem.AUTO_HOLD), dialog.getDockAdapter().getItems());
        assertEquals(List.of(DockItem.ADJUST_HUD, DockItem.TRUNK), dialog.getListAdapter().getItems());
        dialog.dismiss();
        idle();
    }

    // The edit dialog as the dock bar opens it, in edit mode, with these functions on the dock.
    private static DockEditDialog openEditMode(List<DockItem> docked) {
        DockFunctionManager.INSTANCE.onEditButtonClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the dialog loads its lists
        DockEditDialog dialog = DockFunctionManager.INSTANCE.getEditDialog();
        dialog.getDockAdapter().setData(docked);
        dialog.getListAdapter().setData(List.of(DockItem.CENTRAL_LOCK, DockItem.TRUNK));
        dialog.toggleEditMode();
        idle();
        return dialog;
    }

    // A drag event as the dialog's window gets it, at the centre of the list's cell at position.
    private static void drag(DockEditDialog dialog, int action, RecyclerView over, int position, DockItem item) {
        View cell = over.findViewHolderForAdapterPosition(position).itemView;
        int[] at = new int[2];
        cell.getLocationInWindow(at);
        dialog.getWindow().getDecorView().dispatchDragEvent(DragEventBuilder.newBuilder().setAction(action)
                .setLocalState(item).setX(at[0] + cell.getWidth() / 2f).setY(at[1] + cell.getHeight() / 2f).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));   // the lists' item animations
    }

    @Test
    public void theServiceAnswersABoundClient() throws Exception {
        DockFunctionManager.INSTANCE.save(List.of(DockItem.REAR_FOG_LAMPS, DockItem.ADJUST_HUD), new ArrayList<>());
        idle();
        IBinder binder = Robolectric.buildService(DockFunctionService.class).create().get()
                .onBind(new Intent().setClassName(app, DockFunctionService.class.getName()));
        // Through the binder's own parcels, as another app would call it.
        IDockFunctionService service = new IDockFunctionService.Stub.Proxy(binder);
        AtomicInteger changes = new AtomicInteger();
        service.registerCallback(new IDockFunctionCallback.Stub() {
            @Override
            public void onDataSetChanged() {
                changes.incrementAndGet();
            }
        });

        List<DockItemBean> items = service.getDockItems();
        assertEquals(2, items.size());
        assertEquals(DockItem.REAR_FOG_LAMPS.getId(), items.get(0).getId());
        assertEquals("Rear fog lamps", items.get(0).getName(app));

        service.toggle(DockItem.REAR_FOG_LAMPS.getId());
        idle();
        assertEquals(1, car.getFunctionValue(553977088, 0x80));
        assertTrue(changes.get() > 0);
    }

    @Test
    public void theInitializerBindsTheDvrAndTakePictureShootsThroughIt() {
        assertEquals(2, DvrManager.INSTANCE.getBindState());
        int before = DvrPhotoService.get().photoCount();
        DockItem.TAKE_PICTURE.setAvailable(true);
        DockFunctionManager.INSTANCE.executeFunction(DockItem.TAKE_PICTURE);
        idle();
        assertEquals(before + 1, DvrPhotoService.get().photoCount());
    }

    @Test
    public void closingTheControlBoardClosesTheOpenEditDialog() {
        DockFunctionManager.INSTANCE.onEditButtonClick();
        idle();
        DockEditDialog dialog = DockFunctionManager.INSTANCE.getEditDialog();
        assertTrue(dialog.isShowing());

        DockInitializer.Companion.getContext().sendBroadcast(new Intent("com.jallatec.intent.action.CONTROL_BOARD_CLOSE"));
        idle();
        assertFalse(dialog.isShowing());
        assertNull(DockFunctionManager.INSTANCE.getEditDialog());
    }

    @Test
    public void theMultiAppCardShowsTheDocksItemsAndOpensOneEditDialogAtATime() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DocksCardViewFragment card = new DocksCardViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        idle();
        RecyclerView apps = card.requireView().findViewById(R.id.rvApps);
        assertEquals(4, apps.getAdapter().getItemCount());

        // A refresh of the dock's list reaches the card.
        DockFunctionManager.INSTANCE.save(List.of(DockItem.REAR_FOG_LAMPS), new ArrayList<>());
        idle();
        assertEquals(1, apps.getAdapter().getItemCount());

        View edit = card.requireView().findViewById(R.id.ivEdit);
        edit.performClick();
        idle();
        assertTrue(card.getEditDialogShowing());
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.dismiss();
        idle();
        assertFalse(card.getEditDialogShowing());
    }
}
