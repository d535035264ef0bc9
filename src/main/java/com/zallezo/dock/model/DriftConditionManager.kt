/*
 * Keeps a set of drift-readiness conditions as bits in one integer mask. On construction it maps
 * the car's sensor and function ids to condition objects and registers for those ids with
 * AdapterSignalManager. It also registers a debug broadcast receiver, then evaluates every
 * condition once. Each sensor or function callback looks up the condition for its id, re-evaluates
 * it on the IO dispatcher and sets or clears that condition's bit. A debug broadcast skips
 * evaluation and forces a condition's satisfied value directly.
 */
package com.zallezo.dock.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jallatec.xui.adaptapi.car.sensor.ISensor
import com.zallezo.dock.model.condition.BatteryPowerCondition
import com.zallezo.dock.model.condition.DriveSystemCondition
import com.zallezo.dock.model.condition.EscSystemCondition
import com.zallezo.dock.model.condition.HotManageCondition
import com.zallezo.dock.model.condition.SafetyBeltCondition
import com.zallezo.dock.model.condition.SpeedCondition
import com.zallezo.dock.model.condition.SteeringSystemCondition
import com.zallezo.dock.model.condition.TirePressureSystemCondition
import com.zallezo.dock.model.condition.base.BaseCondition
import com.zallezo.signal.AdapterSignalManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriftConditionManager : ISensor.ISensorListener, ICarFunction.IFunctionValueWatcher {

    /**
     * Each condition contributes its flag bit, which is set while the condition is satisfied; it
     * is written only through updateFlag.
     */
    var conditionFlags: Int = 0
        private set

    private val managerScope = MainScope()

    // 按功能 ID 保存的条件
    private val conditions = HashMap<Int, BaseCondition>()

    /**
     * Sets satisfied without calling evaluate, so the forced value holds only until the next
     * change on any id mapped to that condition re-evaluates it. An id with no condition does
     * nothing.
     */
    private val debugCallback: (Int, Boolean) -> Unit = { featureId, enabled ->
        managerScope.launch {
            val condition = withContext(Dispatchers.IO) {
                getConditionByFeatureId(featureId)
            }
            // 按调试值更新状态
            condition?.let {
                it.satisfied = enabled
                updateFlag(it)
            }
        }
    }

    /**
     * Lazy, so the receiver is first created when init registers it.
     */
    private val broadcast by lazy { DriftConditionDebugReceiver(debugCallback) }

    init {
        // Each condition under the car's sensor and function ids it reads
        val belt = SafetyBeltCondition()
        val tires = TirePressureSystemCondition()
        val sensors = mapOf(
            4210688 to BatteryPowerCondition(), 3148032 to DriveSystemCondition(), 1048832 to SpeedCondition(),
            3148288 to SteeringSystemCondition(), 2101760 to belt, 2102016 to belt, 2110464 to belt,
            5245184 to tires, 5245440 to tires, 5245696 to tires, 5245952 to tires,
        )
        val functions = mapOf(537002752 to EscSystemCondition(), 540153088 to HotManageCondition(), 759784448 to belt, 759767296 to belt)
        // The two maps have no keys in common, so neither putAll overwrites an entry from the
        // other.
        conditions.putAll(sensors)
        conditions.putAll(functions)
        sensors.keys.forEach { AdapterSignalManager.registerSensorListener(this, it) }
        AdapterSignalManager.registerFunctionValueWatcherForIds(functions.keys.toIntArray(), this)
        // If no context is available the debug receiver is never registered. RECEIVER_NOT_EXPORTED
        // keeps broadcasts from other apps from reaching it.
        DockInitializer.getContext()?.registerReceiver(broadcast, IntentFilter(BroadcastAction.DRIFT_CONDITION_DEBUG), Context.RECEIVER_NOT_EXPORTED)
        // Runs after registration, so a callback that arrives first also gets evaluated.
        initConditionCheckState()
    }

    /** True when every condition's bit is set. */
    fun allSatisfied(): Boolean = conditions.values.all { (conditionFlags and it.flag) != 0 }

    /**
     * Every sensor callback only triggers re-evaluation of the mapped condition; the reported
     * value itself is not passed on.
     */
    override fun onSensorSupportChanged(sensor: Int, support: FunctionStatus?) = notifyChange(sensor)
    override fun onSensorValueChanged(sensor: Int, value: Float) = notifyChange(sensor)
    override fun onSensorEventChanged(sensor: Int, value: Int) = notifyChange(sensor)
    override fun onFunctionValueChanged(id: Int, area: Int, value: Int) = notifyChange(id)
    override fun onCustomizeFunctionValueChanged(id: Int, area: Int, value: Float) = notifyChange(id)
    /**
     * Ignored, as is onSupportedFunctionValueChanged below.
     */
    override fun onFunctionChanged(id: Int) {}
    override fun onSupportedFunctionStatusChanged(id: Int, area: Int, status: FunctionStatus?) = notifyChange(id)
    override fun onSupportedFunctionValueChanged(id: Int, value: IntArray?) {}

    /**
     * Ids that are not in the map are ignored. Evaluation and the flag update run off the main
     * thread.
     */
    fun notifyChange(featureId: Int) {

        val condition = getConditionByFeatureId(featureId)
        if (condition != null) {
            managerScope.launch {
                withContext(Dispatchers.IO) {
                    condition.evaluate()
                    updateFlag(condition)
                }
            }
        }
    }

    private fun initConditionCheckState() {
        managerScope.launch {
            // Conditions run one after another, and a shared instance such as belt is evaluated
            // once for each key it is stored under.
            conditions.values.forEach { condition ->
                // IO 线程做条件判断
                withContext(Dispatchers.IO) {
                    condition.evaluate()
                    updateFlag(condition)
                }
            }
        }
    }

    private fun getConditionByFeatureId(featureId: Int): BaseCondition? = conditions[featureId]

    /**
     * Synchronized because updates come both from IO threads and from the debug callback on the
     * main thread. For example, with flag 4 and mask 5, an unsatisfied condition leaves 5 and not
     * 4, which is 1.
     */
    @Synchronized
    private fun updateFlag(condition: BaseCondition) {
        val bit = condition.flag

        if (condition.satisfied) {
            conditionFlags = conditionFlags or bit
        } else {
            conditionFlags = conditionFlags and bit.inv()
        }
    }

    // 广播接收器
    class DriftConditionDebugReceiver(
        private val debugCallback: (featureId: Int, enabled: Boolean) -> Unit
    ) : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                BroadcastAction.DRIFT_CONDITION_DEBUG -> {
                    // A missing id gives 0, which maps to no condition. A missing value gives
                    // false, which clears the bit.
                    val featureId = intent.getIntExtra(DEBUG_FEATURE_ID_KEY, 0)
                    val enabled = intent.getBooleanExtra(DEBUG_FEATURE_ENABLED_KEY, false)
                    debugCallback(featureId, enabled)
                }
            }
        }

        companion object {
            /**
             * Extra keys that a debug sender must use.
             */
            const val DEBUG_FEATURE_ID_KEY = "id"
            const val DEBUG_FEATURE_ENABLED_KEY = "value"
        }
    }
}
