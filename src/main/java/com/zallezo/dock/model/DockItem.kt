/*
 * Lists every dock function as an enum constant carrying its icons, prompt, follow-up step, timing
 * flags and a factory for its function object. The private signal, window and oppositeDoor
 * builders at the bottom make the common shapes: one signal item, four window items, or the
 * opposite-door set. Enum constants are single instances, so the mutable fields at the end (state,
 * available, visible, changed, isDragging) are one shared copy per item for the whole process.
 * Every reader and writer sees the same values.
 */
package com.zallezo.dock.model

import com.zallezo.dock.model.function.AdjustHUDFunction
import com.zallezo.dock.model.function.AdjustRearMirrorFunction
import com.zallezo.dock.model.function.AdjustWindowFunction
import com.zallezo.dock.model.function.AtmosphereLightFunction
import com.zallezo.dock.model.function.ChargingCapFunction
import com.zallezo.dock.model.function.CopilotRestFunction
import com.zallezo.dock.model.function.DriverRestFunction
import com.zallezo.dock.model.function.FoldRearMirrorFunction
import com.zallezo.dock.model.function.GloveBoxFunction
import com.zallezo.dock.model.function.LaunchControlFunction
import com.zallezo.dock.model.function.LowSpeedAlertFunction
import com.zallezo.dock.model.function.OneClickCloseDoorFunction
import com.zallezo.dock.model.function.OneClickDriftFunction
import com.zallezo.dock.model.function.OppositeDoorFunction
import com.zallezo.dock.model.function.ParkingComfortFunction
import com.zallezo.dock.model.function.PartClassFunction
import com.zallezo.dock.model.function.PhoneChargeFunction
import com.zallezo.dock.model.function.ResetInternetFunction
import com.zallezo.dock.model.function.SeatMassageFunction
import com.zallezo.dock.model.function.TakePictureFunction
import com.zallezo.dock.model.function.TrunkFunction
import com.zallezo.dock.model.function.base.BaseFunction
import com.zallezo.dock.model.function.base.BaseFunctionItem
import com.zallezo.dock.model.function.item.AdjustWindowFunctionItem
import com.zallezo.dock.model.function.item.DoorMoveFunctionItem
import com.zallezo.dock.model.function.item.RacingModeFunctionItem
import com.zallezo.dock.model.function.item.SignalFunctionItem
import com.zallezo.dock.model.function.item.StreamMediaFunctionItem
import com.zallezo.dock.model.prompt.DefaultPrompt
import com.zallezo.dock.model.prompt.EnergySaverPrompt
import com.zallezo.dock.model.prompt.FrontChargingCapPrompt
import com.zallezo.dock.model.prompt.GuestModePrompt
import com.zallezo.dock.model.prompt.LaunchControlPrompt
import com.zallezo.dock.model.prompt.OneClickDriftPrompt
import com.zallezo.dock.model.prompt.base.BasePrompt
import com.zallezo.dock.model.subsequent.OneClickDriftSubsequent
import com.zallezo.dock.model.subsequent.RacingModeSubsequent
import com.zallezo.dock.model.subsequent.base.BaseSubsequent

/**
 * The dock's functions. The lower-cased name keys the item's string (and `<name>_on` for the open
 * states); the icon names are drawable names looked up at run time. The function is made on first
 * use, so an item costs nothing until a provider lists it.
 */
enum class DockItem(
    val id: Int,
    val iconName: String,
    val activeIconName: String? = null,
    val overrideIconName: String? = null,
    val keepDefaultIcon: Boolean = false,
    val prompt: BasePrompt = DefaultPrompt(),
    val subsequent: BaseSubsequent? = null,
    val delayMillis: Long = 3000L,
    val guardExecution: Boolean = true,
    val dismissEditOnRun: Boolean = false,
    val placeholder: Boolean = false,
    private val functionFactory: () -> BaseFunction?,
) {
    /**
     * Ids run from 1 to 39 in declaration order, so each id is the ordinal plus one. The two child
     * locks share one function id and differ only in zone.
     */
    CHILD_LOCK_LEFT(1, "ic_child_lock_left_off", "ic_child_lock_left_on", functionFactory = { signal(553780224, 0x10) }),
    CHILD_LOCK_RIGHT(2, "ic_child_lock_right_off", "ic_child_lock_right_on", functionFactory = { signal(553780224, 0x40) }),
    /**
     * The two seat massage items differ only in the zone passed, 0x1 and 0x4.
     */
    DRIVER_MASSAGE(3, "ic_driver_massage", "ic_driver_massage_on", functionFactory = { SeatMassageFunction(0x1) }),
    COPILOT_MASSAGE(4, "ic_copilot_massage", "ic_copilot_massage_on", functionFactory = { SeatMassageFunction(0x4) }),
    /**
     * CLIMATE_LIGHT and ATMOSPHERE_LIGHT are the only items with EnergySaverPrompt. Every item
     * without a prompt gets its own DefaultPrompt instance, since a default argument is evaluated
     * separately for each constant.
     */
    CLIMATE_LIGHT(5, "ic_climate_light", prompt = EnergySaverPrompt(), functionFactory = { signal(553976832, 0x8) }),
    ATMOSPHERE_LIGHT(6, "ic_atmosphere_light", prompt = EnergySaverPrompt(), functionFactory = { AtmosphereLightFunction() }),
    LOW_SPEED_ALERT(7, "ic_low_speed_alert_off", "ic_low_speed_alert_on", functionFactory = { LowSpeedAlertFunction() }),
    /**
     * Int.MIN_VALUE is 0x80000000, the top bit alone. SCARP_CRUISED, AUTO_HOLD, HUD, CENTRAL_LOCK
     * and CHARGING_CAP pass it as their zone.
     */
    SCARP_CRUISED(8, "ic_scarp_cruised", functionFactory = { signal(537265408, Int.MIN_VALUE) }),
    /**
     * STREAM_MEDIA and RACING_MODE wrap a single item in a plain BaseFunction instead of going
     * through signal.
     */
    STREAM_MEDIA(9, "ic_stream_media", prompt = GuestModePrompt(), functionFactory = { BaseFunction(listOf(StreamMediaFunctionItem())) }),
    AUTO_HOLD(10, "ic_auto_hold", functionFactory = { signal(537265152, Int.MIN_VALUE) }),
    DRIVER_REST(11, "ic_driver_rest", functionFactory = { DriverRestFunction() }),
    COPILOT_REST(12, "ic_copilot_rest", functionFactory = { CopilotRestFunction() }),
    /**
     * dismissEditOnRun is set only on ADJUST_REAR_MIRROR, ADJUST_HUD, APA, ONE_CLICK_DRIFT,
     * LAUNCH_CONTROL and RACING_MODE.
     */
    ADJUST_REAR_MIRROR(13, "ic_adjust_rear_mirror", dismissEditOnRun = true, functionFactory = { AdjustRearMirrorFunction() }),
    ADJUST_HUD(14, "ic_adjust_hud", dismissEditOnRun = true, functionFactory = { AdjustHUDFunction() }),
    HUD(15, "ic_hud", functionFactory = { signal(537985280, Int.MIN_VALUE) }),
    CENTRAL_LOCK(16, "ic_central_lock_off", "ic_central_lock_on", functionFactory = { signal(537921792, Int.MIN_VALUE) }),
    PARKING_COMFORT(17, "ic_parking_comfort", functionFactory = { ParkingComfortFunction() }),
    /**
     * keepDefaultIcon is set on the mirror fold, the three charging caps, both window presets,
     * both opposite doors, the glove box and one-click door closing.
     */
    FOLD_REAR_MIRROR(18, "ic_unfold_mirrors_off", "ic_unfold_mirrors_on", keepDefaultIcon = true, functionFactory = { FoldRearMirrorFunction() }),
    REAR_CHARGING_CAP(19, "ic_rear_charging_off", "ic_rear_charging_on", keepDefaultIcon = true, functionFactory = { ChargingCapFunction(0x80) }),
    FRONT_CHARGING_CAP(20, "ic_front_charging_off", "ic_front_charging_on", keepDefaultIcon = true, prompt = FrontChargingCapPrompt(), functionFactory = { ChargingCapFunction(0x8) }),
    /**
     * CHARGING_CAP reuses the rear cap's two icon names and differs from REAR_CHARGING_CAP only in
     * its zone.
     */
    CHARGING_CAP(21, "ic_rear_charging_off", "ic_rear_charging_on", keepDefaultIcon = true, functionFactory = { ChargingCapFunction(Int.MIN_VALUE) }),
    /**
     * TRUNK is the only item with an overrideIconName, the only one with guardExecution off, and
     * the only one with a delay other than the 3000 ms default (here 10000 ms).
     */
    TRUNK(22, "ic_trunk_off", "ic_trunk_on", "ic_trunk_pause", guardExecution = false, delayMillis = 10000L, functionFactory = { TrunkFunction() }),
    /**
     * The two window items differ only in the position handed to window: 10f for ONE_CLICK_BREATH
     * and 100f for OPEN_WINDOW.
     */
    ONE_CLICK_BREATH(23, "ic_one_click_breath", keepDefaultIcon = true, functionFactory = { window(10f) }),
    OPEN_WINDOW(24, "ic_open_window", "ic_close_window", keepDefaultIcon = true, functionFactory = { window(100f) }),
    REAR_FOG_LAMPS(25, "ic_rear_fog_lamps", functionFactory = { signal(553977088, 0x80) }),
    PHONE_CHARGE(26, "ic_phone_charge", functionFactory = { PhoneChargeFunction() }),
    RESET_INTERNET(27, "ic_reset_internet", functionFactory = { ResetInternetFunction() }),
    APA(28, "ic_apa", dismissEditOnRun = true, functionFactory = { signal(540112896, 0) }),
    LEFT_WINDOW_LOCK(29, "ic_left_window_lock", functionFactory = { signal(540101888, 0x10) }),
    RIGHT_WINDOW_LOCK(30, "ic_right_window_lock", functionFactory = { signal(540101888, 0x40) }),
    /**
     * Each opposite door passes its own pair of zones: 0x1 with 0x10 on the left, 0x4 with 0x40 on
     * the right.
     */
    LEFT_OPPOSITE_DOOR(31, "ic_left_opposite_door", keepDefaultIcon = true, functionFactory = { oppositeDoor(0x1, 0x10) }),
    RIGHT_OPPOSITE_DOOR(32, "ic_right_opposite_door", keepDefaultIcon = true, functionFactory = { oppositeDoor(0x4, 0x40) }),
    GLOVE_BOX(33, "ic_glove_box", keepDefaultIcon = true, functionFactory = { GloveBoxFunction() }),
    /**
     * ONE_CLICK_DRIFT and RACING_MODE are the only items with a subsequent. LAUNCH_CONTROL and
     * RACING_MODE share the ic_racing_mode icon.
     */
    ONE_CLICK_DRIFT(34, "ic_one_click_drift", prompt = OneClickDriftPrompt(), subsequent = OneClickDriftSubsequent(), dismissEditOnRun = true, functionFactory = { OneClickDriftFunction() }),
    LAUNCH_CONTROL(35, "ic_racing_mode", prompt = LaunchControlPrompt(), dismissEditOnRun = true, functionFactory = { LaunchControlFunction() }),
    RACING_MODE(36, "ic_racing_mode", subsequent = RacingModeSubsequent(), dismissEditOnRun = true, functionFactory = { BaseFunction(listOf(RacingModeFunctionItem())) }),
    TAKE_PICTURE(37, "ic_take_picture", functionFactory = { TakePictureFunction() }),
    PART_GLASS(38, "ic_part_glass_off", "ic_part_glass_on", functionFactory = { PartClassFunction() }),
    ONE_CLICK_CLOSE_DOOR(39, "ic_one_click_close_door", keepDefaultIcon = true, functionFactory = { OneClickCloseDoorFunction() });

    /**
     * lazy is synchronized by default, so the factory runs at most once even with several threads.
     * A null result is kept too, and the factory is not retried.
     */
    val function: BaseFunction? by lazy { functionFactory() }

    /**
     * Every item starts CLOSED, not available and not visible until other code sets these fields.
     */
    var state: DockState = DockState.CLOSED
    var available: Boolean = false
    var visible: Boolean = false

    // Set while the edit dialog moves the item; cleared when the dialog loads.
    var changed: Boolean = false

    // Set while the item's drag shadow is up; its slot is drawn empty meanwhile.
    var isDragging: Boolean = false
}

/**
 * Each call builds a new list and item, so items sharing a function id, such as the two child
 * locks, never share objects.
 */
private fun signal(functionId: Int, zone: Int) = BaseFunction(listOf(SignalFunctionItem(functionId, zone)))

// The four windows move together to one position.
private fun window(position: Float) = AdjustWindowFunction(
    arrayListOf<BaseFunctionItem>(
        AdjustWindowFunctionItem(position, 0x10),
        AdjustWindowFunctionItem(position, 0x20),
        AdjustWindowFunctionItem(position, 0x100),
        AdjustWindowFunctionItem(position, 0x200),
    )
)

// Side switch, door position and the tailgate, in the order OppositeDoorFunction reads them.
private fun oppositeDoor(switchZone: Int, doorZone: Int) = OppositeDoorFunction(
    arrayListOf(
        SignalFunctionItem(553779456, switchZone),
        SignalFunctionItem(553779456, doorZone),
        DoorMoveFunctionItem(switchZone),
        DoorMoveFunctionItem(doorZone),
        SignalFunctionItem(553779456, 0x20000000),
    )
)
