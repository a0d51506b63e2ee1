/*
 * Holds the three dot diameters that Dots uses, from largest to smallest.
 */
package compose

import androidx.compose.ui.unit.Dp

import app.ui.typography.Spacing

data class DotSizes(
    val middle: Dp = Spacing.TINY_7.space,
    val preEdge: Dp = Spacing.TINY_5.space,
    val edge: Dp = Spacing.TINY_3.space
)
