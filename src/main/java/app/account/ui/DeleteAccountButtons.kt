/*
 * Supplies the delete-account screen's Compose pieces: Content shows a Lottie loading box, and
 * Actions wraps caller content in a MaterialTheme whose colors and shapes come from the two
 * private fields below.
 */
package app.account.ui

import app.compose.colors.BrandColor
import app.ui.typography.Spacing

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import ca.renlerix.retail.compose.components.LoadingIndicators

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class DeleteAccountButtons{

    @Composable
    fun Content(){
        LoadingIndicators.showLottieLoadingBox()
    }

    /**
     * Only secondary and onSecondary are overridden and the other colors keep the light-palette
     * defaults, so content drawn with the secondary color gets the brand red with white on top.
     */
    private val buttonColors = lightColors(
        secondary = BrandColor.CTC_RED_COLOR.color,
        onSecondary = Color.White,
    )

    private val buttonShape = Shapes(
        RoundedCornerShape(Spacing.TINY_8.space),
        RoundedCornerShape(Spacing.SMALL_16.space),
        RoundedCornerShape(Spacing.MEDIUM_24.space)
    )

    /**
    * Shows [content] inside a MaterialTheme built from these colors and shapes
    */
    @Composable
    fun Actions(
        content: @Composable () -> Unit
    ) {
        MaterialTheme(
            colors = buttonColors,
            shapes = buttonShape,
            content = content
        )
    }
}
