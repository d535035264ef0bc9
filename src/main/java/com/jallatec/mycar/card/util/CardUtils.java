/*
 * Opens a page of the settings activity named by PACKAGE and ACTION from a card and records the
 * open as a tracking event. jump finds the owning CardFragment by walking view tags up the tree
 * and checks that its home view allows intents. It then builds a JSON jump descriptor from the
 * from key, tracks the open and starts the activity. The descriptor is assembled in shared static
 * PageJump and Params objects that each call overwrites before serialising.
 */
package com.jallatec.mycar.card.util;

import android.content.Intent;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.jallatec.mycar.card.R;
import com.jallatec.mycar.card.base.CardFragment;
import com.jallatec.mycar.card.bean.PageJump;
import com.jallatec.mycar.card.bean.Params;

import java.util.HashMap;

public class CardUtils {
    public static final String TRACK_EVENT_OPEN_APP = "launcher_desk_mini_card_openapp";
    public static final String TRACK_EVENT_CLICK_TRIP1_TAB = "launcher_desk_mini_card_trip1";// 单行程1
    public static final String TRACK_EVENT_CLICK_TRIP2_TAB = "launcher_desk_mini_card_trip2";// 单行程2
    public static final String TRACK_EVENT_CLICK_ENERGY10_TAB = "launcher_desk_mini_card_10km";// 能耗10km
    public static final String TRACK_EVENT_CLICK_ENERGY100_TAB = "launcher_desk_mini_card_100km";// 能耗100km
    public static final String TRACK_KEY_OPEN_APP = "page_name";
    public static final String TRACK_KEY_CLICK_TRIP1_TAB = "trip1_button";// 单行程1
    public static final String TRACK_KEY_CLICK_TRIP2_TAB = "trip2_button";// 单行程2
    public static final String TRACK_KEY_CLICK_ENERGY10_TAB = "button_10km";// 能耗10km
    public static final String TRACK_KEY_CLICK_ENERGY100_TAB = "button_100km";// 能耗100km

    public static final int TRACK_VALUE_OPEN_APP_TRIP1 = 1;// 单行程1
    public static final int TRACK_VALUE_OPEN_APP_TRIP2 = 2;// 单行程2
    public static final int TRACK_VALUE_OPEN_APP_TYRE = 3;
    public static final int TRACK_VALUE_OPEN_APP_ENERGY = 4;// 能耗
    public static final int POS_FRONT_LEFT = 1;
    public static final int POS_FRONT_RIGHT = 2;
    public static final int POS_REAR_LEFT = 3;
    public static final int POS_REAR_RIGHT = 4;
    public static final String JUMP_PAGE_ENERGY = "energy";
    public static final String JUMP_PAGE_DRIVE = "drive";
    public static final String JUMP_SUB_PAGE = "tripStatistics";
    public static final String JUMP_INTENT_TRIP1 = "INTENT_PageJump_Energy_Trip1";
    public static final String JUMP_INTENT_TRIP2 = "INTENT_PageJump_Energy_Trip2";
    public static final String JUMP_INTENT_HISTORY = "INTENT_PageJump_Energy_History";

    public static final String KEY_FROM_LAUNCHER_CARD_TRIP1 = "key_from_launcher_card_trip1";
    public static final String KEY_FROM_LAUNCHER_CARD_TRIP2 = "key_from_launcher_card_trip2";
    public static final String KEY_FROM_LAUNCHER_CARD_TIRE = "key_from_launcher_card_tire";
    public static final String KEY_FROM_LAUNCHER_CARD_ENERGY = "key_from_launcher_card_energy";

    public static final String KEY_JUMP_DATA = "extraPageJumpData";
    public static final String PACKAGE = "com.jallaza.pma.settings";
    public static final String ACTION = "zallezo.intent.action.jump.CAR_SETTINGS";
    /**
     * Shared across calls and changed in place by createJumpData, so their contents carry over
     * between jumps.
     */
    private final static PageJump pageJump = new PageJump();
    private final static PageJump subPage = new PageJump();
    private final static Params params = new Params();
    /**
     * Reused by trackOpenApp, which overwrites its single key on every call.
     */
    private final static HashMap<String, Object> map = new HashMap<>(1);

    private static String createJumpData(String from) {
        // A null from throws NullPointerException from the String switch; jump catches and logs it
        // before any tracking or start.
        switch (from) {
            case KEY_FROM_LAUNCHER_CARD_ENERGY:
                pageJump.setPage(JUMP_PAGE_ENERGY);
                subPage.setPage(JUMP_SUB_PAGE);
                params.setIntent(JUMP_INTENT_HISTORY);
                break;
            case KEY_FROM_LAUNCHER_CARD_TRIP1:
                pageJump.setPage(JUMP_PAGE_ENERGY);
                subPage.setPage(JUMP_SUB_PAGE);
                params.setIntent(JUMP_INTENT_TRIP1);
                break;
            case KEY_FROM_LAUNCHER_CARD_TRIP2:
                pageJump.setPage(JUMP_PAGE_ENERGY);
                subPage.setPage(JUMP_SUB_PAGE);
                params.setIntent(JUMP_INTENT_TRIP2);
                break;
            case KEY_FROM_LAUNCHER_CARD_TIRE:
                pageJump.setPage(JUMP_PAGE_DRIVE);
                // The tyre jump targets the drive page with no sub-page target, clearing values
                // that an earlier energy or trip jump may have left.
                subPage.setPage(null);
                params.setIntent(null);
                break;
            // An unrecognised key changes nothing here, so the JSON carries whatever the previous
            // call set.
            default:
                break;
        }
        // Runs for every key, so the sub-page and its params are always attached, even with null
        // fields in the tyre case.
        subPage.setParams(params);
        pageJump.setSubPage(subPage);
        return GsonUtils.INSTANCE.toJson(pageJump);
    }

    public static float dpToPx(float dp) {
        // Uses the system display metrics rather than an app context; at density 2.0, for example,
        // 10 dp returns 20 px.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * 找出CardFragment
     *
     * @param curView 当前View
     * @return CardFragment
     */
    public static CardFragment getCardFragment(@NonNull View curView) {
        // Checks the view's own tag before walking up; the walk stops at the first ancestor
        // carrying the tag, or at a parent that is not a View, and then returns null.
        CardFragment cardFragment = (CardFragment) curView.getTag(R.id.view_tree_card_fragment);
        if (cardFragment != null) return cardFragment;
        ViewParent viewParent = curView.getParent();
        while (cardFragment == null && viewParent instanceof View) {
            cardFragment = ((View) viewParent).getTag(R.id.view_tree_card_fragment) == null ? null : (CardFragment) ((View) viewParent).getTag(R.id.view_tree_card_fragment);
            viewParent = viewParent.getParent();
        }
        return cardFragment;
    }

    public static void jump(View view, String from) {
        LogUtils.d("click from :" + from + " start");
        try {
            CardFragment cardFragment = getCardFragment(view);
            // A null fragment makes this line throw; the catch below turns that into a log message
            // and nothing is started.
            if (cardFragment.getCardHomeView().canIntent()) {
                Intent intent = new Intent();
                intent.setAction(ACTION);
                intent.setPackage(PACKAGE);
                // Needed because startActivity is called on the view's context, which need not be
                // an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String jumpData = createJumpData(from);
                intent.putExtra(KEY_JUMP_DATA, jumpData);
                // Tracking happens before startActivity, so a start that fails still records the
                // open event.
                trackOpenApp(from);
                view.getContext().startActivity(intent);
                LogUtils.d("click jumpData :" + jumpData + " end");
            }
        } catch (Exception e) {
            LogUtils.d("click jumpData exception" + e);
        }
    }

    private static void trackOpenApp(String from) {
        // Keys without a case keep the value 0.
        int value = 0;
        switch (from) {
            case KEY_FROM_LAUNCHER_CARD_TRIP1:
                value = TRACK_VALUE_OPEN_APP_TRIP1;
                break;
            case KEY_FROM_LAUNCHER_CARD_TRIP2:
                value = TRACK_VALUE_OPEN_APP_TRIP2;
                break;
            case KEY_FROM_LAUNCHER_CARD_TIRE:
                value = TRACK_VALUE_OPEN_APP_TYRE;
                break;
            case KEY_FROM_LAUNCHER_CARD_ENERGY:
                value = TRACK_VALUE_OPEN_APP_ENERGY;
                break;
        }
        map.put(TRACK_KEY_OPEN_APP, value);
        TrackUtils.track(TRACK_EVENT_OPEN_APP, map);
    }
}
