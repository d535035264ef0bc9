/*
 * A LineChart with a fixed look: gestures, legend, description and axis labels are off, grid lines
 * are shown, and the y range is fixed at -20..60. setData sets the x range to 0..mode, turns each
 * input x into mode minus x, reverses both lists, drops points outside 0..mode, and gives an icon
 * to the last point of the original order. dayNightApply reloads the grid and line colours from
 * resources after a theme change.
 */
package com.jallatec.mycar.card.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.jallatec.mycar.card.R
import com.jallatec.mycar.card.util.ResUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

import java.math.BigDecimal
import java.util.ArrayList

class ChartView @JvmOverloads constructor(context: Context?,
                                          attrs: AttributeSet? = null,
                                          defStyle: Int = 0) : LineChart(context, attrs, defStyle) {

    init {
        initConfig()
        // Empty lists pass convertData as an empty entry list, so the chart starts with an empty
        // data set over 0..10.
        val xValues = ArrayList<Float>()
        val yValues = ArrayList<Float>()
        setData(10, xValues, yValues)
    }

    private fun initConfig() {
        initAxis()
        setNoDataText(" ")

        val description = this.description
        description.isEnabled = false
        this.description = description

        val legend = this.legend
        legend.isEnabled = false

        this.isDragEnabled = false
        this.setScaleXEnabled(false)
        this.setScaleYEnabled(false)
        this.setDoubleTapToZoomEnabled(false)
        this.setHighlightPerDragEnabled(false)
        // The grid background is drawn but stays transparent.
        this.setDrawGridBackground(true)
        this.setGridBackgroundColor(Color.TRANSPARENT)
    }

    private fun initAxis() {
        // This grid colour is reloaded by dayNightApply.
        val color = ResUtils.getColor(context, R.color.card_chart_grid_color)

        val xAxis = xAxis
        xAxis.isEnabled = true
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.gridColor = color
        xAxis.gridLineWidth = 1f
        xAxis.axisMinimum = 0f
        xAxis.setAxisMaxValue(10f)
        // An empty formatter together with setDrawLabels(false) leaves the axes with no text.
        xAxis.valueFormatter = IAxisValueFormatter { _, _ -> "" }
        //数字个数
        xAxis.setLabelCount(6, true)
        xAxis.setDrawAxisLine(false)
        xAxis.setDrawLabels(false)
        xAxis.setAvoidFirstLastClipping(true)

        val yAxisRight = axisRight
        yAxisRight.isEnabled = false

        val yAxis = axisLeft
        yAxis.isEnabled = true
        yAxis.gridColor = color
        yAxis.gridLineWidth = 1f
        yAxis.axisMinimum = -20f
        yAxis.setAxisMaxValue(60f)
        yAxis.valueFormatter = IAxisValueFormatter { _, _ -> "" }
        // Forcing 5 labels over -20..60 puts grid lines at -20, 0, 20, 40 and 60; the x axis gets
        // 6 over 0..10 (0, 2, 4, 6, 8, 10).
        yAxis.setLabelCount(5, true)
        yAxis.setDrawAxisLine(false)
        yAxis.setDrawLabels(false)
    }

    fun setData(mode: Int, xValues: ArrayList<Float>, yValues: ArrayList<Float>) {

        val xAxis = xAxis
        // The axis maximum is set even when convertData returns null, so lists of unequal size
        // rescale the axis but keep the old data.
        xAxis.setAxisMaxValue(mode.toFloat())

        val processedData = convertData(mode, xValues, yValues) ?: return
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(createdLineDataSet(processedData))
        // Calls the base chart's setData(LineData) overload, not this method.
        setData(LineData(dataSets))
        invalidate()
    }

    // 数据转换、过滤无效点
    private fun convertData(mode: Int, xOriginalValues: ArrayList<Float>,
                            yOriginalValues: ArrayList<Float>): ArrayList<Entry>? {
        // 横坐标传入的数据并非图表坐标, 需要根据range进行转换
        val xValues: MutableList<Float> = ArrayList(xOriginalValues)
        // Works on copies, so the caller's lists are not reversed.
        val yValues: MutableList<Float> = ArrayList(yOriginalValues)

        val count = xValues.size
        // Lists of different length give null and setData stops.
        if (count != yValues.size) {
            return null
        }
        val range = xValues.size
        for (i in 0 until range) {
            // Subtracting through BigDecimal built from the float's string avoids float noise:
            // mode 10 and x 2.5 give 7.5.
            val value = BigDecimal(mode).subtract(
                    BigDecimal(xValues[i].toString()))
            xValues[i] = value.toFloat()
        }

        // 处理数据
        xValues.reverse()
        // Both lists are reversed together, so the pairs stay matched: mode 10 and x [0, 2, 4]
        // give [10, 8, 6], which reverses to [6, 8, 10], and the input's first point ends up at
        // the right edge.
        yValues.reverse()

        // 过滤无效点
        val entries = ArrayList<Entry>()
        for (i in 0 until count) {
            // An input x of 12 with mode 10 maps to -2, and an input of -1 maps to 11; both are
            // dropped.
            if (xValues[i] < 0 || xValues[i] > mode) {
                continue
            }

            // The icon check uses the unfiltered index, so if that point was dropped, no entry
            // gets the icon.
            val entry = Entry()
            entry.x = xValues[i]
            entry.y = yValues[i]
            // 最后一个点进行加大显示
            entry.setIcon(if (i == count - 1)
                ContextCompat.getDrawable(context, R.drawable.oval_dot_chart_current)
            else null)
            entries.add(entry)
        }
        return entries
    }

    private fun createdLineDataSet(processedData: ArrayList<Entry>): LineDataSet {
        val dataSet = LineDataSet(processedData)

        val color = ResUtils.getColor(context, R.color.card_chart_line_color)
        var width = resources.getDimension(R.dimen.card_energy_chart_line_width)
        // The dimension comes back in pixels and is clamped to 0..10 before it is used as the line
        // width.
        if (width < 0) {
            width = 0f
        } else if (width > 10) {
            width = 10f
        }

        dataSet.lineWidth = width
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        dataSet.color = color
        dataSet.highLightColor = Color.TRANSPARENT// 禁用选中点
        // Only the line is drawn: no circles, holes or value labels.
        dataSet.setDrawCircles(false)
        dataSet.setDrawCircleHole(false)
        dataSet.setDrawValues(false)

        return dataSet
    }

    override fun onDraw(canvas: Canvas) {
        try {
            // A NegativeArraySizeException during drawing is printed and the rest of that frame is
            // skipped.
            super.onDraw(canvas)
        } catch (e:NegativeArraySizeException){
            e.printStackTrace()
        }
    }

    fun dayNightApply() {
        val color = ResUtils.getColor(context, R.color.card_chart_grid_color)
        val color2 = ResUtils.getColor(context, R.color.card_chart_line_color)
        xAxis.gridColor = color
        axisLeft.gridColor = color
        // Only the first data set is recoloured; with no data sets, only the grid changes.
        val set = data.dataSets.getOrNull(0) as LineDataSet?
        if (set != null) {
            if(set.colors==null){
                // Creates the colour list if there is none, then replaces its contents with the
                // single line colour.
                set.colors = ArrayList()
            }
            set.colors.clear()
            set.colors.add(color2)
        }

        invalidate()
    }
}
