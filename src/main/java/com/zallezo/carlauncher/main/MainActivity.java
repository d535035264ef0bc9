/*
 * Builds the home screen once in onCreate. activity_main is inflated through TaskViewFactory, the
 * helpers are created in a fixed order, event-bus keys are routed to LauncherHelper through
 * numbered observers, and scene starts wait until the task views are ready and the user is
 * unlocked. Public fields hold the state that helpers and posted runnables share, such as binding,
 * firstLaunchFlag and the surface flags. The loading overlay shown here comes down either through
 * DeferredActionRunnable kind 0, which also clears firstLaunchFlag, or through the timeout posted
 * at the end of onCreate.
 */
package com.zallezo.carlauncher.main;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Collections;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.zallezo.carlauncher.cards.CardsManager;
import com.zallezo.carlauncher.cards.CardsSpUtils;
import com.zallezo.carlauncher.cards.TaskViewFactory;
import com.zallezo.carlauncher.entertainment.EntertainmentClient;
import com.zallezo.carlauncher.manager.ExtBroadcastManager;
import com.zallezo.carlauncher.manager.HomeAppStartManager;
import com.zallezo.carlauncher.manager.ShakeScreenAngleManager;
import com.zallezo.carlauncher.nzp.NzpServiceHelper;
import com.zallezo.carlauncher.utils.LauncherEventObserver;
import com.zallezo.carlauncher.utils.LauncherHelper;
import com.zallezo.carlauncher.utils.UserUnlockedRunner;
import com.zallezo.common.log.Logger;
import com.zallezo.taskviewcompat.TaskViewCompatS;
import com.zallezo.taskviewcompat.TaskViewListenerCompat;

import jallatec.launcher3.databinding.ActivityMainBinding;

/**
 * The home screen: the map and 3D task views, the card column, the dock, the NZP and SR areas and
 * the loading and mask views of activity_main. jallatec.launcher3.Launcher is the manifest's HOME
 * activity and only forwards onCreate here.
 */
public class MainActivity extends AppCompatActivity {
    private static final String TAG = "jallatec.launcher3.MainActivity";
    /**
     * How long the loading overlay covers the first launch at most, in ms.
     */
    private static final long LOADING_TIMEOUT = 3000L;

    /**
     * Request code of activities the home starts for a result.
     */
    public static int defaultRequestCode = 1000;

    /**
     * Set in onCreate before any helper is built; the helpers read it in their initialisers.
     */
    public ActivityMainBinding binding;

    /**
     * The entertainment overlay (cinema mode) over the home; bound while the home lives.
     */
    public EntertainmentClient entertainmentClient;

    /**
     * Switches between the map and the 3D scene, runs the boot cover and the touch regions.
     */
    public LauncherHelper launcherHelper;

    /**
     * The card column in dragCardsLayout.
     */
    public CardsManager cardsManager;

    /**
     * The NZP pilot status service's connection.
     */
    public NzpServiceHelper nzpHelper;

    /**
     * Which side the dock and the card column stand on (dockMode).
     */
    public ShakeScreenAngleManager shakeScreenAngleManager;

    /**
     * True from the first launch until the loading overlay is taken down.
     */
    public boolean firstLaunchFlag = true;
    public long lastNzpShowTime;
    /**
     * Set when the 3D task view's surface is initialised; the map start waits for both this flag
     * and shouldStartAutoMap.
     */
    public boolean is3dLauncherSurfaceReady;
    /**
     * Set when the map task view initialises. Whichever of the two views initialises second calls
     * runOnUserUnlocked with 2: if the map comes first it finds the 3D flag false and waits, and
     * the 3D callback then sees this flag and starts the scenes.
     */
    public boolean shouldStartAutoMap;
    /**
     * Follows the 3D task's visibility callbacks; false until the first one arrives.
     */
    public boolean launcher3dTaskVisible;

    /**
     * The home's extra functions (the race-mode card); each gets the activity before it observes
     * the lifecycle.
     */
    public final List<LauncherExtraFunction> extraFunctions =
            Collections.singletonList(new RaceModeCardManager());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The task views of activity_main become the variant for this release; every other tag
        // goes to AppCompat's factory first.
        TaskViewFactory taskViewFactory = new TaskViewFactory();
        taskViewFactory.setFactory2(getLayoutInflater().getFactory2());
        // The factory is set on a clone, which leaves the activity's own inflater as it was.
        LayoutInflater inflater = getLayoutInflater().cloneInContext(this);
        inflater.setFactory2(taskViewFactory);
        binding = ActivityMainBinding.inflate(inflater);
        setContentView(binding.getRoot());
        Logger.logInfo("onCreate,taskId=" + getTaskId(), TAG);

        // The dock side places the column, masks and dock before the helpers read it.
        shakeScreenAngleManager = ShakeScreenAngleManager.getInstance();
        shakeScreenAngleManager.init(this);
        binding.nzpCardView.setUpNzpHelper(binding);

        // LauncherHelper hooks into the overlay's callbacks, so the client comes first.
        entertainmentClient = new EntertainmentClient(this);
        // As a lifecycle observer, the client follows this activity's events and lifetime.
        getLifecycle().addObserver(entertainmentClient);

        launcherHelper = new LauncherHelper(this);
        launcherHelper.registerObservers();
        cardsManager = new CardsManager(this);
        nzpHelper = new NzpServiceHelper(this);

        for (LauncherExtraFunction function : extraFunctions) {
            function.setLauncher(this);
            getLifecycle().addObserver(function);
        }
        // A Kotlin object, so a single instance observes every home activity created in the
        // process.
        getLifecycle().addObserver(HomeAppStartManager.INSTANCE);

        binding.dockBar.bindSwitchClick(new MainClickListener(0, this));
        binding.dockBar.bindCardCtrlClick(new MainClickListener(1, this));

        // Each key gets its own LauncherEventObserver on the same LauncherHelper, told apart by
        // the number; observing with this as owner ends each subscription with the activity.
        LiveEventBus.get("key_set_home", String.class).observe(this, new LauncherEventObserver(launcherHelper, 0));
        LiveEventBus.get("key_set_home_background", String.class).observe(this, new LauncherEventObserver(launcherHelper, 1));
        // The default scene is posted once a process, as the car's API connects: a home made later
        // takes the last one, once its views are laid out (the scenes move by their widths).
        binding.getRoot().post(() -> LiveEventBus.get("key_update_default_home", String.class)
                .observeSticky(this, new LauncherEventObserver(launcherHelper, 2)));
        LiveEventBus.get(ExtBroadcastManager.KEY_BACK_TO_HOME, Integer.class).observe(this, new LauncherEventObserver(launcherHelper, 4));
        LiveEventBus.get(ExtBroadcastManager.KEY_ENTER_SCENE_MODE, String.class).observe(this, new LauncherEventObserver(launcherHelper, 5));
        LiveEventBus.get("event_ai_action", String.class).observe(this, new LauncherEventObserver(launcherHelper, 6));

        // The 3D scene and the map start in their task views, each once, when the user is unlocked
        // and both views are ready.
        UserUnlockedRunner unlockedRunner = new UserUnlockedRunner(this);
        getLifecycle().addObserver(unlockedRunner);
        binding.launcher3d.setTaskViewListener(new TaskViewListenerCompat() {
            @Override
            public void onInitialized() {
                is3dLauncherSurfaceReady = true;
                if (shouldStartAutoMap) runOnUserUnlocked(unlockedRunner, 2);
            }

            @Override
            public void onTaskVisibilityChanged(int taskId, boolean visible) {
                launcher3dTaskVisible = visible;
            }
        });
        binding.mapActivityView.setTaskViewListener(new TaskViewListenerCompat() {
            @Override
            public void onInitialized() {
                shouldStartAutoMap = true;
                if (is3dLauncherSurfaceReady) runOnUserUnlocked(unlockedRunner, 2);
            }
        });
        binding.nzpActivityView.setTaskViewListener(new TaskViewListenerCompat() {
            @Override
            public void onInitialized() {
                // The NZP view starts with action 1 on its own initialisation and waits for no
                // other view.
                runOnUserUnlocked(unlockedRunner, 1);
            }
        });
        // The restart listener is attached to the 3D task view but compares against this
        // activity's task.
        binding.launcher3d.setTaskStackListener(new HomeTaskRestartListener(this));

        // Until the first launch completes, the loading overlay covers the home.
        binding.loadingView.setVisibility(firstLaunchFlag ? View.VISIBLE : View.GONE);
        // Its own way down, if the 3D scene has not reported itself loaded (DisableLoading) by then.
        binding.loadingView.postDelayed(new MainActivityTaskRunnable(0, this), LOADING_TIMEOUT);
    }

    /**
     * Starts the scenes that are ready now (MainActivityTaskRunnable 2, the NZP's 1) if the user
     * is unlocked, else once unlocking happens.
     */
    private void runOnUserUnlocked(UserUnlockedRunner unlockedRunner, int actionId) {
        MainActivityTaskRunnable startScenes = new MainActivityTaskRunnable(actionId, this);
        // While the user is locked the action waits in the runner's list; each call builds a new
        // runnable, so a second initialisation adds a second entry.
        if (unlockedRunner.isUserUnlocked()) {
            startScenes.run();
        } else {
            unlockedRunner.getPendingActions().add(startScenes);
        }
    }

    /**
     * The task id of the map in its task view, or -1 while it has none.
     */
    public int getAutoMapTaskId() {
        // Only a TaskViewCompatS reports a task id; a map view of any other type gives -1.
        return binding.mapActivityView instanceof TaskViewCompatS
                ? ((TaskViewCompatS) binding.mapActivityView).getTaskId() : -1;
    }

    /**
     * Opens the card column when open is true, else closes it.
     */
    public void setCardOpen(boolean open) {
        Logger.logInfo("setCardOpen:" + open, TAG);
        // The user's choice stays: switches and restarts bring the column back as it was left.
        CardsSpUtils.getPreferences().edit().putBoolean("sp_key_show_card", open).apply();
        if (open) {
            cardsManager.smoothOpenCardsBar(false);
        } else {
            cardsManager.smoothCloseCardsBar(false);
        }
    }

    /**
     * Moves the given task to the front; a refusal (no REORDER_TASKS) is logged.
     */
    public void bringTaskToFront(int taskId) {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        try {
            activityManager.moveTaskToFront(taskId, 0, null);
        } catch (Exception e) {
            // Every Exception is caught, so a failed move does not reach the caller; only its
            // message is logged.
            Logger.logError(e.getMessage(), TAG);
        }
    }

    /**
     * Logs whether the 3D and map surfaces hold a valid surface, with where it was asked from.
     */
    public void logSurfaceValidity(String from) {
        Logger.logInfo(from + ":3d=" + binding.launcher3d.getSurfaceView().getHolder().getSurface().isValid()
                + ",map=" + binding.mapActivityView.getSurfaceView().getHolder().getSurface().isValid(), TAG);
    }

    /**
     * Puts the NZP card beside the card column, on the side away from the dock.
     */
    public void updateNzpPosition() {
        View column = binding.leftSideLayout;
        // Example: a column at x 600 that is 400 wide and an NZP card 300 wide put the card at 300
        // for dockMode 1 and at 1000 otherwise. Before layout the card's width is 0.
        if (ShakeScreenAngleManager.getInstance().dockMode == 1) {
            binding.nzpCardView.setX(column.getX() - binding.nzpCardView.getWidth());
        } else {
            binding.nzpCardView.setX(column.getX() + column.getWidth());
        }
    }

    /**
     * Shows the dock mask that matches the scene in front: the map's over the map, else the 3D one.
     */
    public void refreshMaskView() {
        // In front means no horizontal offset at all: mid-slide, with translationX at -120, the 3D
        // mask shows instead.
        boolean mapInFront = binding.mapActivityView.getTranslationX() == 0f
                && binding.mapActivityView.getVisibility() == View.VISIBLE;
        binding.dockBarMaskMap.setVisibility(mapInFront ? View.VISIBLE : View.GONE);
        binding.dockBarMask.setVisibility(mapInFront ? View.GONE : View.VISIBLE);
    }

    /**
     * Notes the task the home runs in after the car settings activity was started over it.
     */
    public void updateTaskId(int taskId) {
        // Only logs the given id beside the activity's own; nothing is stored.
        Logger.logInfo("updateTaskId:" + taskId + ",own=" + getTaskId(), TAG);
    }
}
