/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (MPAndroidChart is not served
 * by Maven Central): the chart's description label, of which only the enabled flag is kept.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
