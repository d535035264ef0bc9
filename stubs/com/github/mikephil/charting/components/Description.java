/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served by the registry):
 * only the members the my-car energy chart (ChartView) calls, with a plain line drawing.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
