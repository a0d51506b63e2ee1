/*
 * Immutable set of shadow settings compared by value, so two instances with the same settings are
 * interchangeable in change checks or as keys. The secondary constructor takes color second and
 * replaces an unspecified color with black. The primary constructor keeps the color as given.
 */
package shadow

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

class ShadowParams(
    val radius: Dp,
    val spread: Dp,
    val offset: DpOffset,
    val color: Color,
    alpha: Float,
    val blendMode: BlendMode,
) {
    /**
     * Clamped to 0..1; for example, 1.4 becomes 1 and -0.2 becomes 0. As a result, equals treats
     * such inputs as the same alpha.
     */
    val alpha = alpha.coerceIn(0f, 1f)

    // An unspecified color is replaced by a fixed default color.
    constructor(
        radius: Dp,
        color: Color,
        spread: Dp,
        offset: DpOffset,
        alpha: Float,
        blendMode: BlendMode,
    ) : this(radius, spread, offset, if (color == Color.Unspecified) Color.Black else color, alpha, blendMode)


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShadowParams) return false
        if (radius == other.radius &&
            spread == other.spread &&
            offset == other.offset &&
            alpha == other.alpha &&
            blendMode == other.blendMode &&
            color == other.color
        ) {
            return true
        }
        return false
    }

    /**
     * Combines the same six fields as equals with multiplier 31, so equal instances always hash
     * alike.
     */
    override fun hashCode(): Int =
        radius.hashCode().times(31).plus(spread.hashCode()).times(31).plus(offset.hashCode())
            .times(31).plus(alpha.hashCode()).times(31).plus(blendMode.hashCode()).times(31).plus(color.hashCode())


    override fun toString(): String =
        "ShadowParams(radius=$radius, spread=$spread, offset=$offset, alpha=$alpha, blendMode=${
            blendMode
        }, color=$color, brush=null)"
}
