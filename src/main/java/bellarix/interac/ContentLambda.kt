/*
 * Builds composable lambdas for other components to call, instead of composing anything directly.
 * paymentBodyContent turns a payload map into Scaffold content by handing the map and the
 * Scaffold's inner padding to bodyContent. offerButtonContent reads an OfferButtonStyle and
 * returns a centred row holding an optional icon, a fixed spacer and a label. Nothing is drawn
 * until the caller invokes the returned lambda inside a composition.
 */
package bellarix.interac

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.semantics.TextType as TextStyle2
import app.payments.ui.bodyContent
import app.compose.semantics.captionText
import app.compose.semantics.weightedBodyText
import app.offer.OfferButtonStyle

// Scaffold content that renders the body for the given payload.
fun paymentBodyContent(payload: Map<String, Any?>): @Composable (PaddingValues) -> Unit =
    { paddingValues ->
        bodyContent(payload as Map<String, Function1<Array<Any?>, Unit>>, paddingValues)
    }

// Button content: optional icon, spacer and a label styled by the given button style.
fun offerButtonContent(style: OfferButtonStyle): @Composable RowScope.() -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when the style supplies an icon resource, at a fixed 15dp size.
        val iconRes = style.iconRes
        if (iconRes != null) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(15.dp)
            )
        }
        // The spacer is drawn even when there is no icon, so the label always starts 10dp into the
        // row.
        Spacer(modifier = Modifier.width(10.dp))
        // Only CAPTION selects caption text. Every other text style falls to weighted body text,
        // and both branches use the style's label and colour resources.
        when (style.textStyle) {
            TextStyle2.CAPTION -> captionText(
                text = stringResource(style.labelRes),
                color = colorResource(style.textColorRes)
            )
            else -> weightedBodyText(
                text = stringResource(style.labelRes),
                color = colorResource(style.textColorRes)
            )
        }
    }
}
