package com.zallezo.dock.model

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.jallatec.xui.adaptapi.FunctionStatus
import com.jallatec.xui.adaptapi.car.base.ICarFunction
import com.jallatec.xui.adaptapi.car.sensor.ISensor
import com.zallezo.dock.model.condition.base.BaseCondition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DriftConditionManager : ISensor.ISensorListener, ICarFunction.IFunctionValueWatcher {

    var conditionFlags: Int = 0
        private set

    private val managerScope = MainScope()

    // 按功能 ID 保存的条件
    private val conditions = HashMap<Int, BaseCondition>()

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

    private val broadcast by lazy { DriftConditionDebugReceiver(debugCallback) }

    override fun onSensorSupportChanged(sensor: Int, support: FunctionStatus?) = notifyChange(sensor)
    override fun onSensorValueChanged(sensor: Int, value: Float) = notifyChange(sensor)
    override fun onSensorEventChanged(sensor: Int, value: Int) = notifyChange(sensor)
    override fun onFunctionValueChanged(id: Int, area: Int, value: Int) = notifyChange(id)
    override fun onCustomizeFunctionValueChanged(id: Int, area: Int, value: Float) = notifyChange(id)
    override fun onFunctionChanged(id: Int) {}
    override fun onSupportedFunctionStatusChanged(id: Int, area: Int, status: FunctionStatus?) = notifyChange(id)
    override fun onSupportedFunctionValueChanged(id: Int, value: IntArray?) {}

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
                    val featureId = intent.getIntExtra(DEBUG_FEATURE_ID_KEY, 0)
                    val enabled = intent.getBooleanExtra(DEBUG_FEATURE_ENABLED_KEY, false)
                    debugCallback(featureId, enabled)
                }
            }
        }

        companion object {
            const val DEBUG_FEATURE_ID_KEY = "id"
            const val DEBUG_FEATURE_ENABLED_KEY = "value"
        }
    }
}
