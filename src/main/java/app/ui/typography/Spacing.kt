/*
 * Lists the design-system spacing sizes as enum constants, each wrapping a Dp. The getter keeps a
 * fixed JVM name for Java callers.
 */
package app.ui.typography

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Design-system spacing steps; each name ends with its size in dp. */
enum class Spacing(@get:JvmName("getSpace_D9Ej5fM") val space: Dp) {
    NONE(0.dp),
    TINY_1(1.dp),
    TINY_2(2.dp),
    TINY_3(3.dp),
    TINY_4(4.dp),
    TINY_5(5.dp),
    TINY_7(7.dp),
    TINY_8(8.dp),
    /**
     * SMALL_10 and TINY_10 are both 10 dp.
     */
    SMALL_10(10.dp),
    TINY_10(10.dp),
    SMALL_12(12.dp),
    SMALL_14(14.dp),
    SMALL_16(16.dp),
    SMALL_20(20.dp),
    MEDIUM_24(24.dp),
    MEDIUM_32(32.dp),
    MEDIUM_40(40.dp),
    MEDIUM_48(48.dp),
    MEDIUM_50(50.dp),
    MEDIUM_56(56.dp),
    MEDIUM_60(60.dp),
    /**
     * Declaration order is not size order: MEDIUM_96 comes before LARGE_80, so comparing ordinals
     * does not rank sizes.
     */
    MEDIUM_96(96.dp),
    LARGE_80(80.dp),
    HUGE_120(120.dp),
    HUGE_164(164.dp),
    HUGE_168(168.dp),
    HUGE_180(180.dp),
    HUGE_184(184.dp),
    HUGE_220(220.dp),
    HUGE_240(240.dp),
    HUGE_289(289.dp),
    GIANT_360(360.dp)
}
