/*
 * Draws a full-width banner row for the make-payment screen: a funds icon, then a caption with the
 * feature text, both centred vertically. Test tags on the row, icon and text let UI tests find
 * each part. Sizes come from the Spacing scale rather than raw dp values.
 */
package ca.renlerix.retail.bank.selnomex.digital_payment.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ca.renlerix.retail.bank.selnomex.R
import app.ui.typography.AppTextComponents
import app.ui.typography.Spacing

object MakePaymentFeatureBanner {

    // Banner row: bank icon followed by the feature text.
    @JvmStatic
    @Composable
    fun featureBanner() {
        val bannerSpace = Spacing.TINY_8
        // Modifier order matters here: background comes before padding, so the brand colour also
        // fills the TINY_8 margin on every side. Swapping them would leave that margin uncoloured.
        Row(
            Modifier.fillMaxWidth(1.0f)
                .background(colorResource(R.color.brandPrimary1), RectangleShape)
                .padding(bannerSpace.space)
                .testTag("bellaRix:makePayment:featureBanner"),
            Arrangement.Start,
            Alignment.CenterVertically,
        ) {
            // A null content description marks the icon as decorative, so accessibility services
            // skip it and read only the caption.
            Image(
                painterResource(R.drawable.ic_funds),
                null,
                Modifier.testTag("bellaRix:makePayment:bankIcon"),
            )
            // The text is padded start TINY_4, top TINY_2, end TINY_4 and bottom NONE. The start
            // gap separates it from the icon, and the top value shifts it slightly down within the
            // centred row.
            val topSpace = Spacing.TINY_2.space
            val textSpace = Spacing.TINY_4
            // The caption is drawn in backgroundPrimary1 on top of the brandPrimary1 row
            // background.
            AppTextComponents.captionTextSemantic(
                stringResource(R.string.digital_payment_make_payment_feature_text),
                Modifier.padding(textSpace.space, topSpace, textSpace.space, Spacing.NONE.space)
                    .testTag("bellaRix:makePayment:featureText"),
                colorResource(R.color.backgroundPrimary1),
            )
        }
    }
}
