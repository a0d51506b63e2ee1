/*
 * Draws the payment review's top bar from a map of string-keyed callbacks: a title from a string
 * resource, and a back arrow whose click handler makePaymentBackAction builds from that map. Test
 * tags on the bar, the title and the button let UI tests find each one.
 */
package app.ui.payment

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents

/**
 * The review's top bar: its title, and a back arrow that runs "make_payment_back_action". It is the
 * content of the decompiled PaymentTopBarContent, NavigationContent (kind 0) and PaymentReviewScreen lambdas.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentTopBarContent(callbacks: Map<String, (Array<out Any?>) -> Unit>) {
    // remember is keyed on callbacks, so the click handler is rebuilt only when a different map
    // instance is passed. Recompositions that receive the same map reuse a single handler.
    TopAppBar(
        title = {
            AppTextComponents.headlineTextSemantic(
                stringResource(2132018470), color = ColorToken.SITBO_CONTENT_COLOR.color,
                modifier = Modifier.testTag("bellaRix:reviewPayment:screenTitle")
            )
        },
        modifier = Modifier.testTag("bellaRix:reviewPayment:topAppBar"),
        navigationIcon = {
            IconButton(
                onClick = remember(callbacks) { makePaymentBackAction(callbacks) },
                modifier = Modifier.testTag("bellaRix:reviewPayment:backButton")
            ) {
                Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(ColorToken.WHITE.color, ColorToken.SITBO_CONTENT_COLOR.color)
    )
}
