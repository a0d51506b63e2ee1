/*
 * Compose banner: a full-width tinted row holding a payments icon and then a blue caption, both
 * vertically centred and laid out from the start edge.
 */
package app.security

import app.ui.typography.Spacing
import app.ui.typography.AppTextComponents.captionTextSemantic
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object MakePaymentBanner {

    @Composable
    fun makePaymentBanner() {
        // fillMaxWidth(1F) spans the full available width, and TINY_8 padding is applied on all
        // four sides. The row, icon and caption each carry a bellaRix:makePayment test tag, so UI
        // tests can find them.
        Row(
            modifier = Modifier.fillMaxWidth(1F)
                .background(colorResource(R.color.cell_tint_5))
                .padding(
                    start = Spacing.TINY_8.space,
                    top = Spacing.TINY_8.space,
                    end = Spacing.TINY_8.space,
                    bottom = Spacing.TINY_8.space
                )
                .testTag("bellaRix:makePayment:featureBanner"),

            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // contentDescription is null, so accessibility services treat the icon as decorative
            // and read only the caption text.
            Image(
                painter = painterResource(R.drawable.proicon_header_payments),
                contentDescription = null,
                modifier = Modifier.testTag("bellaRix:makePayment:bankIcon"),
            )
            // The caption gets TINY_4 padding on both sides and TINY_2 on top, with no bottom
            // padding; its text comes from a string resource, so it follows the device locale.
            captionTextSemantic(
                stringResource(R.string.text_make_payment_feature_banner),
                modifier = Modifier
                    .padding(
                        start = Spacing.TINY_4.space,
                        end = Spacing.TINY_4.space,
                        top = Spacing.TINY_2.space
                    )
                    .testTag("bellaRix:makePayment:featureText"),
                color = colorResource(R.color.electric_blue),
            )
        }
    }
}
