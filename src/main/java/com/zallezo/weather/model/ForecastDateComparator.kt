package com.zallezo.weather.model

import com.zallezo.sdk.weather.bean.ForecastBean
import kotlin.comparisons.compareValues

/**
 * 预测日期比较器
 * @constructor Create empty Predict date comparator
 */
class ForecastDateComparator<T> : Comparator<T> {
    /**
     * 比较两者的预测日期
     *
     * @param o1 对象1
     * @param o2 对象2
     * @return 比较结果
     */
    override fun compare(o1: T, o2: T): Int {
        // Both arguments must be ForecastBean.DailyDTO; any other type throws ClassCastException.
        val forecast1 = o1 as ForecastBean.DailyDTO
        val forecast2 = o2 as ForecastBean.DailyDTO
        val predictDate1 = forecast1.predictDate
        val predictDate2 = forecast2.predictDate
        // compareValues puts a null predictDate before any non-null one.
        return compareValues(predictDate1, predictDate2)
    }
}
